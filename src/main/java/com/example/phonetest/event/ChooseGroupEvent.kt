package com.example.phonetest.event

import com.example.phonetest.bean.GetGroupListReturnInfo

/**
 * 选定的分组
 */
class ChooseGroupEvent(val group: GetGroupListReturnInfo)
