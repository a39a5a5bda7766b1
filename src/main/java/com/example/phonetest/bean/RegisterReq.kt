/*
 * Request body for registering a mobile number with a password and code.
 */
package com.example.phonetest.bean

data class RegisterReq(
        var AppVersion: String? = null,
        var Code: String? = null,
        var Mobile: String? = null,
        var MobileType: String? = null,
        var MobileVersion: String? = null,
        var Password: String? = null
)
