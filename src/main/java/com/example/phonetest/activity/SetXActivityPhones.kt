package com.example.phonetest.activity

import android.text.TextUtils
import com.example.phonetest.Constacts
import com.example.phonetest.bean.CheckMobileReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.RecordManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 校验手机号并保存到 KV
 */
suspend fun SetXActivity.checkAndSavePhones(
        strPhone1: String,
        strPhone2: String,
        strYanshi: String,
        intHuanka: Ref.IntRef
) {
    // 校验卡号（仅在 cardMode == 1 时）
    if (cardMode == 1) {
        // A blank number skips the remote check, so its result stays null and no prompt is shown
        // for it.
        val error1 =
            if (strPhone1.isNotBlank()) {
                ApiService.get().checkMobile(CheckMobileReq(strPhone1))
            } else null
        val error2 =
            if (strPhone2.isNotBlank()) {
                ApiService.get().checkMobile(CheckMobileReq(strPhone2))
            } else null

        if (error1 != null) {
            if (!error1.isSuccess) {
                // 卡1请求失败时仅提示，不中断后续校验与保存
                withContext(Dispatchers.Main) { onPhone1Failed(error1) }
            } else if (error1.data != true) {
                // A successful check whose data is not true stops here, before anything is saved.
                withContext(Dispatchers.Main) { onPhone1Unconfirmed(error1) }
                return
            }
        }
        if (error2 != null) {
            if (!error2.isSuccess) {
                withContext(Dispatchers.Main) { onPhone2Failed(error2) }
                // Unlike card 1, a failed request for card 2 returns, so nothing is saved.
                return
            }
            if (error2.data != true) {
                withContext(Dispatchers.Main) { onPhone2Unconfirmed(error2) }
                return
            }
        }
    }

    // strYanshi 解析（空或负数时默认 5）
    val strYan =
            if (TextUtils.isEmpty(strYanshi)) 5
            else {
                val v = strYanshi.toInt()
                // A negative delay falls back to 5, while zero is kept.
                if (v < 0) 5 else v
            }

    // -1 is stored as 0, so the saved position is never -1.
    if (callPosition == -1) callPosition = 0

    if (cardMode == 1) {
        // Each key is prefixed with the current account and "_", so every account keeps separate
        // settings.
        kv.putString(RecordManager.currentAccount + "_" + Constacts.PHONE1, strPhone1)
        kv.putString(RecordManager.currentAccount + "_" + Constacts.PHONE2, strPhone2)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.HUANKA, intHuanka.element)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.SELECTID, selectId)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.YANSHI, strYan)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.CALL_POSITION, callPosition)
    } else {
        // Other modes write the BIND_ keys and leave the stored phone numbers untouched.
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_HUANKA, intHuanka.element)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_SELECTID, selectId)
        kv.putInt(RecordManager.currentAccount + "_" + Constacts.BIND_YANSHI, strYan)
        kv.putInt(
                RecordManager.currentAccount + "_" + Constacts.BIND_CALL_POSITION,
                callPosition
        )
    }
    // Card mode is written in both branches so a later read knows which key set applies.
    kv.putInt(RecordManager.currentAccount + "_" + Constacts.CARD_MODE, cardMode)

    // Runs on the main thread, only after every write above.
    withContext(Dispatchers.Main) { onPhoneSettingsSaved() }
}
