/*
 * Holds one poll's state and identifiers so it can be passed between Android components as a
 * Parcelable or a Serializable. writeToParcel and the nested Creator must keep one shared
 * twelve-field order.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Poll(
    var pollId: String,
    var pollStatus: Int,
    var lastModifiedTime: String,
    var question: String,
    var session: String,
    var isAnswered: Boolean,
    var time: String,
    var type: Int,
    var category: Int,
    var zsoid: String,
    var meetingkey: String,
    var zuid: String
) : Parcelable, Serializable {

    /**
     * Fields are written in constructor order, so any change, addition or reordering here needs
     * the same change in createFromParcel, or every later field is read at the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pollId)
        dest.writeInt(pollStatus)
        dest.writeString(lastModifiedTime)
        dest.writeString(question)
        dest.writeString(session)
        // Stored as an int, with true written as 1 and false as 0, and the reader maps any
        // non-zero value back to true.
        dest.writeInt(if (isAnswered) 1 else 0)
        dest.writeString(time)
        dest.writeInt(type)
        dest.writeInt(category)
        dest.writeString(zsoid)
        dest.writeString(meetingkey)
        dest.writeString(zuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Poll> {
        override fun createFromParcel(parcel: Parcel): Poll {
            // Reads the fields in the order writeToParcel wrote them
            return Poll(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Poll?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Poll> = Creator()
    }
}
