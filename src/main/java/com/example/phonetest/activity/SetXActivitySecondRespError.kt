package com.example.phonetest.activity

import com.example.phonetest.bean.Resp

/**
 * Shows the server message for a failed card 2 request.
 */
private fun SetXActivity.showSecondRespError(resp: Resp) {
    showErrorDialog(resp.msg)
}
