/*
 * Shows callback plans from the list it is given. Rows are built in code rather than from a
 * layout: a vertical LinearLayout holding three TextViews. Binding fills them from the item at
 * that position. The list is held by reference, so changes to it appear only once the adapter is
 * notified.
 */
package com.example.phonetest.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.bean.CallCardData

/**
 * 回拨套餐列表：每行显示时间段、号段，有预设号码时再显示预设号码和它的时间段
 */
class CallBackPlanAdapter(val list: ArrayList<CallCardData>) :
    RecyclerView.Adapter<CallBackPlanAdapter.PlanViewHolder>() {

    /**
     * Keeps the three text views so binding needs no lookups.
     */
    class PlanViewHolder(
        root: LinearLayout,
        val timeTV: TextView,
        val phoneTV: TextView,
        val ysTV: TextView
    ) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val context = parent.context
        /**
         * 10dp in pixels; at density 3 this gives 30px side padding and 15px top and bottom.
         */
        val padding = (10 * context.resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // RecyclerView.LayoutParams make the row fill the list's width and wrap its height.
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        val timeTV = TextView(context)
        val phoneTV = TextView(context)
        val ysTV = TextView(context)
        root.addView(timeTV)
        root.addView(phoneTV)
        root.addView(ysTV)
        return PlanViewHolder(root, timeTV, phoneTV, ysTV)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
        val data = list[position]
        // Null ends print as empty, so a plan with no times reads "时间段： - ".
        holder.timeTV.text = "时间段：${data.rangeStartTime ?: ""} - ${data.rangeEndTime ?: ""}"
        holder.phoneTV.text = "号段：${data.rangeStartPhone ?: ""} - ${data.rangeEndPhone ?: ""}"
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row set.
        if (data.callbackYsMobile.isNullOrEmpty()) {
            holder.ysTV.visibility = View.GONE
        } else {
            holder.ysTV.visibility = View.VISIBLE
            holder.ysTV.text =
                "预设号码：${data.callbackYsMobile} ${data.ysRangeStartTime ?: ""} - ${data.ysRangeEndTime ?: ""}"
        }
    }

    override fun getItemCount(): Int = list.size
}
