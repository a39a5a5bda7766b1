/*
 * Lists FileListVo entries with a directory or file icon per row. Only directory rows react to
 * taps, and they pass their entry to onItemClickCallback. Whoever sets that callback decides what
 * happens next.
 */
package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.R
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.FileListVo
import com.example.phonetest.databinding.LayoutChooseFileBinding
import com.example.phonetest.ext.onClick

class ChoosePathAdapter : CommonAdapter<FileListVo, LayoutChooseFileBinding>() {

    /**
     * Set by the owner before rows are tapped. While it is null, directory taps are ignored.
     */
    var onItemClickCallback: ((FileListVo) -> Unit)? = null

    override fun createViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): SimpleViewHolder<LayoutChooseFileBinding> {
        return SimpleViewHolder(parent.context, LayoutChooseFileBinding.inflate(layoutInflater, parent, false))
    }

    override fun bindViewHolder(
        data: FileListVo,
        holder: SimpleViewHolder<LayoutChooseFileBinding>,
        view: LayoutChooseFileBinding,
        position: Int
    ) {
        // Directories get a click handler bound to this row's data on each bind, so a recycled
        // holder always forwards the entry it currently shows.
        if (data.isDirectory) {
            holder.viewBinding.fileIcon.setImageResource(R.drawable.icon_record_path_directory)
            holder.viewBinding.root.onClick {
                onItemClickCallback?.invoke(data)
            }
        } else {
            holder.viewBinding.fileIcon.setImageResource(R.drawable.icon_record_path_file)
            // The holder is reused, so a file row clears the handler a directory bound earlier.
            holder.viewBinding.root.setOnClickListener(null)
        }
        // The name is written for both directories and files, after the icon and click state are
        // settled.
        holder.viewBinding.pathTV.text = data.name

    }
}
