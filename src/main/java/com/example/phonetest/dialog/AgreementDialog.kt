/*
 * Shows a non-cancelable agreement dialog whose text links to two documents and whose two buttons
 * report back through callbacks. onViewCreated builds a SpannableString with two clickable ranges.
 * Each range opens AgreementActivity with a Type extra of 1 or 2. The dialog is 83% of the display
 * width and wraps its content in height. Neither button dismisses the dialog; they only invoke the
 * callbacks.
 */
package com.example.phonetest.dialog

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.example.phonetest.activity.AgreementActivity
import com.example.phonetest.base.BaseDialogFragment
import com.example.phonetest.databinding.LayoutAgreeMentBinding
import com.example.phonetest.ext.onClick

class AgreementDialog : BaseDialogFragment<LayoutAgreeMentBinding>() {

    /**
     * Set by the caller before showing; if a callback is left null, its button does nothing.
     */
    var onLeftClickCallBack: (() -> Unit)? = null
    var onRightClickCallBack: (() -> Unit)? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): LayoutAgreeMentBinding =
        LayoutAgreeMentBinding.inflate(inflater, container, false)

    override fun cancelable(): Boolean = false

    override fun getSize(): Size {
        val display = (requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val outSize = Point()
        display.getSize(outSize)
        // For a display 1080 pixels wide: 1080 * 0.83 = 896.4, which toInt truncates to 896 px.
        return Size((outSize.x * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val s = "感谢您使用云即通~\n在您使用我们的服务之前，请务必阅读并同意本《用户协议》及《隐私协议》中的所有条款。请务必仔细阅读、充分理解本协议及隐私协议中的条款内容，特别是免除或者限制责任的条款、管辖与法律适用条款、以及开通某项服务的附加条款。"
        val spannableString = SpannableString(s).apply {

            // Offsets 31 to 37 (end excluded) cover 《用户协议》 in s. Any edit to the text must move
            // these indexes and the second span's too.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(requireActivity(), AgreementActivity::class.java)
                    // Type 1 asks AgreementActivity for the user agreement; the privacy span below
                    // sends Type 2.
                    intent.putExtra("Type",1)
                    startActivity(intent)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    // Link color with no underline; the second span repeats this styling.
                    textPaint.color = Color.parseColor("#335BFF")
                    textPaint.isUnderlineText = false
                }
            }, 31, 37, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Characters 38 to 44 cover 《隐私协议》 in s.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(requireActivity(), AgreementActivity::class.java)
                    intent.putExtra("Type",2)
                    startActivity(intent)
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = Color.parseColor("#335BFF")
                    textPaint.isUnderlineText = false
                }
            }, 38, 44, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.contentTV.apply {
            // The ClickableSpans only get taps through LinkMovementMethod. A transparent highlight
            // hides the pressed-link background.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = spannableString
        }

        viewBinding.requestOpenTV.onClick {
            onLeftClickCallBack?.invoke()
        }
        viewBinding.seeDetailTV.onClick {
            onRightClickCallBack?.invoke()
        }
    }


}
