package com.example.phonetest.event

/**
 * 隐藏等待接听的布局（回拨来电响铃时发出）
 */
class HideWaitingLayoutEvent(val hide: Boolean)
