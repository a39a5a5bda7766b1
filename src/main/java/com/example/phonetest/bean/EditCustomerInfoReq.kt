package com.example.phonetest.bean

/**
 * 编辑客户资料传递的实体
 *
 * @param Id 客户ID
 * @param Mobile 客户电话
 * @param Name 客户名称
 * @param Remark 备注
 */
data class EditCustomerInfoReq(
  var Id: Int,
  var Mobile: String,
  var Name: String,
  var Remark: String? = null
)
