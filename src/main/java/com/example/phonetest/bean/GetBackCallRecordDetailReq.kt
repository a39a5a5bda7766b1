/*
 * Carries one required backup record Id, with no default value.
 */
package com.example.phonetest.bean

data class GetBackCallRecordDetailReq(
    var Id: Int //手机备份记录Id
)
