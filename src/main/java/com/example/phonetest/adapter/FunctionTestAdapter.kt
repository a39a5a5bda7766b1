/*
 * Lists test items, numbering rows from one and showing each TestInfo's content; tapping a row
 * passes its item to onItemClickCallback.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.TestInfo
import com.example.phonetest.databinding.LayoutTestBinding
import com.example.phonetest.ext.onClick

class FunctionTestAdapter : CommonAdapter<TestInfo, LayoutTestBinding>() {
    var onItemClickCallback: ((TestInfo) -> Unit)? = null

    override fun bindViewHolder(
        data: TestInfo,
        holder: SimpleViewHolder<LayoutTestBinding>,
        view: LayoutTestBinding,
        position: Int
    ) {
        // The number comes from the holder's adapter position rather than the position argument,
        // plus one: the first row reads 1 and the third reads 3.
        holder.viewBinding.numTV.text = (holder.adapterPosition + 1).toString()
        holder.viewBinding.contentTV.text = data.content

        // Rebinding replaces the handler, so a recycled row reports its current item rather than
        // the one it showed before.
        holder.viewBinding.root.onClick {
            onItemClickCallback?.invoke(data)
        }
    }

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutTestBinding> {
        return SimpleViewHolder(
            parent.context,
            LayoutTestBinding.inflate(layoutInflater, parent, false)
        )
    }
}
