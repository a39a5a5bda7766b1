package com.example.phonetest

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.example.phonetest.bean.LoginReq
import com.example.phonetest.bean.UserInfo
import com.example.phonetest.dialog.ErrorDialog
import com.example.phonetest.host.AppHost
import com.example.phonetest.http.ApiService
import com.example.phonetest.util.PreferenceUtil
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Runs the app from its start under Robolectric, against the stand-in server reset to its seed. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val host = AppHost()
    val app get() = RuntimeEnvironment.getApplication()
    val server get() = AppHost.server

    @Before
    fun resetServer() {
        server.reset()
        ApiService.resetRetrofit()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
    }

    fun click(id: Int) = click(host.current()!!.window.decorView, id)

    fun type(id: Int, text: String) = host.current()!!.findViewById<EditText>(id)!!.setText(text)

    fun text(id: Int) = host.current()!!.findViewById<TextView>(id)!!.text.toString()

    /** Logs the account in through the app's API client and stores it, as a past login would. */
    fun storeUser(account: String): UserInfo {
        val user = runBlocking { ApiService.get().login(LoginReq(account, "123456")) }.data!!
        PreferenceUtil.userInfo = user
        ApiService.resetRetrofit()
        return user
    }

    /** Starts the app past its first run (the agreement was accepted before). */
    fun startAgain(): Activity? {
        MMKV.defaultMMKV().putBoolean("IS_FIRST", false)
        host.start()
        host.settle(1200)
        return host.current()
    }

    fun errorDialogs(): List<ErrorDialog> = host.dialogs().filterIsInstance<ErrorDialog>()

    fun ErrorDialog.content() = requireView().findViewById<TextView>(R.id.contentTV)!!.text.toString()
}
