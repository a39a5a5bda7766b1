/*
 * Pages by the last item's sortNum rather than an index; no defaults.
 */
package com.example.phonetest.bean

data class GetCompanyResourceListReq(
    var CompanyGroupId: Int,//所属公司组
    var LastSortNum: Int,//最后一条的sortNum
    var PageSize: Int//每页数量
)
