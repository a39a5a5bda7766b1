package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * Key and value default to empty strings, yet both stay nullable.
 */
data class GetConfigByKeyReturnInfo(
    var Key: String? = "", //key
    @SerializedName("Value") var value: String? = "" //value
)
