package com.example.phonetest.bean

/**
 * Key and Value default to empty strings, yet both stay nullable.
 */
data class GetConfigByKeyReturnInfo(
    var Key: String? = "", //key
    var Value: String? = "" //value
)
