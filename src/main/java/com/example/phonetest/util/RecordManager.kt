/*
 * Reads and writes the current account's recording settings in MMKV, each under a key made from
 * the account and the setting name. Every call re-reads the saved user, so after an account switch
 * the same getters return that account's values. SyncRecordService and CheckRecordStorageService
 * use these settings to decide whether to upload and prune.
 */
package com.example.phonetest.util

import com.example.phonetest.Constacts
import com.tencent.mmkv.MMKV

/**
 * 当前账号与录音设置：录音开关、云端开关、存储路径、存储空间上限和保存时长，都按账号保存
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
     * Account u1 and name x give the key u1_x.
     */
    private fun key(name: String) = getCurrentAccount() + "_" + name

    /**
     * 保存当前账号的录音文件存储路径
     */
    fun setStoragePath(path: String) {
        // Builds the same key that key() would.
        MMKV.defaultMMKV().putString(getCurrentAccount() + "_" + Constacts.RECORD_STORAGE_PATH, path)
    }

    /**
     * 当前账号的录音文件存储路径，未选择时为 null
     */
    fun getStoragePath(): String? = MMKV.defaultMMKV().getString(key(Constacts.RECORD_STORAGE_PATH), null)

    /**
     * 是否开启通话录音，未设置时为关闭
     */
    fun isRecordOpen(): Boolean = MMKV.defaultMMKV().getBoolean(key(Constacts.RECORD_OPEN), false)

    fun setRecordOpen(open: Boolean) {
        MMKV.defaultMMKV().putBoolean(key(Constacts.RECORD_OPEN), open)
    }

    /**
     * 录音是否上传云端，未设置时为关闭
     */
    fun isCloudOpen(): Boolean = MMKV.defaultMMKV().getBoolean(key(Constacts.RECORD_CLOUD), false)

    fun setCloudOpen(open: Boolean) {
        MMKV.defaultMMKV().putBoolean(key(Constacts.RECORD_CLOUD), open)
    }

    /**
     * 录音存储空间上限（GB），-1 为无限制，未设置时为 -1
     */
    fun getStorageSize(): Int = MMKV.defaultMMKV().getInt(key(Constacts.RECORD_STORAGE_SIZE), -1)

    /**
     * CheckRecordStorageService treats any value of 0 or less as no limit, the default -1
     * included; the same holds for the storage time.
     */
    fun setStorageSize(size: Int) {
        MMKV.defaultMMKV().putInt(key(Constacts.RECORD_STORAGE_SIZE), size)
    }

    /**
     * 录音保存时长（天），-1 为无限制，未设置时为 -1
     */
    fun getStorageTime(): Int = MMKV.defaultMMKV().getInt(key(Constacts.RECORD_STORAGE_TIME), -1)

    fun setStorageTime(days: Int) {
        MMKV.defaultMMKV().putInt(key(Constacts.RECORD_STORAGE_TIME), days)
    }
}
