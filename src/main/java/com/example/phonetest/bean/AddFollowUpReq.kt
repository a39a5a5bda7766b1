/*
 * Carries a customer ID, a record time and a remark; the time is a plain string with no format
 * check.
 */
package com.example.phonetest.bean

data class AddFollowUpReq(var CustomerId: Int, var RecordTime: String, var Remark: String)
