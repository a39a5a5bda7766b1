package com.example.phonetest.bean

/**
 * One group entry carrying its name, Id, remaining count and total.
 */
data class GetGroupListReturnInfo(
    var GroupName: String,
    var Id: Int,
    var RemainingNum: Int,
    var Total: Int
)
