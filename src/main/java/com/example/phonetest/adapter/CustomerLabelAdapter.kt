/*
 * Shows customer labels in a list, one row per LabelStatisticInfo with its labelName. The isModify
 * and isEnable flags are read on every bind, so changing them only takes effect once rows are
 * bound again. In modify mode each row's delete icon passes its item to onDelCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.LayoutCustomerLabelBinding
import com.example.phonetest.ext.onClick

class CustomerLabelAdapter(
    var isModify: Boolean = false,
    var isEnable: Boolean = true
) : CommonAdapter<LabelStatisticInfo, LayoutCustomerLabelBinding>() {
    /**
     * Receives the label whose delete icon was tapped; while it is unset, taps do nothing.
     */
    var onDelCallBack: ((LabelStatisticInfo) -> Unit)? = null

    override fun bindViewHolder(
        data: LabelStatisticInfo,
        holder: SimpleViewHolder<LayoutCustomerLabelBinding>,
        view: LayoutCustomerLabelBinding,
        position: Int
    ) {
        holder.viewBinding.labelNameTV.text = data.labelName
        // Both branches set the enabled state, so a recycled row never keeps an old one; only the
        // delete icon's visibility and handler differ.
        if (isModify) {
            holder.viewBinding.labelLayout.isEnabled = isEnable
            holder.viewBinding.delIV.visibility = View.VISIBLE
            holder.viewBinding.delIV.onClick {
                onDelCallBack?.invoke(data)
            }
        } else {
            holder.viewBinding.labelLayout.isEnabled = isEnable
            holder.viewBinding.delIV.visibility = View.GONE
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutCustomerLabelBinding> {
        return SimpleViewHolder(
            parent.context,
            LayoutCustomerLabelBinding.inflate(layoutInflater, parent, false)
        )
    }
}
