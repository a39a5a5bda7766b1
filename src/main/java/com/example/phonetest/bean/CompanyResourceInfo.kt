package com.example.phonetest.bean

import android.os.Parcel
import android.os.Parcelable

data class CompanyResourceInfo(
  /**资源Id**/
  var Id: Int,
  /**电话**/
  var Mobile: String,
  var Name: String,
  var Remark: String,
  var Wechat: String? = null
) : Parcelable {
  /**
   * Read order must match writeToParcel: Id, Mobile, Name, Remark, Wechat. Only Wechat may come
   * back null; the other strings throw if null was written.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString()) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(Id)
    parcel.writeString(Mobile)
    parcel.writeString(Name)
    parcel.writeString(Remark)
    parcel.writeString(Wechat)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CompanyResourceInfo> {
      override fun createFromParcel(parcel: Parcel): CompanyResourceInfo {
        return CompanyResourceInfo(parcel)
      }

      override fun newArray(size: Int): Array<CompanyResourceInfo?> {
        return arrayOfNulls(size)
      }
    }
  }
}
