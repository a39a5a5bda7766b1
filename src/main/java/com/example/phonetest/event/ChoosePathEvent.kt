package com.example.phonetest.event

/**
 * 选定的录音文件夹路径
 */
class ChoosePathEvent(val path: String)
