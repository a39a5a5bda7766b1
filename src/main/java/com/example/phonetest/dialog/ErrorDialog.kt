/*
 * Dialog with a title, content and a confirm button, plus a cancel button when cancel text is
 * given. newInstance stores the texts in arguments, and onViewCreated reads them back. Each button
 * runs its optional callback and then dismisses the dialog. The dialog cannot be left any other
 * way and is 80% of the screen width.
 */
package com.example.phonetest.dialog

import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.databinding.LayoutErrorBinding

/**
 * 提示弹框：标题、内容、确认按钮；取消按钮文字为 null 时只有一个按钮
 */
class ErrorDialog : BaseDialogFragment<LayoutErrorBinding>() {

    /**
     * Read when a button is clicked, so it may be set before or after show.
     */
    var onConfirmCallback: (() -> Unit)? = null
    var onCancelCallback: (() -> Unit)? = null

    /**
     * Fills arguments on this existing instance and returns it; call before show. The texts
     * survive the fragment being recreated, but the callback fields do not.
     */
    fun newInstance(title: String, content: String?, confirmText: String, cancelText: String?): ErrorDialog {
        arguments = Bundle().apply {
            putString(TITLE, title)
            putString(CONTENT, content)
            putString(CONFIRM_TEXT, confirmText)
            putString(CANCEL_TEXT, cancelText)
        }
        return this
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutErrorBinding =
        LayoutErrorBinding.inflate(inflater, container, false)

    /**
     * The dialog can only be left through its buttons.
     */
    override fun cancelable(): Boolean = false

    override fun getSize(): Size {
        // Width is 80% of the screen, and height wraps the content.
        return Size((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only null hides cancel and its divider; an empty string still shows an empty button.
        val cancelText = arguments?.getString(CANCEL_TEXT)
        viewBinding.titleTV.text = arguments?.getString(TITLE)
        viewBinding.contentTV.text = arguments?.getString(CONTENT)
        viewBinding.confirmTV.text = arguments?.getString(CONFIRM_TEXT)
        if (cancelText == null) {
            viewBinding.cancelTV.visibility = View.GONE
            viewBinding.verticalLine.visibility = View.GONE
        } else {
            viewBinding.cancelTV.text = cancelText
        }
        viewBinding.confirmTV.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onConfirmCallback?.invoke()
            dismiss()
        }
        viewBinding.cancelTV.setOnClickListener {
            onCancelCallback?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val CONFIRM_TEXT = "confirmText"
        private const val CANCEL_TEXT = "cancelText"
    }
}
