/*
 * Call details that Gson can map from JSON and that Android can pass between components as a
 * Parcelable. A parcel carries no field names, so writeToParcel and createFromParcel must keep the
 * same field order. The optional CompanyResourcesId travels as a presence flag followed by its
 * value.
 */
package com.example.phonetest.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Four properties carry Gson key names; OutMobile, StartTime and CompanyResourcesId are matched
 * under their own names, and callStatus defaults to 1.
 */
data class CallInfo(
    @SerializedName("CallStatus") var callStatus: Int = 1,
    @SerializedName("Duration") var duration: Int,// 时长
    @SerializedName("EndTime") var endTime: String,// 结束时间
    @SerializedName("Mobile") var mobile: String,
    var OutMobile: String,
    var StartTime: String,// 开始时间

    var CompanyResourcesId: Int? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(callStatus)
        writeInt(duration)
        writeString(endTime)
        writeString(mobile)
        writeString(OutMobile)
        writeString(StartTime)
        // Example: CompanyResourcesId 7 writes 1 then 7, while null writes only 0, so the reader
        // takes a second int only after a nonzero flag.
        writeInt(if (CompanyResourcesId == null) 0 else 1)
        if (null != CompanyResourcesId) writeInt(CompanyResourcesId!!)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<CallInfo> {
        /**
         * Reads in exactly the write order; a null in any of the four string slots throws at the
         * !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): CallInfo {
            return CallInfo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<CallInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallInfo> = Creator()
    }
}
