/*
 * Loads the home screen's customer list on the IO dispatcher, optionally filtered by a keyword,
 * and posts it to customerList. Server failures are toasted and exceptions only printed.
 */
package com.example.phonetest.vm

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
 * 首页 客户列表
 */
class CustomerViewModel : ViewModel() {

    val customerList = MutableLiveData<List<CustomerInfo>>()

    /**
     * keyWord 为空时不按关键字筛选
     */
    fun getCustomerList(keyWord: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An empty keyword is sent as null, so "" and null both ask for the unfiltered
                // list.
                val resp = ApiService.get().getCustomerList(GetCustomerListReq(KeyWord = keyWord?.takeIf { it.isNotEmpty() }))
                if (resp.isSuccess()) {
                    // Null data becomes an empty list, so observers always receive a non-null
                    // list.
                    customerList.postValue(resp.data ?: arrayListOf())
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
