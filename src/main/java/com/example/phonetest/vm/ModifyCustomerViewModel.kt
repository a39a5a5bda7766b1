/*
 * Backs the add/edit customer screen. isAdd and customerInfo decide the mode on every call: when
 * isAdd is true or there is no customer id, label and follow-up changes only update the local
 * LiveData and save sends them all with the new customer; otherwise each change is its own request
 * and the LiveData changes only after the server accepts it. Server messages and exception
 * messages both go to errorMessage. The screen must set isAdd and customerInfo before the first
 * change.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.AddCustomerLabelReq
import com.example.phonetest.bean.AddFollowUpReq
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.bean.DeleteCustomerLabelReq
import com.example.phonetest.bean.EditCustomerInfoReq
import com.example.phonetest.bean.FollowupListInfo
import com.example.phonetest.bean.GetFollowupListReq
import com.example.phonetest.bean.JoinCustomerReq
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.http.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 添加/编辑客户。添加时标签和跟进记录先留在本地，保存时一起提交；
 * 编辑时标签和跟进记录逐条提交到服务器。
 */
class ModifyCustomerViewModel : ViewModel() {

    var customerInfo: CustomerInfo? = null
    var isAdd = false

    val labelData = MutableLiveData<List<LabelStatisticInfo>>()
    val planData = MutableLiveData<List<FollowupListInfo>>()
    val errorMessage = MutableLiveData<String?>()

    /**
     * 保存成功才发出
     */
    val saveSuccessFlag = MutableLiveData<Boolean>()

    fun delLabel(label: LabelStatisticInfo) {
        val customerId = customerInfo?.id
        if (isAdd || customerId == null) {
            // Local mode uses setValue, which must run on the main thread; the new list is visible
            // at once to the next call.
            labelData.value = labelData.value.orEmpty().filter { it.id != label.id }
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().deleteCustomerLabel(DeleteCustomerLabelReq(customerId, label.id))
                if (resp.isSuccess()) {
                    // The filter reads labelData.value when the response arrives, so labels added
                    // in the meantime are kept.
                    labelData.postValue(labelData.value.orEmpty().filter { it.id != label.id })
                } else {
                    errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
            }
        }
    }

    /**
     * 已有的标签不重复添加
     */
    fun addLabel(label: LabelStatisticInfo) {
        // Checked before either mode, so adding a label whose id is already in the list does
        // nothing and sends no request.
        if (labelData.value.orEmpty().any { it.id == label.id }) return
        val customerId = customerInfo?.id
        if (isAdd || customerId == null) {
            labelData.value = labelData.value.orEmpty() + label
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().addCustomerLabel(AddCustomerLabelReq(customerId, label.id))
                if (resp.isSuccess()) {
                    labelData.postValue(labelData.value.orEmpty() + label)
                } else {
                    errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
            }
        }
    }

    fun save(name: String, remark: String, phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val info = customerInfo
                // A null customerInfo is treated as a new customer even when isAdd is false.
                val resp = if (isAdd || info == null) {
                    // Add mode sends the locally collected follow-ups and label ids with the new
                    // customer in one request; edit mode below sends only id, phone, name and
                    // remark, since its labels and follow-ups were already sent one by one.
                    ApiService.get().joinCustomer(
                        JoinCustomerReq(
                            Mobile = phone,
                            Name = name,
                            Remark = remark,
                            FollowupRecords = planData.value?.toMutableList(),
                            LabelIds = labelData.value?.map { it.id }?.toMutableList()
                        )
                    )
                } else {
                    ApiService.get().editCustomerInfo(EditCustomerInfoReq(info.id, phone, name, remark))
                }
                if (resp.isSuccess()) {
                    // Posted only on success, so an observer can treat any emission as a finished
                    // save.
                    saveSuccessFlag.postValue(true)
                } else {
                    errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
            }
        }
    }

    /**
     * time 形如 yyyy-MM-dd HH:mm
     */
    fun addPlan(time: String, plan: String) {
        val customerId = customerInfo?.id
        if (isAdd || customerId == null) {
            // The record exists only locally until save sends it with the new customer.
            planData.value = planData.value.orEmpty() + FollowupListInfo(time, plan)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().addFollowUp(AddFollowUpReq(customerId, time, plan))
                if (resp.isSuccess()) {
                    // Reloads the list from the server rather than appending locally, so the
                    // screen shows the server's records.
                    getPlanList()
                } else {
                    errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
            }
        }
    }

    /**
     * 已有客户的跟进记录
     */
    fun getPlanList() {
        // Without a customer id there is nothing to load and no request is made.
        val customerId = customerInfo?.id ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // First page only, at most 100 records.
                val resp = ApiService.get().getFollowupList(GetFollowupListReq(customerId, PAGE_INDEX, PAGE_SIZE))
                if (resp.isSuccess()) {
                    planData.postValue(resp.data ?: arrayListOf())
                } else {
                    errorMessage.postValue(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorMessage.postValue(e.message)
            }
        }
    }

    companion object {
        private const val PAGE_INDEX = 1
        private const val PAGE_SIZE = 100
    }
}
