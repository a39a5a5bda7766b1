/*
 * Customer id, page index and page size, all three required.
 */
package com.example.phonetest.bean

data class GetFollowupListReq(
    var CustomerId: Int,
    var PageIndex: Int,
    var PageSize: Int
)
