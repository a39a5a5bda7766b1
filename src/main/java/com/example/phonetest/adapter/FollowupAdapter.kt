/*
 * Lists follow-up records, one row per FollowupListInfo showing its recordTime and remark.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.FollowupListInfo
import com.example.phonetest.databinding.LayoutFlowupBinding

class FollowupAdapter : CommonAdapter<FollowupListInfo, LayoutFlowupBinding>() {
    /**
     * Only sets the two texts, and rows get no click handling; both fields are written on every
     * bind, so a recycled row never shows an earlier record.
     */
    override fun bindViewHolder(
        data: FollowupListInfo,
        holder: SimpleViewHolder<LayoutFlowupBinding>,
        view: LayoutFlowupBinding,
        position: Int
    ) {
        holder.viewBinding.timeTV.text = data.recordTime
        holder.viewBinding.contentTV.text = data.remark
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutFlowupBinding> {
        return SimpleViewHolder(
            parent.context,
            LayoutFlowupBinding.inflate(layoutInflater, parent, false)
        )
    }

}
