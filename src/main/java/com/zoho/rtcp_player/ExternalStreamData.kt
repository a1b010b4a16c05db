/*
 * Packs a conference id, join URI, header map, start time and title into an Android Parcel and
 * rebuilds the object from it through the CREATOR companion. writeToParcel and createFromParcel
 * must use the same field order: two strings, a header count followed by that many key/value
 * string pairs, a long, then a final string.
 */
package com.zoho.rtcp_player

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class ExternalStreamData(
    val conferenceId: String,
    val joinUri: String,
    val headers: Map<String, String>,
    val startTime: Long,
    val title: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(conferenceId)
        parcel.writeString(joinUri)
        // The count goes ahead of the pairs so that createFromParcel knows how many key/value
        // reads to repeat before it reads startTime.
        parcel.writeInt(headers.size)
        for ((key, value) in headers) {
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeLong(startTime)
        parcel.writeString(title)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ExternalStreamData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ExternalStreamData {
            // The !! turns a null string read from the parcel into a NullPointerException, so the
            // object fails to build.
            val conferenceId = parcel.readString()!!
            val joinUri = parcel.readString()!!
            val headersSize = parcel.readInt()
            // Header entries are stored as read, without null checks.
            val headers = LinkedHashMap<String?, String?>(headersSize)
            repeat(headersSize) {
                val key = parcel.readString()
                val value = parcel.readString()
                headers[key] = value
            }
            val startTime = parcel.readLong()
            val title = parcel.readString()!!
            return ExternalStreamData(conferenceId, joinUri, headers as Map<String, String>, startTime, title)
        }

        override fun newArray(size: Int): Array<ExternalStreamData?> {
            return arrayOfNulls(size)
        }
    }
}
