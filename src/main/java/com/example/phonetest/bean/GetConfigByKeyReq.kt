package com.example.phonetest.bean

/**
 * 按照key获取配置文件
 */
data class GetConfigByKeyReq(
    var Key: String
)
