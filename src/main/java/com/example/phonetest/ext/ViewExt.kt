/*
 * Shorthand that wraps a no-argument block as a click listener.
 */
package com.example.phonetest.ext

import android.view.View

/**
 * 点击事件：用 setOnClickListener 设置，再次调用会替换上一次的监听
 */
fun View.onClick(block: () -> Unit) {
    setOnClickListener { block() }
}
