/*
 * Fetches the group list on the IO dispatcher and posts it to groupListData, an empty list when
 * the server sends no data. Each call replaces the previous list; a server failure is toasted and
 * an exception printed, both leaving the last list in place.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.GetGroupListReturnInfo
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 分组列表
 */
class GroupListViewModel : ViewModel() {

    val groupListData = MutableLiveData<List<GetGroupListReturnInfo>>()

    fun getGroupList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getGroupList()
                if (resp.isSuccess()) {
                    groupListData.postValue(resp.data ?: arrayListOf())
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
