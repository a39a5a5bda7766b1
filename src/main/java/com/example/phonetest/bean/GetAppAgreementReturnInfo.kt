package com.example.phonetest.bean

/**
 * App协议
 */
data class GetAppAgreementReturnInfo(
    var Key: String? = null,
    var Value: String? = null
)
