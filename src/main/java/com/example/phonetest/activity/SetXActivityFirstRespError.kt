package com.example.phonetest.activity

import com.example.phonetest.bean.Resp

/**
 * Shows the server message for a failed card 1 request.
 */
private fun SetXActivity.showFirstRespError(resp: Resp) {
    showErrorDialog(resp.msg)
}
