/*
 * Gson response holding a callback URL and the updated user, each null when absent.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

data class UpdateCardCallSignReturnInfo(
    @SerializedName("CallbackUrl") var callbackUrl: String? = null,
    @SerializedName("User") var user: UserInfo? = null
)
