/*
 * Per-group name, remaining count and total; Gson maps capitalised keys, Id keeps its name.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

data class GetGroupListReturnInfo(
    @SerializedName("GroupName") var groupName: String,
    var Id: Int,
    @SerializedName("RemainingNum") var remainingNum: Int,
    @SerializedName("Total") var total: Int
)
