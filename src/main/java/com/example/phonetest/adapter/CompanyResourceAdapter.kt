/*
 * Shows each CompanyResourceInfo as one row of name, mobile and remark. createViewHolder inflates
 * the binding, and bindViewHolder refills its text views each time a holder is reused.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.CompanyResourceInfo
import com.example.phonetest.databinding.LayoutCutomerBinding
import com.example.phonetest.ext.hidePhone

class CompanyResourceAdapter : CommonAdapter<CompanyResourceInfo, LayoutCutomerBinding>() {
    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutCutomerBinding> {
        return SimpleViewHolder(parent.context, LayoutCutomerBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: CompanyResourceInfo,
        holder: SimpleViewHolder<LayoutCutomerBinding>,
        view: LayoutCutomerBinding,
        position: Int
    ) {
        holder.viewBinding.customerNameTV.text = data.name
        // The mobile is passed through hidePhone before display, as the other list adapters do,
        // and is not shown raw.
        holder.viewBinding.phoneTV.text = data.mobile.hidePhone()
        holder.viewBinding.remarkTV.text = data.remark
    }
}
