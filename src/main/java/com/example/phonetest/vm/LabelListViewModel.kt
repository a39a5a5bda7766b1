/*
 * Fetches the label list on the IO dispatcher and posts it to labels, using an empty list when the
 * server sends no data. A server failure is toasted and an exception only printed, both leaving
 * the previously posted labels unchanged.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.LabelStatisticInfo
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 标签列表
 */
class LabelListViewModel : ViewModel() {

    val labels = MutableLiveData<List<LabelStatisticInfo>>()

    fun getLabelList() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiService.get().getLabelList()
                if (resp.isSuccess()) {
                    labels.postValue(resp.data ?: arrayListOf())
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
