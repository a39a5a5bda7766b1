/*
 * Follows the phone's call state and copies it into two flags and into CallCardManager. Ringing
 * posts HideWaitingLayoutEvent(true), which closes CallDialog, and marks a call as active.
 * Off-hook also marks it active. Idle after an active call invokes onStopCallBack and switches to
 * finished.
 */
package com.example.phonetest.callback

import android.content.Context
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.example.phonetest.event.HideWaitingLayoutEvent
import com.example.phonetest.util.CallCardManager
import com.example.phonetest.util.logE
import org.greenrobot.eventbus.EventBus

class PhoneListen(private val context: Context) : PhoneStateListener() {

    var isCalling = false

    var isFinish = false

    var onStopCallBack: (() -> Unit)? = null

    var time = 0

    override fun onCallStateChanged(state: Int, incomingNumber: String?) {
        when (state) {
            TelephonyManager.CALL_STATE_IDLE -> {
                // Idle is also reported when no call happened, so this check fires onStopCallBack
                // once after each ringing or off-hook period; clearing isCalling stops a second
                // idle from firing it again.
                if (isCalling) {
                    logE("onStopCallBack")
                    onStopCallBack?.invoke()
                    isCalling = false
                    isFinish = true
                    CallCardManager.setCalling(false)
                }

            }

            TelephonyManager.CALL_STATE_RINGING -> {// 来电响铃
                EventBus.getDefault().post(HideWaitingLayoutEvent(true))
                isCalling = true
                isFinish = false
                CallCardManager.setCalling(true)
            }
            // Unlike ringing, off-hook leaves isFinish unchanged, so an outgoing call started
            // after a finished one still shows isFinish true until a ring arrives.
            TelephonyManager.CALL_STATE_OFFHOOK -> {// 通话中
                isCalling = true
                CallCardManager.setCalling(true)
            }
        }
    }



}
