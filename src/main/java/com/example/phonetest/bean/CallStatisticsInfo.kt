package com.example.phonetest.bean

/**
 * Every counter defaults to zero, so the class can be built with no arguments and any field the
 * source leaves out reads as zero rather than null.
 */
data class CallStatisticsInfo(
    var MonthCallbackConnectCount: Int = 0,
    var MonthCallbackTalkTime: Int = 0,
    var MonthConnectCount: Int = 0,
    var MonthCount: Int = 0,
    var MonthTalkTime: Int = 0,
    var MonthTotal: Int = 0,
    var TodayCallbackConnectCount: Int = 0,
    var TodayCallbackTalkTime: Int = 0,
    var TodayConnectCount: Int = 0,
    var TodayCount: Int = 0,
    var TodayTalkTime: Int = 0,
    var TodayTotal: Int = 0,
    var WeekCallbackConnectCount: Int = 0,
    var WeekCallbackTalkTime: Int = 0,
    var WeekConnectCount: Int = 0,
    var WeekCount: Int = 0,
    var WeekTalkTime: Int = 0,
    var WeekTotal: Int = 0
)
