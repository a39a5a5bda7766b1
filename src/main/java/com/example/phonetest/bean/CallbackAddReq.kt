/*
 * Pairs a required mobile number with an optional resource id.
 */
package com.example.phonetest.bean

data class CallbackAddReq(
    var CompanyResourcesId: Int? = null,
    var Mobile: String
)
