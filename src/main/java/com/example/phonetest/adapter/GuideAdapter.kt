/*
 * Pages through an array of image resource ids, inflating one item_guide view per page, adding it
 * to the pager and using that view itself as the page key. With three images, only position 2 gets
 * a handler on its enter view.
 */
package com.example.phonetest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.example.phonetest.R

class GuideAdapter(
    val context: Context,
    var data: Array<Int>
) : PagerAdapter() {
    var onItemClickCallback: (() -> Unit)? = null

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val resID = data[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_guide, container, false)
        view.findViewById<ImageView>(R.id.bannerIV)!!.setImageResource(resID)
        container.addView(view)
        // only the last page offers the enter action
        if (position == data.size - 1) {
            view.findViewById<View>(R.id.enterView)!!.setOnClickListener {
                onItemClickCallback?.invoke()
            }
        }
        return view
    }

    /**
     * This holds because instantiateItem returns the very view it added to the container.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    /**
     * Removes the view that instantiateItem added, so a page that comes back later is inflated
     * afresh.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
        container.removeView(`object` as View)

    override fun getCount(): Int = data.size
}
