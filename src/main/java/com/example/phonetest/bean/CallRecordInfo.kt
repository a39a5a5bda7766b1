/*
 * Plain record of one call's status, duration, number and start and end times, with status
 * defaulting to 1 and no serialization annotations.
 */
package com.example.phonetest.bean

data class CallRecordInfo(
    var CallStatus: Int = 1,
    var Duration: Int,// 时长
    var Mobile: String,
    var StartTime: String,// 开始时间
    var EndTime: String// 结束时间
)
