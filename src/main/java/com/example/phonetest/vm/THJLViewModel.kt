/*
 * Pages through call records ten at a time, keeping every loaded record in calls and posting a
 * copy after each request. pageIndex moves only when a page loads, so a failed load-more asks for
 * the same page again next time.
 */
package com.example.phonetest.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.phonetest.bean.CallInfo
import com.example.phonetest.bean.GetCallListReq
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 通话记录：分页加载，第一页从 1 开始
 */
class THJLViewModel : ViewModel() {

    private val pageSize = 10
    private var pageIndex = 1
    private val calls = arrayListOf<CallInfo>()

    /**
     * 已加载的全部记录；每次请求结束都会发出（失败时为原列表）
     */
    val callList = MutableLiveData<List<CallInfo>>()

    /**
     * refresh 为 true 时重新加载第一页，否则加载下一页
     */
    fun getCallList(refresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // After pages 1 and 2 have loaded, a load-more asks for 3 and a refresh asks for 1.
            val index = if (refresh) 1 else pageIndex + 1
            try {
                val resp = ApiService.get().getCallList(GetCallListReq(index, pageSize))
                if (resp.isSuccess()) {
                    pageIndex = index
                    if (refresh) calls.clear()
                    calls.addAll(resp.data ?: arrayListOf())
                } else {
                    toast(resp.msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // A copy is posted so observers never hold the list this class keeps changing; it goes
            // out after failures too, so every finished request produces an emission.
            callList.postValue(ArrayList(calls))
        }
    }
}
