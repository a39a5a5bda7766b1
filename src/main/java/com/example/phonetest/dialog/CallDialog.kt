/*
 * Sets up a full-screen, non-cancelable dialog that stays registered with EventBus from onCreate
 * until onDismiss. When its view is created it hides the resource layout, shows the waiting layout
 * and lets the cancel icon dismiss it.
 */
package com.example.phonetest.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.databinding.LayoutCallDialogBinding
import com.example.phonetest.event.HideWaitingLayoutEvent
import com.example.phonetest.ext.onClick
import com.example.phonetest.util.hide
import com.example.phonetest.util.show
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

const val RESOURCE_INFO = "resourceInfo"

/**
 * 回拨模式的等待弹框：显示等待回拨来电的布局，回拨来电响铃（PhoneListen 发出 HideWaitingLayoutEvent）时隐藏并关闭
 */
class CallDialog : BaseDialogFragment<LayoutCallDialogBinding>() {

    override fun getSize() = Size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun cancelable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutCallDialogBinding {
        return LayoutCallDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.resourceLayout.hide()
        viewBinding.waitingLayout.show()
        viewBinding.cancelWaitingIV.onClick { dismiss() }
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the views can be changed here even
     * though the event is posted from a telephony callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: HideWaitingLayoutEvent) {
        // Events with hide set to false are ignored and leave the dialog open.
        if (event.hide) {
            viewBinding.waitingLayout.hide()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Matches the register call in onCreate, so a dismissed dialog no longer receives events.
        EventBus.getDefault().unregister(this)
    }
}
