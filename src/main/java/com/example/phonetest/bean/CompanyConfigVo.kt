package com.example.phonetest.bean

/**
 * HiddenMobile defaults to true when omitted, yet it can still be set to null.
 */
data class CompanyConfigVo(
    var HiddenMobile: Boolean? = true,
    var Id: Int? = null
)
