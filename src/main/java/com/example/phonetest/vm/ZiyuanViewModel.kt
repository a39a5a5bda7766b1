/*
 * Tracks a selected resource group, the resources loaded for it, and the overall resource counts.
 * getGroupList selects the first group when none is selected, chooseGroup switches group, and
 * refresh and loadMore page through its resources using the sortNum the server returns as the
 * cursor. skip and joinCustomer drop a resource from the list and lower the group's remaining
 * count once the server accepts. Requests go through request, which runs them on the IO
 * dispatcher, toasts server failures and reports exceptions on loadFinish.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.CompanyResourceInfo
import com.example.phonetest.bean.CompanyResourceNumber
import com.example.phonetest.bean.GetCompanyResourceListReq
import com.example.phonetest.bean.GetGroupListReturnInfo
import com.example.phonetest.bean.JoinCustomerReq
import com.example.phonetest.bean.Resp
import com.example.phonetest.bean.SkipCompanyResourceReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 资源：选中的分组（含总数、剩余数），分组下的资源（按最后一条的 sortNum 分页），全部资源的总数与剩余数
 */
class ZiyuanViewModel : ViewModel() {

    val groupData = MutableLiveData<GetGroupListReturnInfo?>()

    val resourceListData = MutableLiveData<List<CompanyResourceInfo>>()

    val numberData = MutableLiveData<CompanyResourceNumber>()

    /** 一次加载结束（刷新或加载更多），成功与否 */
    val loadFinish = MutableLiveData<Boolean>()

    private var lastSortNum = 0

    private val pageSize = 10

    /**
     * 没有选中分组时取第一个分组，再刷新
     */
    fun getGroupList() {
        // With a group already selected, this refreshes that group instead of selecting the first
        // one again.
        if (groupData.value != null) return refresh()
        request {
            val resp = ApiService.get().getGroupList()
            if (resp.isSuccess()) {
                groupData.postValue(resp.data?.firstOrNull())
                // When there are no groups the resource list is emptied; loadFinish is not posted
                // on this path.
                resp.data?.firstOrNull()?.let { load(it, 0) } ?: resourceListData.postValue(arrayListOf())
            }
            resp
        }
    }

    fun chooseGroup(group: GetGroupListReturnInfo) {
        // setValue, so the main thread; refresh reads the new group right away.
        groupData.value = group
        refresh()
    }

    fun refresh() {
        // Without a group, the load is reported as finished and failed at once.
        val group = groupData.value ?: return loadFinish.postValue(false)
        request { load(group, 0) }
    }

    fun loadMore() {
        val group = groupData.value ?: return loadFinish.postValue(false)
        request { load(group, lastSortNum) }
    }

    /** 跳过：成功后资源离开列表 */
    fun skip(resource: CompanyResourceInfo) {
        request { remove(resource, ApiService.get().skipCompanyResource(SkipCompanyResourceReq(resource.Id))) }
    }

    /** 加入客户：成功后资源离开列表，成为本账号的客户 */
    fun joinCustomer(resource: CompanyResourceInfo) {
        request {
            remove(resource, ApiService.get().joinCustomer(
                JoinCustomerReq(resource.Id, resource.mobile, resource.name, resource.remark)
            ))
        }
    }

    private suspend fun load(group: GetGroupListReturnInfo, after: Int): Resp<*> {
        val resp = ApiService.get().getCompanyResourceList(GetCompanyResourceListReq(group.Id, after, pageSize))
        if (resp.isSuccess()) {
            // Cursor for the next loadMore; if the server sends none, the same cursor is used
            // again.
            lastSortNum = resp.LastSortNum ?: after
            val list = resp.data ?: arrayListOf()
            // A cursor of 0 means a fresh load and replaces the list; any other appends, e.g. 10
            // loaded plus 10 more gives 20.
            resourceListData.postValue(if (after == 0) list else resourceListData.value.orEmpty() + list)
            groupData.postValue(group.copy(remainingNum = resp.RemainingNum ?: 0, total = resp.Total ?: 0))
            // Counts are fetched after every successful page; only their data is checked, and null
            // data posts nothing.
            ApiService.get().getCompanyResourceNumber().data?.let { numberData.postValue(it) }
        }
        loadFinish.postValue(resp.isSuccess())
        return resp
    }

    private suspend fun remove(resource: CompanyResourceInfo, resp: Resp<*>): Resp<*> {
        if (resp.isSuccess()) {
            resourceListData.postValue(resourceListData.value.orEmpty().filter { it.Id != resource.Id })
            groupData.value?.let { group ->
                groupData.postValue(group.copy(remainingNum = group.remainingNum - 1))
            }
            ApiService.get().getCompanyResourceNumber().data?.let { numberData.postValue(it) }
        }
        return resp
    }

    /** 在 IO 线程请求，失败时吐司服务器消息 */
    private fun request(block: suspend () -> Resp<*>) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = block()
                if (!resp.isSuccess()) toast(resp.msg)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including from skip or joinCustomer, reports loadFinish as false.
                loadFinish.postValue(false)
            }
        }
    }
}
