/*
 * Loads one customer's details and follow-up records for the detail screen, each request on the IO
 * dispatcher with results posted to public LiveData. Adding a follow-up chains into a fresh load
 * of the records, so planData observers see the new record only after the server has accepted it.
 * Server failures are toasted and exceptions only printed, leaving both LiveData unchanged.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.AddFollowUpReq
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.bean.FollowupListInfo
import com.example.phonetest.bean.GetCustomerListReq
import com.example.phonetest.bean.GetFollowupListReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 客户详情：客户资料和跟进记录
 */
class CustomerDetailViewModel : ViewModel() {

    val customerInfo = MutableLiveData<CustomerInfo>()
    val planData = MutableLiveData<List<FollowupListInfo>>()

    /**
     * 重新取客户资料（编辑后回到详情时），没有单个客户的接口，从客户列表中按 id 找
     */
    fun getCustomerInfo(customerId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getCustomerList(GetCustomerListReq())
                if (resp.isSuccess()) {
                    // If data is null or no customer has this id, nothing is posted and the
                    // earlier info stays on screen.
                    resp.data?.firstOrNull { it.id == customerId }?.let { customerInfo.postValue(it) }
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun getPlanList(customerId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first page is fetched, at most 100 records; any beyond that are not
                // shown.
                val resp = ApiService.get().getFollowupList(GetFollowupListReq(customerId, PAGE_INDEX, PAGE_SIZE))
                if (resp.isSuccess()) {
                    planData.postValue(resp.data ?: arrayListOf())
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * time 形如 yyyy-MM-dd HH:mm；成功后重新取跟进记录
     */
    fun addPlan(customerId: Int, time: String, plan: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().addFollowUp(AddFollowUpReq(customerId, time, plan))
                if (resp.isSuccess()) {
                    // getPlanList starts its own coroutine, so this one ends without waiting for
                    // the refreshed list.
                    getPlanList(customerId)
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val PAGE_INDEX = 1
        private const val PAGE_SIZE = 100
    }
}
