/*
 * Shows a fixed-width dialog with a title and a list of strings, and can show a submit button.
 * newInstance packs the title, the list and the button flag into arguments under the three keys
 * below. onCreate unpacks them into fields, and onViewCreated binds them to the views. The close
 * icon dismisses the dialog. Submit only invokes onItemClickCallBack, and it is hidden unless
 * needShowButton is true.
 */
package com.example.phonetest.dialog

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.phonetest.activity.ConfirmPermissionAdapter
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.databinding.LayoutConfirmPermisionBinding
import com.example.phonetest.util.hide
import com.example.phonetest.util.show

/**
 * These keys are shared by newInstance and onCreate, so renaming one side alone drops that value.
 */
const val REQUEST_TITLE = "requestTitle"

const val REQUEST_CONTENT = "requestContent"

const val NEED_SHOW_BUTTON = "needShowButton"

class ConfirmPermissionDialog : BaseDialogFragment<LayoutConfirmPermisionBinding>() {

    val adapter = ConfirmPermissionAdapter()
    var title: String = ""
    var data: ArrayList<String> = ArrayList()
    var needShowButton:Boolean = false
    var onItemClickCallBack:(()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing list becomes empty and a missing title becomes "". A missing flag reads as
            // false, which hides submit.
            data = it.getStringArrayList(REQUEST_CONTENT)?: arrayListOf()
            title = it.getString(REQUEST_TITLE,"")
            needShowButton = it.getBoolean(NEED_SHOW_BUTTON)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.permissionRV.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        viewBinding.permissionRV.adapter = adapter
        adapter.setData(data)
        viewBinding.titleTV.text = title
        viewBinding.cancelIV.setOnClickListener {
            dismiss()
        }
        // Submit never calls dismiss here, so the dialog stays open unless the callback closes it.
        viewBinding.submitTV.setOnClickListener {
            onItemClickCallBack?.invoke()
        }
        if (needShowButton){
            viewBinding.submitTV.show()
        }else{
            viewBinding.submitTV.hide()
        }
    }

    /**
     * Returns a new dialog with its arguments set, and this instance's fields are not touched.
     */
    fun newInstance(title:String,permissions:ArrayList<String>, needShowButton:Boolean):ConfirmPermissionDialog{
        return ConfirmPermissionDialog().apply {
            arguments = Bundle().apply {
                putString(REQUEST_TITLE,title)
                putStringArrayList(REQUEST_CONTENT,permissions)
                putBoolean(NEED_SHOW_BUTTON,needShowButton)
            }
        }
    }

    /**
     * Width is 86% of the display width, truncated. For example, 1080 px gives 928.8, which
     * becomes 928. Height wraps the content.
     */
    override fun getSize(): Size {
        val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay

        val size = Point()
        display.getSize(size)
        val width = (size.x * 0.86).toInt()
        return Size(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * False is passed to the base class, and inside this class only the close icon calls dismiss.
     */
    override fun cancelable(): Boolean {
        return false
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutConfirmPermisionBinding {
        return LayoutConfirmPermisionBinding.inflate(inflater,container,false)
    }
}
