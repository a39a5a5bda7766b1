/*
 * Both filters are read-only and default to null when not given.
 */
package com.example.phonetest.bean

data class GetCustomerListReq(
    val KeyWord: String? = null, // 关键字
    val LabelId:Int?=null//标签id，搜索标签下的客户
)
