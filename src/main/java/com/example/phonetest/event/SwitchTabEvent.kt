package com.example.phonetest.event

/**
 * 切换首页 tab：1 资源，2 客户
 */
class SwitchTabEvent(val index: Int)
