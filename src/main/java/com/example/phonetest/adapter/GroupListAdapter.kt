/*
 * Lists groups by name with a remaining-over-total count, reporting the tapped group through
 * onItemClickCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.GetGroupListReturnInfo
import com.example.phonetest.databinding.LayoutGroupBinding

class GroupListAdapter : CommonAdapter<GetGroupListReturnInfo, LayoutGroupBinding>() {
    var onItemClickCallBack: ((GetGroupListReturnInfo) -> Unit)? = null

    override fun bindViewHolder(
        data: GetGroupListReturnInfo,
        holder: SimpleViewHolder<LayoutGroupBinding>,
        view: LayoutGroupBinding,
        position: Int
    ) {
        holder.viewBinding.groupNameTV.text = data.groupName
        // Remaining comes first, then total: a group with remainingNum 3 and total 10 reads 3/10.
        holder.viewBinding.numTV.text = "${data.remainingNum}/${data.total}"

        // Set on every bind so a recycled row reports the group it now shows; with no callback
        // set, the tap is ignored.
        holder.viewBinding.root.setOnClickListener {
            onItemClickCallBack?.invoke(data)
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): SimpleViewHolder<LayoutGroupBinding> {
        return SimpleViewHolder(
            parent.context,
            LayoutGroupBinding.inflate(layoutInflater, parent, false)
        )
    }
}
