/*
 * Customer record that Gson fills through the serialized names, that an indexable list groups by
 * customer name, and that components pass to each other as a Parcelable. The parcel constructor
 * reads fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.example.phonetest.bean

import android.os.Parcel
import android.os.Parcelable
import me.yokeyword.indexablerv.IndexableEntity
import com.google.gson.annotations.SerializedName

data class CustomerInfo(
  /**客户电话**/
  @SerializedName("CustomerMobile") var customerMobile: String = "",
  /**客户名字**/
  @SerializedName("CustomerName") var customerName: String = "",
  /**客户微信**/
  var CustomerWechat: String? = null,
  /**客户创建时间**/
  var CreateTime: String = "",

  @SerializedName("Id") var id: Int,
  /** 标签 **/
  @SerializedName("Labels") var labels: List<LabelStatisticInfo>? = arrayListOf(),
  @SerializedName("Remark") var remark: String? = null
) : IndexableEntity, Parcelable {
  /**
   * Does nothing, so any pinyin value handed in by the indexing library is dropped.
   */
  override fun setFieldPinyinIndexBy(pinyin: String?) {


  }

  /**
   * The index field is customerName itself, so a call to setFieldIndexBy also replaces the
   * displayed name.
   */
  override fun getFieldIndexBy(): String? = customerName

  /**
   * A null index field is stored as an empty string because customerName is non-null.
   */
  override fun setFieldIndexBy(indexField: String?) {
    customerName = indexField ?: ""
  }


  /**
   * Reads mobile, name, wechat, create time, id, labels and remark in that order; only wechat,
   * labels and remark may come back null, and a null in any other string throws.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readString(),
      parcel.readString()!!,
      parcel.readInt(),
      // presence flag, then size and items
      if (parcel.readInt() != 0) {
        // Example: the ints 1 and 2 followed by two parcelables give a two-item list; a null item
        // throws.
        val size = parcel.readInt()
        val list = ArrayList<LabelStatisticInfo>(size)
        repeat(size) { list.add(parcel.readParcelable(LabelStatisticInfo::class.java.classLoader)!!) }
        list
      } else {
        null
      },
      parcel.readString()) {
  }

  /**
   * Labels are written as a 1/0 presence flag, then the size, then each item, so an empty list (1,
   * 0) stays distinct from null (0).
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(customerMobile)
    parcel.writeString(customerName)
    parcel.writeString(CustomerWechat)
    parcel.writeString(CreateTime)
    parcel.writeInt(id)
    // The local copy lets the null check smart-cast the mutable property.
    val labels = this.labels
    if (labels != null) {
      parcel.writeInt(1)
      parcel.writeInt(labels.size)
      for (label in labels) {
        parcel.writeParcelable(label, 0)
      }
    } else {
      parcel.writeInt(0)
    }
    parcel.writeString(remark)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
   * requires.
   */
  companion object CREATOR : Parcelable.Creator<CustomerInfo> {
    override fun createFromParcel(parcel: Parcel): CustomerInfo {
      return CustomerInfo(parcel)
    }

    override fun newArray(size: Int): Array<CustomerInfo?> {
      return arrayOfNulls(size)
    }
  }

}
