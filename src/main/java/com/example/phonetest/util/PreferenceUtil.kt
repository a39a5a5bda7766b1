package com.example.phonetest.util

import com.example.phonetest.bean.UserInfo
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * 登录用户信息的本地保存：以 JSON 存在 MMKV.defaultMMKV() 中
 */
object PreferenceUtil {

    private const val USER_INFO = "USER_INFO"

    private val gson = Gson()

    /**
     * Property form of getUserInfo()/setUserInfo(); the JVM names keep it apart from those two
     * functions.
     */
    var userInfo: UserInfo?
        @JvmName("userInfoProperty") get() = getUserInfo()
        @JvmName("userInfoProperty") set(value) = setUserInfo(value)

    /**
     * 读取保存的用户信息，没有保存时为 null
     */
    fun getUserInfo(): UserInfo? {
        val json = MMKV.defaultMMKV().getString(USER_INFO, null)
        // An empty stored string counts as not saved.
        if (json.isNullOrEmpty()) return null
        // Parsed anew on every call, so changes to the returned object are not kept until
        // setUserInfo.
        return gson.fromJson(json, UserInfo::class.java)
    }

    /**
     * 保存用户信息，null 清除
     */
    fun setUserInfo(info: UserInfo?) {
        MMKV.defaultMMKV().putString(USER_INFO, info?.let { gson.toJson(it) })
    }

    /**
     * 用服务端返回的新用户信息替换已保存的，token 保留已保存的；null 时不变
     */
    fun updateUserInfo(info: UserInfo?) {
        if (info == null) return
        // The saved token is kept so that ApiService's Token header survives the refresh.
        info.token = getUserInfo()?.token
        setUserInfo(info)
    }
}
