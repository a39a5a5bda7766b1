/*
 * Gson model of a callback card detail response: a preset callback number and a list of plans.
 * Because every parameter has a default, Kotlin provides a no-argument constructor, so absent keys
 * leave fields null.
 */
package com.example.phonetest.bean

import com.google.gson.annotations.SerializedName

data class RecallCardsDetailReturnInfo(
    @SerializedName("BindCallbackYsMobile") var bindCallbackYsMobile: String? = null,
    @SerializedName("Plans") var plans: List<Plan>? = null
) {
    /**
     * A plan carries no preset number; the preset number sits on the outer object.
     */
    data class Plan(
        @SerializedName("RangeStartTime") var rangeStartTime: String? = null,
        @SerializedName("RangeEndTime") var rangeEndTime: String? = null,
        @SerializedName("RangeStartPhone") var rangeStartPhone: String? = null,
        @SerializedName("RangeEndPhone") var rangeEndPhone: String? = null,
        @SerializedName("YsRangeStartTime") var ysRangeStartTime: String? = null,
        @SerializedName("YsRangeEndTime") var ysRangeEndTime: String? = null
    )
}
