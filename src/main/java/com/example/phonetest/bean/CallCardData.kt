/*
 * One callback plan row: time range and phone range from the constructor, plus an optional preset
 * number and its time range.
 */
package com.example.phonetest.bean

/**
 * 回拨套餐
 */
data class CallCardData(
    var rangeStartTime: String?,
    var rangeEndTime: String?,
    var rangeStartPhone: String?,
    var rangeEndPhone: String?
) {
    /**
     * Null or empty hides the preset line in CallBackPlanAdapter.
     */
    var callbackYsMobile: String? = null
    var ysRangeStartTime: String? = null
    var ysRangeEndTime: String? = null
}
