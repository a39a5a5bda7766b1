package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 *用户信息
 */
data class LoginReq (
    var Account:String? = null,
    var Password:String? = null,
    @SerializedName("AppVersion") var appVersion:String? = null,
    @SerializedName("MobileType") var mobileType:String? = null,
    @SerializedName("MobileVersion") var mobileVersion:String? = null
)
