/*
 * Holds a tag's id, its connected and default flags and its name, and packs them into a Parcel so
 * nulls survive the trip.
 */
package com.example.phonetest.bean

import android.os.Parcel
import android.os.Parcelable

data class TagInfo(var Id: Int? = null, var IsConnected: Boolean? = null, var IsDefault: Boolean? = null, var Name: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field is written as a presence int (1 or 0), then its value only if present;
     * e.g. Id=5, IsConnected=null writes 1, 5, 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (Id != null) {
            dest.writeInt(1)
            dest.writeInt(Id!!)
        } else {
            dest.writeInt(0)
        }
        if (IsConnected != null) {
            dest.writeInt(1)
            dest.writeInt(if (IsConnected!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        if (IsDefault != null) {
            dest.writeInt(1)
            dest.writeInt(if (IsDefault!!) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(Name)
    }

    companion object CREATOR : Parcelable.Creator<TagInfo> {
        /**
         * Reads in the same order writeToParcel writes; a value is read only after a non-zero
         * presence int, so both methods must change together.
         */
        override fun createFromParcel(source: Parcel): TagInfo {
            return TagInfo(
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                if (source.readInt() != 0) source.readInt() != 0 else null,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<TagInfo?> {
            return arrayOfNulls(size)
        }
    }

}
