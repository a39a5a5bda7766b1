/*
 * Gson request body with one callback number under BindCallbackMobile.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

class RecallCardsDetailReq {
    @SerializedName("BindCallbackMobile")
    var bindCallbackMobile: String? = null
}
