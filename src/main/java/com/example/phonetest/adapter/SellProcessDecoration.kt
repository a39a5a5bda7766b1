/*
 * Draws arrows between the tiles of a two-column grid so they read as one winding sequence, and
 * spaces the tiles evenly. getItemOffsets adds a margin of 9% of x on all four sides of every
 * tile. onDraw runs before the children are drawn; it walks the visible children, works out each
 * one's column and row from its layout position, and draws a right or left arrow beside the tile
 * or a down arrow under it. The list passed in is used only for its size, to stop arrows at the
 * last item.
 */
package com.example.phonetest.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.R
import com.example.phonetest.bean.LabelStatisticInfo

class SellProcessDecoration constructor(
    val context: Context,
    val x: Int,
    private val mItems: List<LabelStatisticInfo>
) : RecyclerView.ItemDecoration() {

    /**
     * This is the column count the arrow rules assume; it has to match the grid's span count, or
     * the arrows land beside the wrong tiles.
     */
    private val COLUMN_CONT = 2

    /**
     * Example: x = 1080 gives mSpace = 97, so each tile gets 97 px on every side.
     */
    private val mSpace: Int = (x * 0.09).toInt()

    /**
     * The three arrow images are decoded once, when the decoration is built, and reused on every
     * draw.
     */
    private val rightBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.mipmap.label_right_arrow)
    private val leftBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.mipmap.label_left_arrow)
    private val downBitmap: Bitmap =
        BitmapFactory.decodeResource(context.resources, R.mipmap.label_down_arrow)

    private var mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)//创建画笔

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.set(mSpace, mSpace, mSpace, mSpace)
    }


    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // layoutManager!! below throws if the RecyclerView has no layout manager yet.
        val layoutManager: RecyclerView.LayoutManager? = parent.layoutManager
        val childCount = parent.childCount
        val COLUMN_COUNT = COLUMN_CONT
        //画拐角处的向下箭头
        for (j in 0 until childCount) {
            val childAt = parent.getChildAt(j)
            //getDecoratedLeft包括了item的间距
            val left = layoutManager!!.getDecoratedLeft(childAt)
            val right = layoutManager.getDecoratedRight(childAt)
            val top = layoutManager.getDecoratedTop(childAt)
            val bottom = layoutManager.getDecoratedBottom(childAt)
            //找到cy
            val cy = (top - bottom) / 2 + bottom
            //找到cx
            val cx = left + (right - left) / 2
            val viewHolder = parent.getChildViewHolder(childAt)
            val layoutPosition = viewHolder.layoutPosition
            // Worked example with five items: there is a right arrow after 0, a down arrow under
            // 1, a left arrow beside 2 and a down arrow under 2, and no arrows at 3 or 4.
            if (layoutPosition % COLUMN_COUNT == 0) {
                //第1列
                if ((layoutPosition / COLUMN_COUNT) % 2 == 1 && layoutPosition < mItems.size - COLUMN_CONT) {
                    val matrix = Matrix()
                    // The scale is set first and the shift added after it, so the bitmap grows
                    // 1.17 times while the offset stays in plain canvas pixels.
                    matrix.setScale(1.17f, 1.17f)
                    //layoutPosition / COLUMN_COUNT)%2==1  右->左
                    //为了使箭头距离item 均衡，我们做了bottom-mSpace的偏移
                    matrix.postTranslate(
                        (cx - mSpace).toFloat(),
                        (bottom - mSpace).toFloat()
                    )
                    c.drawBitmap(downBitmap, matrix, mLinePaint)
                }
            } else if (layoutPosition % COLUMN_COUNT == COLUMN_COUNT - 1) {
                // A second-column tile in an even row gets a down arrow unless it is the last
                // item.
                if ((layoutPosition / COLUMN_COUNT) % 2 == 0 && layoutPosition != mItems.size - 1) {
                    val matrix = Matrix()
                    matrix.setScale(1.17f, 1.17f)
                    //layoutPosition / COLUMN_COUNT)%2==0  右<-左
                    matrix.postTranslate(
                        (cx - mSpace).toFloat(),
                        (bottom - mSpace).toFloat()
                    )
                    c.drawBitmap(downBitmap, matrix, mLinePaint)
                }
            }
            //画横向箭头 ->或<-
            if (layoutPosition % COLUMN_COUNT != COLUMN_COUNT - 1 && layoutPosition != mItems.size - 1) {
                val matrix = Matrix()
                //图片缩放
                matrix.setScale(1.17f, 1.17f)

                // Even rows use rightBitmap and odd rows use leftBitmap, so the arrow direction
                // switches from row to row.
                if ((layoutPosition / COLUMN_COUNT) % 2 == 0) {
                    //layoutPosition / COLUMN_COUNT)%2==0  右<-左
                    //为了使箭头距离item 均衡，我们做了right-mSpace的偏移
                    matrix.postTranslate(
                        (right - mSpace).toFloat(),
                        (cy - mSpace).toFloat()
                    )
                    c.drawBitmap(rightBitmap, matrix, mLinePaint)
                } else {
                    //layoutPosition / COLUMN_COUNT)%2==1  右->左
                    matrix.postTranslate(
                        (right - mSpace).toFloat(),
                        (cy - mSpace).toFloat()
                    )
                    c.drawBitmap(leftBitmap, matrix, mLinePaint)
                }
            }
        }
    }
}
