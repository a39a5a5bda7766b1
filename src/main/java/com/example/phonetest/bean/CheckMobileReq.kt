/*
 * Wraps one read-only mobile number for a request.
 */
package com.example.phonetest.bean

data class CheckMobileReq(
    val Mobile: String
)
