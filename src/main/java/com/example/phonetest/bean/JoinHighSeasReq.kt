package com.example.phonetest.bean

/**
 *加入客户池公海
 */
data class JoinHighSeasReq(
    val Id:Int,//客户id
    val TagId:Int? = 0,//标签id
    val CallRemark:String? = "",//通话备注
)
