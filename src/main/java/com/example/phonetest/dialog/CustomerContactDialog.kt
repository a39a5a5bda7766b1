/*
 * Shows a full-screen dialog for one company resource, with a masked phone number and buttons to
 * add, recall, jump or cancel, each forwarding the resource to a caller-set callback. The resource
 * comes through the fragment arguments: newInstance stores it and onCreate reads it back. The
 * dialog listens on the default EventBus from onCreate until onDismiss, and each CallInfo event
 * rewrites the call status label and the call duration text.
 */
package com.example.phonetest.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.CompanyResourceInfo
import com.example.phonetest.databinding.LayoutCustomerContactBinding
import com.example.phonetest.util.logE
import com.example.phonetest.ext.hidePhone
import com.example.phonetest.ext.onClick
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerContactDialog :
    BaseDialogFragment<LayoutCustomerContactBinding>() {

    /**
     * Bundle key shared by newInstance, which writes the resource, and onCreate, which reads it.
     */
    private val RESOURCE_INFO = "resourceInfo"

    override fun getSize() = Size(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)

    /**
     * Stays null when no arguments were set; then the add, recall and jump buttons do nothing.
     */
    private var resourceInfo : CompanyResourceInfo? = null

    var onAddCallClickCallBack: ((CompanyResourceInfo) -> Unit)? = null

    var onReCallClickCallBack: ((CompanyResourceInfo) -> Unit)? = null

    var onJumpClickCallBack: ((CompanyResourceInfo) -> Unit)? = null

    var onCancelCallBack: ((CompanyResourceInfo) -> Unit)? = null

    override fun cancelable(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEvent receive CallInfo posts; it is undone in onDismiss.
        EventBus.getDefault().register(this)
        arguments?.let {
            resourceInfo = it.getParcelable(RESOURCE_INFO)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutCustomerContactBinding {
        return LayoutCustomerContactBinding.inflate(layoutInflater,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.cancelIV.onClick{
            dismiss()
        }
        // The mobile number is shown through hidePhone rather than in full.
        viewBinding.phoneTV.text = resourceInfo?.mobile?.hidePhone()
        viewBinding.addCustomerTV.onClick{
            // Add fires the callback and then closes the dialog.
            resourceInfo?.let { customer ->
                onAddCallClickCallBack?.invoke(customer)
                dismiss()
            }
        }

        // Recall leaves the dialog open, so later CallInfo events keep updating the status views.
        viewBinding.recallTV.onClick{
            resourceInfo?.let { customer ->
                onReCallClickCallBack?.invoke(customer)
            }
        }

        viewBinding.jumpTV.onClick {
            resourceInfo?.let { customer ->
                onJumpClickCallBack?.invoke(customer)
                dismiss()
            }
        }

        // Cancel dismisses even when resourceInfo is null and only skips the callback then.
        viewBinding.cancelIV.onClick {
            resourceInfo?.let { customer ->
                onCancelCallBack?.invoke(customer)
            }
            dismiss()
        }
    }

    /**
     * Wraps the resource in a fresh dialog's arguments so onCreate can restore it.
     */
    fun newInstance(resource: CompanyResourceInfo): CustomerContactDialog {
        val fragment = CustomerContactDialog()
        val bundle = Bundle()
        bundle.putParcelable(RESOURCE_INFO, resource)
        fragment.arguments = bundle
        return fragment
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CallInfo) {
        event.logE()
        // Duration is in whole seconds: 125 gives "02:05", while 0 or a negative value gives
        // "00:00".
        val timer = when {
            event.duration > 0 -> {
                val minutes = "%02d".format(event.duration / 60)

                val seconds = "%02d".format(event.duration % 60)

                "$minutes:$seconds"
            }
            else -> "00:00"
        }
        // The label is enabled only for status 2, and its text is the not-connected wording only
        // for status 1.
        viewBinding.statusTV.isEnabled = event.callStatus == 2
        viewBinding.statusTV.isVisible = true
        if (event.callStatus == 1){
            viewBinding.statusTV.text = "未接通"
        } else {
            viewBinding.statusTV.text = "接通"
        }
        viewBinding.statusContentTV.text = "通话时长 $timer"
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }
}
