/*
 * Customer request fields; Mobile and Name have no defaults, so callers must always supply them.
 */
package com.example.phonetest.bean

data class JoinCustomerReq(
    var Id: Int? = null,
    var Mobile: String,
    var Name: String,
    var Remark: String? = null,
    var FollowupRecords: MutableList<FollowupListInfo>? = null,
    var LabelIds: MutableList<Int>? = null,
)
