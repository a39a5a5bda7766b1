package com.example.phonetest

import android.view.View
import com.example.phonetest.host.AppHost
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

    @Before
    fun resetServer() {
        AppHost.server.reset()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    fun click(root: View, id: Int) {
        root.findViewById<View>(id)!!.performClick()
    }
}
