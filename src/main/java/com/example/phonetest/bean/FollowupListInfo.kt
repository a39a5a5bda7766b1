package com.example.phonetest.bean

/**
 * One follow-up record; CustomerId defaults to null so it may be omitted.
 */
data class FollowupListInfo(
    var RecordTime: String,
    var Remark: String,
    var CustomerId: Int?=null// 可选的属性
)
