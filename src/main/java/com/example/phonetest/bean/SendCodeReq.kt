/*
 * Request body asking the server to send a code to a mobile number.
 */
package com.example.phonetest.bean

data class SendCodeReq(
        var AppVersion: String? = null,
        var Mobile: String? = null,
        var MobileType: String? = null,
        var MobileVersion: String? = null
)
