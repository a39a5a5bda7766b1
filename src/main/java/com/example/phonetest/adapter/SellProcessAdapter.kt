/*
 * Shows sale-process steps as square tiles in a grid. Each bind sizes the tile from the default
 * display's width, fills in the step name and count, and passes tile taps to onItemClickCallBack.
 * Items whose id is -11 are still bound but stay GONE. The size is worked out on every bind, not
 * once, so it follows the display width at bind time.
 */
package com.example.phonetest.adapter

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.LayoutSellProcessBinding
import com.example.phonetest.ext.onClick

class SellProcessAdapter : CommonAdapter<LabelStatisticInfo, LayoutSellProcessBinding>() {

    /**
     * The owner assigns this; a null value means tapping a tile is ignored.
     */
    var onItemClickCallBack: ((LabelStatisticInfo) -> Unit)? = null
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutSellProcessBinding> {
        return SimpleViewHolder(parent.context,LayoutSellProcessBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: LabelStatisticInfo,
        holder: SimpleViewHolder<LayoutSellProcessBinding>,
        view: LayoutSellProcessBinding,
        position: Int
    ) {
        // Items with id -11 are hidden; every other item shows its view again, so a recycled
        // holder that once showed such an item does not stay GONE.
        if (data.id == -11) {
            holder.viewBinding.root.visibility = View.GONE
        } else {
            holder.viewBinding.root.visibility = View.VISIBLE
        }
        // The width comes from the whole display, not from the RecyclerView, so the tiles fill
        // their share only when the list is as wide as the screen.
        val windowManager: WindowManager =
            holder.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val x: Int = point.x
        // Worked example: a display 1080 px wide gives (1080 * 0.32).toInt() = 345, so each tile
        // is 345 × 345. With SellProcessDecoration adding 9% of the same width on each side, two
        // columns take 2 × (32% + 18%) = 100%.
        val size = (x * 0.32).toInt()

        // The existing params are changed in place and then assigned back; the assignment is what
        // makes the view lay out again at the square size.
        val layoutParams = holder.viewBinding.root.layoutParams
        layoutParams.width = size
        layoutParams.height = size
        holder.viewBinding.root.layoutParams = layoutParams

        holder.viewBinding.processNameTV.text = data.labelName
        // A null count is shown as "0".
        holder.viewBinding.processNumTV.text = "${data.number ?: 0}"

        holder.viewBinding.root.onClick {
            onItemClickCallBack?.invoke(data)
        }
    }
}
