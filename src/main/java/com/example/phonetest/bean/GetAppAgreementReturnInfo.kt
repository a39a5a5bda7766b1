package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * App协议
 */
data class GetAppAgreementReturnInfo(
    var Key: String? = null,
    @SerializedName("Value") var value: String? = null
)
