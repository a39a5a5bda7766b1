package com.example.phonetest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * number defaults to null, so callers must handle a missing count, not assume zero.
 */
@Parcelize
data class LabelStatisticInfo(
    @SerializedName("Id") var id: Int,
    @SerializedName("LabelName") var labelName: String,
    @SerializedName("Number") var number: Int? = null
) : Parcelable
