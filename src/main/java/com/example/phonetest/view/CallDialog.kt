/*
 * A confirmation dialog with a title, a left and a right button and a close button. The texts are
 * given when it is built and shown in onCreate, while what each button does comes from a listener
 * passed in afterwards.
 */
package com.example.phonetest.view

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.example.phonetest.callback.OnClickDeleteConfirmListenter
import com.example.phonetest.databinding.DialogDeleteOrderBinding

/**
 * 标题加左右两个按钮和关闭按钮的确认弹框
 */
class CallDialog(
    activity: Activity,
    private val leftText: String,
    private val rightText: String,
    private val title: String
) : Dialog(activity) {

    /**
     * Inflated when the dialog is constructed, not in onCreate, so
     * setOnClickDeleteConfirmListenter can attach its handlers whether it is called before or
     * after the dialog is shown.
     */
    private val binding = DialogDeleteOrderBinding.inflate(activity.layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.tvLeft.text = leftText
        binding.tvRight.text = rightText
        binding.tvTitle.text = title
    }

    fun setOnClickDeleteConfirmListenter(listener: OnClickDeleteConfirmListenter) {
        binding.llLeft.setOnClickListener { listener.onLeftClick() }
        binding.llRight.setOnClickListener { listener.onRightClick() }
        binding.llClose.setOnClickListener { listener.onCloseClick() }
    }
}
