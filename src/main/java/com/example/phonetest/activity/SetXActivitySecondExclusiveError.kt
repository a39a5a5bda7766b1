package com.example.phonetest.activity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Switches to the main thread itself, so it can be called from background coroutines.
 */
private suspend fun SetXActivity.showSecondExclusiveCardError() = withContext(
    Dispatchers.Main) {
    showErrorDialog("卡2号码为专属卡，无法自己配置")
}
