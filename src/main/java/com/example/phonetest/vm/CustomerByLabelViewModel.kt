/*
 * Keeps an optional label filter and loads the customers under it on the IO dispatcher, publishing
 * them through a read-only LiveData. Each load reads labelId at the time it runs, so setLabelId
 * must come before loadCustomerList for a new filter to apply.
 */
package com.example.phonetest.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.CustomerInfo
import com.example.phonetest.bean.GetCustomerListReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 标签下的客户列表
 */
class CustomerByLabelViewModel : ViewModel() {

    /**
     * 标签id，为 null 时不按标签筛选
     */
    private var labelId: Int? = null

    private val customerList = MutableLiveData<List<CustomerInfo>?>()

    fun setLabelId(labelId: Int?) {
        this.labelId = labelId
    }

    fun getCustomerList(): LiveData<List<CustomerInfo>?> = customerList

    /**
     * 重新请求当前标签下的客户，结果发到 getCustomerList()
     */
    fun loadCustomerList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getCustomerList(GetCustomerListReq(LabelId = labelId))
                if (resp.isSuccess()) {
                    // postValue because this runs off the main thread; on a server failure the
                    // message is toasted and the previous list stays.
                    customerList.postValue(resp.data)
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                // Exceptions are only printed; observers see no change.
                e.printStackTrace()
            }
        }
    }
}
