/*
 * Shows label statistics as list rows: createViewHolder inflates a LayoutLabelBinding per holder,
 * and bindViewHolder fills in each row's count and label name and hands row clicks to
 * onItemClickCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.databinding.LayoutLabelBinding
import com.example.phonetest.ext.onClick

class LabelAdapter : CommonAdapter<LabelStatisticInfo, LayoutLabelBinding>() {

    /**
     * The owner sets this; while it is null, the ?. call skips it and tapping a row does nothing.
     */
    var onItemClickCallBack: ((LabelStatisticInfo) -> Unit)? = null

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutLabelBinding> {

        return SimpleViewHolder(parent.context,LayoutLabelBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: LabelStatisticInfo,
        holder: SimpleViewHolder<LayoutLabelBinding>,
        view: LayoutLabelBinding,
        position: Int
    ) {
        // A null number is shown as "0", not as the text "null".
        holder.viewBinding.numberTV.text = "${data.number ?: 0}"

        holder.viewBinding.labelNameTV.text = data.labelName

        // The listener is set again on every bind, so a recycled row always reports the item it
        // shows now.
        holder.viewBinding.root.onClick {
            onItemClickCallBack?.invoke(data)
        }
    }
}
