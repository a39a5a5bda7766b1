package com.example.phonetest.bean

/**
 *用户信息
 */
data class LoginReq (
    var Account:String? = null,
    var Password:String? = null,
    var AppVersion:String? = null,
    var MobileType:String? = null,
    var MobileVersion:String? = null
)
