package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * hiddenMobile defaults to true when omitted, yet it can still be set to null.
 */
data class CompanyConfigVo(
    @SerializedName("HiddenMobile") var hiddenMobile: Boolean? = true,
    var Id: Int? = null
)
