/*
 * Small shared helpers: a company switch for masking phone numbers, phone masking, minute-level
 * date formatting, info logging, and days left until an expiry date.
 */
package com.example.phonetest.ext

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonExt {
    /**
     * 公司配置：是否隐藏客户号码，默认隐藏
     */
    var hiddenMobile: Boolean = true
}

/**
 * 隐藏号码中间部分，长度不变，如 13812345678 -> 138****5678；公司配置不隐藏时原样返回
 */
fun String.hidePhone(): String {
    if (!CommonExt.hiddenMobile || length <= 7) return this
    // Keeps the first 3 and last 4 characters, so 7 or fewer are unchanged and an 8-character
    // string gets one star.
    return replaceRange(3, length - 4, "*".repeat(length - 7))
}

/**
 * 格式化到分钟，如 2021-06-01 09:30
 */
fun Date.formatMin(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(this)

/**
 * Null is logged as "null".
 */
fun logI(msg: Any?, tag: String = "phonetest") {
    Log.i(tag, msg.toString())
}

/**
 * 从今天到到期日（yyyy-MM-dd 开头的时间）的整天数；无法解析或已过期返回 null
 */
fun calculateRemainedDay(expirationTime: String): Int? {
    // Strict parsing rejects dates such as month 13; parse reads only the leading date, so any
    // time after it is ignored.
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply { isLenient = false }
    val endDay = try {
        format.parse(expirationTime)
    } catch (e: ParseException) {
        null
    } ?: return null
    // Formatting and reparsing cuts today to midnight, so both dates are whole days.
    val today = format.parse(format.format(Date()))!!
    // Rounding absorbs a one-hour daylight-saving shift; for example, tomorrow gives 1.
    val days = Math.round((endDay.time - today.time) / (24 * 60 * 60 * 1000.0)).toInt()
    // Today gives 0, and a past date gives null.
    return if (days < 0) null else days
}
