package com.example.phonetest.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CompanyResourceInfo(
  /**资源Id**/
  var Id: Int,
  /**电话**/
  @SerializedName("Mobile") var mobile: String,
  @SerializedName("Name") var name: String,
  @SerializedName("Remark") var remark: String,
  var Wechat: String? = null
) : Parcelable {
  /**
   * Read order must match writeToParcel: Id, mobile, name, remark, Wechat. Only Wechat may come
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
    parcel.writeString(mobile)
    parcel.writeString(name)
    parcel.writeString(remark)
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
