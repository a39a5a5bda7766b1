package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * 登录用户信息
 */
data class UserInfo(
    @SerializedName("Account") var account: String? = null,
    @SerializedName("Token") var token: String? = null,
    @SerializedName("ExpirationTime") var expirationTime: String? = null,//到期时间
    @SerializedName("BindMobile1") var bindMobile1: String? = null,//白名单卡1
    @SerializedName("BindMobile2") var bindMobile2: String? = null,//白名单卡2
    @SerializedName("BindCallbackMobile") var bindCallbackMobile: String? = null,//回拨号码
    @SerializedName("BindCallbackShowMobile") var bindCallbackShowMobile: String? = null,//回拨显示号码
    @SerializedName("CallbackCleanTime") var callbackCleanTime: String? = null,//回拨清零时间
    @SerializedName("CallbackMinutesRemaining") var callbackMinutesRemaining: String? = null//回拨剩余分钟
)
