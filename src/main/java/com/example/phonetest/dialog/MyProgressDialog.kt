/*
 * Plain Dialog that shows the progress layout without a title bar. The binding is inflated with
 * the activity's inflater when constructed; in onCreate the title is removed before the content is
 * set, because window features must be requested first.
 */
package com.example.phonetest.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import com.example.phonetest.databinding.DialogMyProgressBinding

/**
 * 加载动画的弹框
 */
class MyProgressDialog(activity: Activity) : Dialog(activity) {

    private val binding = DialogMyProgressBinding.inflate(activity.layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
    }
}
