/*
 * Pairs a label Id with its name; @Parcelize generates the Parcelable code.
 */
package com.example.phonetest.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LabelInfo(
    var Id: Int,
    var LabelName: String
) : Parcelable
