package com.example.phonetest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Number defaults to null, so callers must handle a missing count, not assume zero.
 */
@Parcelize
data class LabelStatisticInfo(
    var Id: Int,
    var LabelName: String,
    var Number: Int? = null
) : Parcelable
