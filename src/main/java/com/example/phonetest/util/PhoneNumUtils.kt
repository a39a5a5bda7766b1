package com.example.phonetest.util

/**
 * 手机号校验
 */
object PhoneNumUtils {

    /**
     * 11 位、以 1 开头的中国大陆手机号
     */
    @JvmStatic
    fun isMobileNumber(mobile: String?): Boolean =
        mobile != null && Regex("^1\\d{10}$").matches(mobile)
}
