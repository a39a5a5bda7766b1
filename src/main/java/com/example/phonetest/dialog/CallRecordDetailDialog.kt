package com.example.phonetest.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.Size
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.databinding.LayoutCallRecordDetailBinding
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.toast

class CallRecordDetailDialog: BaseDialogFragment<LayoutCallRecordDetailBinding>() {

    var callInfo: CallInfo? = null


    var onReCallClickCallBack: ((CallInfo) -> Unit)? = null
    var onAddCallClickCallBack: ((CallInfo) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            callInfo = it.getParcelable("CALL_INFO")
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutCallRecordDetailBinding {
        val binding = LayoutCallRecordDetailBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (callInfo?.callStatus == 2) {
            viewBinding.durationTV.text = "通话时长${callInfo?.duration}秒"
        } else {
            viewBinding.durationTV.text = "未接通"
        }
        viewBinding.callTimeTV.text = callInfo?.endTime
        viewBinding.cancelIV.onClick {
            dismiss()
        }
        viewBinding.phoneTV.text = callInfo?.mobile?.hidePhone()
        // 长按号码弹出复制菜单（onCreateContextMenu）
        registerForContextMenu(viewBinding.phoneTV)
        viewBinding.addCustomerTV.onClick {
            callInfo?.let {
                onAddCallClickCallBack?.invoke(it)
                dismiss()
            }
        }
        viewBinding.recallTV.onClick {
            callInfo?.let {
                onReCallClickCallBack?.invoke(it)
                dismiss()
            }
        }
        viewBinding.copyPhoneTV.onClick {
            val phone = callInfo?.mobile
            val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", phone)
            cm.setPrimaryClip(mClipData)
            "复制成功".toast()
        }


        viewBinding.cancelIV.onClick {
            dismiss()
        }

    }

    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        val phone = callInfo?.mobile
        val manager =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (!phone.isNullOrEmpty()) {
            menu.add("复制").setOnMenuItemClickListener {
                val mClipData = ClipData.newPlainText("Label", phone)
                manager.setPrimaryClip(mClipData)
                "复制成功".toast()
                true
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun getSize(): Size {
        return Size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun newInstance(callInfo: CallInfo) = CallRecordDetailDialog().apply {
        arguments = Bundle().apply {
            putParcelable("CALL_INFO", callInfo)
        }
    }

    override fun cancelable(): Boolean = false
}
