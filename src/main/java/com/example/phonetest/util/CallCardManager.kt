package com.example.phonetest.util

import com.example.phonetest.Constacts
import com.tencent.mmkv.MMKV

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
}
