/*
 * Small helpers shared across the app: toasts that work from any thread, error logging under one
 * tag, view visibility and call-duration formatting.
 */
package com.example.phonetest.util

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.phonetest.App

private const val TAG = "phonetest"

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * 吐司：可在任意线程调用，非主线程时切到主线程显示；空消息不显示
 */
fun toast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show()
    } else {
        mainHandler.post { Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show() }
    }
}

/**
 * Without a distinct JVM name, this extension and toast(String?) would compile to the same static
 * method.
 */
@JvmName("toastSelf")
fun String?.toast() = toast(this)

fun logE(msg: Any?, tag: String = TAG) {
    // A null message is logged as the text null.
    Log.e(tag, msg.toString())
}

fun Any?.logE() = logE(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * 通话时长（秒）转为 时:分:秒，如 3725 -> 01:02:05
 */
fun changeCallTimeToString(time: Int): String {
    // Negative input shows as zero, and hours do not wrap: 90000 seconds gives 25:00:00.
    val seconds = if (time > 0) time else 0
    return "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/**
 * Named apart for the same JVM clash as toastSelf.
 */
@JvmName("changeCallTimeToStringSelf")
fun Int.changeCallTimeToString(): String = changeCallTimeToString(this)
