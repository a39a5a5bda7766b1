/*
 * Feeds customers into an indexed list from the indexablerv library, building title rows and
 * customer content rows from view bindings wrapped in CommonAdapter.SimpleViewHolder. Content rows
 * are filled by looking views up by id rather than through the binding, and a tap on a row reports
 * its customer through onItemClickCallBack.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.phonetest.R
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.databinding.LayoutCustomerContentWithoutLabelBinding
import com.example.phonetest.databinding.LayoutCustomerTitleBinding
import com.example.phonetest.ext.hidePhone
import me.yokeyword.indexablerv.IndexableAdapter

class CustomerWithoutLabelAdapter : IndexableAdapter<CustomerInfo>() {
    var onItemClickCallBack: ((CustomerInfo) -> Unit)? = null

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommonAdapter.SimpleViewHolder(
            parent.context,
            LayoutCustomerTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommonAdapter.SimpleViewHolder(
            parent.context,
            LayoutCustomerContentWithoutLabelBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, title: String?) {
    }

    /**
     * A null info leaves both texts null and makes the row's click do nothing; the listener is
     * replaced on every bind so a recycled row reports the customer it now shows.
     */
    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, info: CustomerInfo?) {
        holder.itemView.setOnClickListener {
            info?.let {
                onItemClickCallBack?.invoke(it)
            }
        }
        // The !! throws if the inflated layout has no view with this id.
        holder.itemView.findViewById<TextView>(R.id.customerNameTV)!!.text = info?.customerName
        holder.itemView.findViewById<TextView>(R.id.timeTV)!!.text =
            info?.customerMobile?.hidePhone()
    }

}
