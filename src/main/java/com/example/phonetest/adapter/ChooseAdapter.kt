/*
 * Lists ChooseItemVo options as text labels and hands the tapped item to onItemClickCallBack,
 * through the create and bind overrides that CommonAdapter supplies.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.ChooseItemVo
import com.example.phonetest.databinding.LayoutChooseBinding
import com.example.phonetest.ext.onClick

class ChooseAdapter : CommonAdapter<ChooseItemVo, LayoutChooseBinding>() {
    var onItemClickCallBack: ((ChooseItemVo) -> Unit)? = null

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutChooseBinding> {
        return SimpleViewHolder(parent.context, LayoutChooseBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: ChooseItemVo,
        holder: SimpleViewHolder<LayoutChooseBinding>,
        view: LayoutChooseBinding,
        position: Int
    ) {
        // A size of -1 shows the no-limit text. Otherwise size and unit are joined with no space,
        // so size 30 with unit "s" gives "30s".
        holder.viewBinding.chooseContentTV.text = if (data.size == -1) "无限制" else "${data.size}${data.unit}"
        // The handler is rebound on every bind, so a reused holder reports its current item. A
        // null callback makes the tap do nothing.
        holder.viewBinding.root.onClick {
            onItemClickCallBack?.invoke(data)
        }
    }

}
