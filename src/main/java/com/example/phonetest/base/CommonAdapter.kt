/*
 * Generic RecyclerView adapter in which each row is a view binding wrapped in SimpleViewHolder.
 * Subclasses create holders and fill rows. The base looks up the item at each position and passes
 * the item, the holder and the holder's binding to bindViewHolder. Assigning a new list redraws
 * every row.
 */
package com.example.phonetest.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonAdapter<T, VB : ViewBinding> :
    RecyclerView.Adapter<CommonAdapter.SimpleViewHolder<VB>>() {

    class SimpleViewHolder<T : ViewBinding>(val context: Context, val viewBinding: T) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Renaming the generated setter avoids a JVM signature clash with setData(List), which would
     * otherwise compile to the same name and parameter type.
     */
    @set:JvmName("setDataList")
    var data: List<T> = arrayListOf()
        set(value) {
            field = value
            /**
             * Signals a full change, so every visible row is rebound even if only one item
             * differs.
             */
            notifyDataSetChanged()
        }

    fun setData(list: List<T>) {
        data = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder<VB> {
        return createViewHolder(LayoutInflater.from(parent.context), parent, viewType)
    }

    abstract fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<VB>

    abstract fun bindViewHolder(
        data: T,
        holder: SimpleViewHolder<VB>,
        view: VB,
        position: Int
    )

    override fun onBindViewHolder(holder: SimpleViewHolder<VB>, position: Int) {
        bindViewHolder(data = data[position], holder, holder.viewBinding, position)
    }

    override fun getItemCount(): Int = data.size
}
