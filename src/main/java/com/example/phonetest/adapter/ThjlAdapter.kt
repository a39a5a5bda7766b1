/*
 * Lists call records. Each bind shows the mobile number passed through hidePhone, the end time and
 * a result line. A tap on the detail icon passes the record to onItemClickCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.databinding.AdapterThjlBinding
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.changeCallTimeToString

class ThjlAdapter : CommonAdapter<CallInfo, AdapterThjlBinding>() {

    /**
     * While this is null, tapping the detail icon does nothing.
     */
    var onItemClickCallBack: ((CallInfo) -> Unit)? = null

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<AdapterThjlBinding> {
        return SimpleViewHolder(parent.context, AdapterThjlBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: CallInfo,
        holder: SimpleViewHolder<AdapterThjlBinding>,
        view: AdapterThjlBinding,
        position: Int
    ) {
        // Only the detail icon takes the tap, not the whole row.
        holder.viewBinding.detailIV.onClick {
            onItemClickCallBack?.invoke(data)
        }

        holder.viewBinding.tvPhone.text = data.mobile.hidePhone()
        holder.viewBinding.tvTime.text = data.endTime
        // Status 2 shows the duration formatted by changeCallTimeToString. Every other status,
        // including unknown values, shows the fixed not-connected text.
        if (data.callStatus == 2) {
            val callDuration = changeCallTimeToString(data.duration)
            holder.viewBinding.callResultTV.text = callDuration
        } else {
            holder.viewBinding.callResultTV.text = "未接通"
        }
    }
}
