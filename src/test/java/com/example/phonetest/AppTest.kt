package com.example.phonetest

import android.Manifest
import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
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
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the app from its start under Robolectric, against the stand-in server reset to its seed. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val host = AppHost()
    val app get() = RuntimeEnvironment.getApplication()
    val server get() = AppHost.server

    @Before
    fun resetServer() {
        // Every test starts from the seeded server data.
        server.reset()
        ApiService.resetRetrofit()
    }

    /**
     * The host is stopped before Koin, and crashes are checked last, so faults raised while
     * shutting down also fail the test.
     */
    @After
    fun stopApp() {
        host.stop()
        // Koin's context is global. It is stopped here so the next test's app start can begin it
        // again.
        stopKoin()
        assertEquals("uncaught exceptions", emptyList<Throwable>(), host.crashes.toList())
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
    }

    fun click(id: Int) = click(host.current()!!.window.decorView, id)

    fun type(id: Int, text: String) = host.current()!!.findViewById<EditText>(id)!!.setText(text)

    fun text(id: Int) = host.current()!!.findViewById<TextView>(id)!!.text.toString()

    /** Logs the account in through the app's API client and stores it, as a past login would. */
    fun storeUser(account: String): UserInfo {
        // "123456" is the seeded password, as the login test shows. data!! fails the test when the
        // login is refused.
        val user = runBlocking { ApiService.get().login(LoginReq(account, "123456")) }.data!!
        PreferenceUtil.userInfo = user
        ApiService.resetRetrofit()
        return user
    }

    /** Starts the app past its first run (the agreement was accepted before). */
    fun startAgain(): Activity? {
        // With IS_FIRST false, the start skips the first-run agreement.
        MMKV.defaultMMKV().putBoolean("IS_FIRST", false)
        host.start()
        host.settle(1200)
        return host.current()
    }

    /** The phone ready to call for the account: this card mode with card 2 chosen, two SIMs in, calls allowed. */
    fun readyToCall(account: String, cardMode: Int = 2) {
        // These settings are kept per account, under the account + "_" + key.
        MMKV.defaultMMKV().putInt(account + "_" + Constacts.CARD_MODE, cardMode)
        // Position 1 is card 2.
        MMKV.defaultMMKV().putInt(account + "_" + Constacts.BIND_CALL_POSITION, 1)
        // The second ICCID is the phone account id that a dial on card 2 carries.
        host.insertSims("89860000000000000001", "89860000000000000002")
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
    }

    /** Drags the refresh layout by dy (down > 0 refreshes, up < 0 loads more) and lets the app settle. */
    fun drag(dy: Float) {
        val view = host.current()!!.findViewById<View>(R.id.refreshLayout)!!
        // All events share one down time. Ten moves each cover dy/10, so -400f moves 40 px per
        // step before the up at +110 ms.
        val t = SystemClock.uptimeMillis()
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0))
        host.settle(800)
    }

    fun errorDialogs(): List<ErrorDialog> = host.dialogs().filterIsInstance<ErrorDialog>()

    fun ErrorDialog.content() = requireView().findViewById<TextView>(R.id.contentTV)!!.text.toString()
}
