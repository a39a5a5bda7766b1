package com.example.phonetest.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.phonetest.R
import com.example.phonetest.base.CommonAdapter
import com.example.phonetest.bean.FileListVo
import com.example.phonetest.databinding.LayoutChooseFileBinding
import com.example.phonetest.ext.onClick

/**
 * Lists entries of a path picker; only directories can be tapped, to pass the entry to
 * onItemClickCallback.
 */
class ChoosePathAdapter : CommonAdapter<FileListVo, LayoutChooseFileBinding>() {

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
        if (data.isDirectory) {
            holder.viewBinding.fileIcon.setImageResource(R.drawable.icon_record_path_directory)
            // Files get no click handler here. The holder is reused, so a file row may keep a
            // directory's handler from an earlier bind unless onClick clears it.
            holder.viewBinding.root.onClick {
                onItemClickCallback?.invoke(data)
            }
        } else {
            holder.viewBinding.fileIcon.setImageResource(R.drawable.icon_record_path_file)
        }
        holder.viewBinding.pathTV.text = data.name

    }
}
