package com.example.phonetest.util

import com.example.phonetest.Constacts
import com.tencent.mmkv.MMKV

/**
 * 当前账号与录音存储路径
 */
object RecordManager {

    /**
     * 当前登录的账号，未登录时为 ""；本地保存的键都以它加 "_" 开头
     */
    @get:JvmName("currentAccountProperty")
    val currentAccount: String
        get() = PreferenceUtil.getUserInfo()?.account ?: ""

    fun getCurrentAccount(): String = currentAccount

    /**
     * 保存当前账号的录音文件存储路径
     */
    fun setStoragePath(path: String) {
        MMKV.defaultMMKV().putString(getCurrentAccount() + "_" + Constacts.RECORD_STORAGE_PATH, path)
    }
}
