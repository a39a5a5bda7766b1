package com.example.phonetest.activity

import android.view.Gravity
import com.blankj.utilcode.util.ToastUtils
import com.example.phonetest.util.CallCardManager

private fun SetXActivity.onSetPhoneSuccess() {
    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("设置成功")
    // Card state is re-initialised before the screen closes, so later screens see the new number.
    CallCardManager.init()
    finish()
}
