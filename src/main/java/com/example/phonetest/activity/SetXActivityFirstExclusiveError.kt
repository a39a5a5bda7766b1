package com.example.phonetest.activity

/**
 * Card 1 is an exclusive card and cannot be configured by the user.
 */
private fun SetXActivity.showFirstExclusiveCardError() {
    showErrorDialog("卡1号码为专属卡，无法自己配置")
}
