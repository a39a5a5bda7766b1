/*
 * Page index and size, both zero unless the caller sets them.
 */
package com.example.phonetest.bean

data class GetCallListReq(
    var PageIndex: Int = 0,
    var PageSize: Int = 0
)
