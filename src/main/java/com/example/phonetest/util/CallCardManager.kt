/*
 * Holds the current account's dialing setup and places calls through it. init() caches the card
 * mode and its numbers from MMKV and the saved user. getCardStatus, getCallSlot and call use that
 * cache, so init must run after login or an account change. Before init, the mode is 1 with no
 * numbers, so call refuses. call() dials through the chosen SIM slot or asks the server for a
 * callback. A PhoneListen registered just before turns the finished call into a CallInfo, which is
 * posted on EventBus, reported to the server and handed to SyncRecordService.
 */
package com.example.phonetest.util

import android.content.Context
import android.provider.CallLog
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.example.phonetest.Constacts
import com.example.phonetest.activity.callPhone
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.CallbackAddReq
import com.example.phonetest.callback.PhoneListen
import com.example.phonetest.dialog.CallDialog
import com.example.phonetest.http.ApiService
import com.example.phonetest.service.SyncRecordService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 当前账号的拨号卡设置：卡模式及该模式下的号码，通话状态
 */
object CallCardManager {

    val kv: MMKV
        get() = MMKV.defaultMMKV()

    // 卡位模式 1：普通  2：白名单  3：电信回拨；对外通过 getCardMode() 读取
    private var cardMode = 1
    private var phone1: String? = null
    private var phone2: String? = null

    @Volatile
    private var calling = false

    /**
     * 读取当前账号的卡模式及该模式的号码：模式 1 用保存的卡号，模式 2 用用户信息中的白名单号码，
     * 模式 3 用用户信息中的回拨号码
     */
    fun init() {
        val prefix = RecordManager.getCurrentAccount() + "_"
        val userInfo = PreferenceUtil.getUserInfo()
        cardMode = getCardMode()
        when (cardMode) {
            1 -> {
                phone1 = kv.getString(prefix + Constacts.PHONE1, "")
                phone2 = kv.getString(prefix + Constacts.PHONE2, "")
            }
            2 -> {
                phone1 = userInfo?.bindMobile1
                phone2 = userInfo?.bindMobile2
            }
            else -> {
                phone1 = userInfo?.bindCallbackShowMobile
                phone2 = null
            }
        }
    }

    /**
     * 当前账号保存的卡模式，未保存时为 1（普通）
     */
    fun getCardMode(): Int =
        kv.getInt(RecordManager.getCurrentAccount() + "_" + Constacts.CARD_MODE, 1)

    /**
     * 当前卡模式是否已开通可用：普通模式要有保存的卡号，白名单模式要有绑定的白名单卡，回拨模式要有回拨显示号码
     */
    fun getCardStatus(): Boolean {
        val userInfo = PreferenceUtil.getUserInfo()
        return when (cardMode) {
            1 -> !phone1.isNullOrEmpty() || !phone2.isNullOrEmpty()
            2 -> !userInfo?.bindMobile1.isNullOrEmpty() || !userInfo?.bindMobile2.isNullOrEmpty()
            else -> !userInfo?.bindCallbackShowMobile.isNullOrEmpty()
        }
    }

    fun setCalling(calling: Boolean) {
        this.calling = calling
    }

    private var phoneListen: PhoneListen? = null

    /**
     * 当前卡模式所选的拨出卡位：0 卡1，1 卡2；回拨模式为 0
     */
    fun getCallSlot(): Int {
        val prefix = RecordManager.getCurrentAccount() + "_"
        // Mode 2 keeps its slot under a separate key from modes 1 and 3. Any stored value other
        // than 1 gives slot 0, and mode 3 is always 0: mode 1 with 1 stored gives 1, while mode 3
        // with 1 stored gives 0.
        val position = kv.getInt(prefix + if (cardMode == 2) Constacts.BIND_CALL_POSITION else Constacts.CALL_POSITION, 0)
        return if (cardMode != 3 && position == 1) 1 else 0
    }

    /**
     * 拨号卡标签（拨打、资源页卡共用）：回拨模式为电信回拨，其余为所选卡位
     */
    fun getCallCardText(): String =
        if (getCardMode() == 3) "拨号卡：电信回拨" else "拨号卡：卡${getCallSlot() + 1}"

    /**
     * 按当前卡模式拨打 mobile（各界面共用）；卡模式未开通时只提示并返回 false。回拨模式向服务器申请回拨，受理后显示
     * 等待回拨来电的弹框；其余模式用所选卡拨出（callPhone）。拨打期间 PhoneListen 监听通话状态，挂断后本次通话的
     * CallInfo 上传服务器并经 EventBus 发出
     */
    fun call(activity: FragmentActivity, mobile: String, companyResourcesId: Int? = null): Boolean {
        if (!getCardStatus()) {
            toast("当前拨号模式未开通，请先在设置中配置")
            return false
        }
        val slotId = getCallSlot()
        // The listener starts before dialing so the call's state changes are caught. The outgoing
        // number recorded is phone2 for slot 1 and phone1 otherwise; in mode 3 that is the
        // callback display number.
        listenCall(activity.applicationContext, mobile, if (slotId == 1) phone2 else phone1, companyResourcesId)
        if (cardMode == 3) {
            // The request runs off the main thread, and the dialog or toast is shown back on it. A
            // thrown error is only printed, and call has already returned true.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    val resp = ApiService.get().callbackAdd(CallbackAddReq(companyResourcesId, mobile))
                    withContext(Dispatchers.Main) {
                        if (resp.isSuccess()) CallDialog().show(activity.supportFragmentManager, "CallDialog") else toast(resp.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            activity.callPhone(mobile, slotId)
        }
        return true
    }

    /**
     * 注册 PhoneListen，通话结束时注销，并按通话记录里本次拨打后的最新一条生成 CallInfo（通话时长大于 0 为接通）
     */
    private fun listenCall(context: Context, mobile: String, outMobile: String?, companyResourcesId: Int?) {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Keeps one listener active: a previous one still waiting for hang-up is detached first.
        phoneListen?.let { telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE) }
        // Taken before dialing and used to find this call in the call log.
        val placedAt = System.currentTimeMillis()
        val listen = PhoneListen(context)
        listen.onStopCallBack = {
            telephonyManager.listen(listen, PhoneStateListener.LISTEN_NONE)
            phoneListen = null
            var start = placedAt
            var duration = 0
            try {
                // The newest call-log entry at or after placedAt gives the real start and
                // duration. With no entry or a failed query, start stays placedAt and duration
                // stays 0.
                context.contentResolver.query(
                    CallLog.Calls.CONTENT_URI, arrayOf(CallLog.Calls.DATE, CallLog.Calls.DURATION),
                    CallLog.Calls.DATE + " >= ?", arrayOf(placedAt.toString()), CallLog.Calls.DATE + " DESC"
                )?.use {
                    if (it.moveToFirst()) {
                        start = it.getLong(0)
                        // A start of 12:00:00 with 65 seconds gives an end of 12:01:05 and status
                        // 2. Duration 0 gives status 1 and an end at hang-up time.
                        duration = it.getInt(1)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val end = if (duration > 0) start + duration * 1000L else System.currentTimeMillis()
            val callInfo = CallInfo(
                if (duration > 0) 2 else 1, duration, format.format(Date(end)), mobile,
                outMobile ?: "", format.format(Date(start)), companyResourcesId
            )
            EventBus.getDefault().post(callInfo)
            GlobalScope.launch(Dispatchers.IO) {
                // 服务器没有记下的通话不带 recordId，同步录音时再报
                val recordId = try {
                    // The Id is null on a failure or a null reply. SyncRecordService then stores
                    // the call without a recordId and reports it on a later pass.
                    ApiService.get().addCallRecord(callInfo).data
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                SyncRecordService.start(context, callInfo, recordId)
            }
        }
        // Kept so the next call can detach it if this one never reported hang-up.
        phoneListen = listen
        telephonyManager.listen(listen, PhoneStateListener.LISTEN_CALL_STATE)
    }
}
