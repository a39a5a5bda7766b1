package com.example.phonetest.activity

import com.example.phonetest.bean.UserInfo
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.PreferenceUtil
import com.example.phonetest.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored user info is replaced only on a successful response. On failure the message is
 * toasted and the old info stays.
 */
private suspend fun SetXActivity.refreshUserInfoByCardMode(userInfo: UserInfo?) {
    val resp = ApiService.get().getUserInfo()
    if (resp.isSuccess) {
        val data = resp.data as UserInfo?
        // The fresh user info does not carry the token, keep the current one
        data?.token = userInfo?.token
        PreferenceUtil.setUserInfo(data)
        // The view must be touched on the main thread, because this suspend function may run on a
        // background dispatcher.
        withContext(Dispatchers.Main) {
            viewDataBinding.callTimeTV.text = data?.callbackMinutesRemaining
        }
    } else {
        toast(resp.msg)
    }
}
