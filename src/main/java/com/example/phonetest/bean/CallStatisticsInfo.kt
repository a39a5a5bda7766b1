/*
 * Holds call statistics that Gson fills from JSON, with each PascalCase key mapped to a camelCase
 * property through @SerializedName. The same six counters repeat for today, week and month.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson uses that
 * constructor, so a key missing from the JSON leaves its field at 0.
 */
data class CallStatisticsInfo(
    @SerializedName("MonthCallbackConnectCount") var monthCallbackConnectCount: Int = 0,
    @SerializedName("MonthCallbackTalkTime") var monthCallbackTalkTime: Int = 0,
    @SerializedName("MonthConnectCount") var monthConnectCount: Int = 0,
    @SerializedName("MonthCount") var monthCount: Int = 0,
    @SerializedName("MonthTalkTime") var monthTalkTime: Int = 0,
    @SerializedName("MonthTotal") var monthTotal: Int = 0,
    @SerializedName("TodayCallbackConnectCount") var todayCallbackConnectCount: Int = 0,
    @SerializedName("TodayCallbackTalkTime") var todayCallbackTalkTime: Int = 0,
    @SerializedName("TodayConnectCount") var todayConnectCount: Int = 0,
    @SerializedName("TodayCount") var todayCount: Int = 0,
    @SerializedName("TodayTalkTime") var todayTalkTime: Int = 0,
    @SerializedName("TodayTotal") var todayTotal: Int = 0,
    @SerializedName("WeekCallbackConnectCount") var weekCallbackConnectCount: Int = 0,
    @SerializedName("WeekCallbackTalkTime") var weekCallbackTalkTime: Int = 0,
    @SerializedName("WeekConnectCount") var weekConnectCount: Int = 0,
    @SerializedName("WeekCount") var weekCount: Int = 0,
    @SerializedName("WeekTalkTime") var weekTalkTime: Int = 0,
    @SerializedName("WeekTotal") var weekTotal: Int = 0
)
