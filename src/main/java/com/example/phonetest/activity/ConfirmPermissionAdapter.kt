/*
 * Shows a list of strings, one per row, with each row's text set to its string.
 */
package com.example.phonetest.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.databinding.ItemPermisionBinding

class ConfirmPermissionAdapter : CommonAdapter<String, ItemPermisionBinding>() {
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<ItemPermisionBinding> {
        return SimpleViewHolder(parent.context, ItemPermisionBinding.inflate(layoutInflater))
    }

    override fun bindViewHolder(
        data: String,
        holder: SimpleViewHolder<ItemPermisionBinding>,
        view: ItemPermisionBinding,
        position: Int
    ) {
        // Sets the text through the holder's binding; the separate view parameter is not used.
        holder.viewBinding.contentTV.text = data
    }

}
