package com.example.phonetest.bean

/**
 * 删除客户标签的请求参数
 */
data class DeleteCustomerLabelReq(
  var CustomerId: Int,
  var LabelId: Int

)
