package com.example.phonetest.bean

/**
 *模式链接
 */
data class ModeInfoUrl(
    var bmdk:String? = null,
    var dxhb:String? = null,
    var hjzy:String? = null,
    var lxwm:String? = null,
)
