/*
 * Holds a record time and remark; CustomerId stays null unless set.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson maps the RecordTime and Remark JSON keys onto lowercase properties.
 */
data class FollowupListInfo(
    @SerializedName("RecordTime") var recordTime: String,
    @SerializedName("Remark") var remark: String,
    var CustomerId: Int?=null// 可选的属性
)
