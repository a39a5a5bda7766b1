package com.example.phonetest.util

import android.app.Activity
import android.content.Intent
import com.example.phonetest.activity.LoginActivity
import com.example.phonetest.base.AppAcManager
import com.example.phonetest.http.ApiService

/**
 * 退出登录：清除本地用户信息，关闭所有页面并打开登录页
 */
object SpClearAndGoLoginUtils {

    /**
     * 已退出登录；SplashActivity 和 LoginActivity 进入时清除，所以一次会话只退出一次
     */
    var hasLogout = false

    fun goLogin(activity: Activity) {
        // Each failing request can call this. Only the first call clears the user and opens login,
        // until the flag is cleared again.
        if (hasLogout) return
        PreferenceUtil.setUserInfo(null)
        // The client carries the old token, so it is rebuilt for the next login.
        ApiService.resetRetrofit()
        hasLogout = true
        AppAcManager.getAppAcManager().finishAllActivity()
        activity.startActivity(Intent(activity, LoginActivity::class.java))
    }
}
