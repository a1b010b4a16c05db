/*
 * Holds the five string fields of a poll option as a Parcelable. writeToParcel and Creator must
 * keep the same field order, and CREATOR hands that Creator to Android.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PollOption(
    val pollId: String,
    val index: String,
    val poll: String,
    val id: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pollId)
        dest.writeString(index)
        dest.writeString(poll)
        dest.writeString(id)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PollOption> {
        /**
         * Each !! throws a NullPointerException if the parcel yields a null string, so a parcel
         * not written by writeToParcel fails here rather than producing a partial PollOption.
         */
        override fun createFromParcel(parcel: Parcel): PollOption {
            // Reads the fields in the order writeToParcel wrote them
            return PollOption(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PollOption?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PollOption> = Creator()
    }
}
