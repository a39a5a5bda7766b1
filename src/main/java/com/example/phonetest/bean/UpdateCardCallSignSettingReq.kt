/*
 * Gson request body for card dial settings. Constructing it reads the app's own versionName
 * through the package manager, so a Context is needed; the numeric fields default to 0.
 */
package com.example.phonetest.bean

import android.content.Context
import com.google.gson.annotations.SerializedName

class UpdateCardCallSignSettingReq(context: Context) {
    @SerializedName("AppVersion")
    var appVersion: String? = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    @SerializedName("CallCard")
    var callCard: String? = null
    @SerializedName("CallCard2")
    var callCard2: String? = null
    @SerializedName("KeepTime")
    var keepTime: Int = 0
    @SerializedName("ChangeCardTimes")
    var changeCardTimes: Int = 0
    @SerializedName("CallPosition")
    var callPosition: Int = 0
}
