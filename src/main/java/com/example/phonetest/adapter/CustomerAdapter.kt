/*
 * Feeds an indexable customer list. IndexableAdapter requests title and content holders
 * separately, and both are built as CommonAdapter.SimpleViewHolder around view bindings. Content
 * rows show the customer name and the mobile through hidePhone. They also hold a horizontal label
 * strip filled by a new CustomerLabelAdapter, and they report taps through onItemClickCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.R
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.LayoutCustomerContentBinding
import com.example.phonetest.databinding.LayoutCustomerTitleBinding
import com.example.phonetest.ext.hidePhone
import me.yokeyword.indexablerv.IndexableAdapter

class CustomerAdapter : IndexableAdapter<CustomerInfo>() {

    var onItemClickCallBack : ((CustomerInfo) -> Unit)? = null

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommonAdapter.SimpleViewHolder(parent.context, LayoutCustomerTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommonAdapter.SimpleViewHolder(parent.context, LayoutCustomerContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, title: String?) {
    }

    override fun onBindContentViewHolder(
        holder: RecyclerView.ViewHolder,
        info: CustomerInfo?
    ) {
        // The listener reads info only when tapped, and a null info produces no callback.
        holder.itemView.setOnClickListener {
            info?.let {
                onItemClickCallBack?.invoke(it)
            }
        }
        // Views are looked up by id because the holder is typed here as a plain
        // RecyclerView.ViewHolder. The !! throws if the inflated layout lacks the id.
        holder.itemView.findViewById<TextView>(R.id.customerNameTV)!!.text = info?.customerName
        // The masked mobile goes into the view with id timeTV. A null info or mobile leaves the
        // text null.
        holder.itemView.findViewById<TextView>(R.id.timeTV)!!.text = info?.customerMobile?.hidePhone()


        holder.itemView.findViewById<RecyclerView>(R.id.labelRV)!!.run {
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // A new layout manager and label adapter are created on every bind, so a reused row
            // never keeps the previous customer's adapter.
            val labelAdapter = CustomerLabelAdapter(false, true)
            adapter = labelAdapter
            // A null info or null labels binds an empty list, which clears the strip instead of
            // leaving the old labels.
            labelAdapter.setData(info?.labels ?: arrayListOf())
        }
    }

}
