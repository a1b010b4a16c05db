package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One answer to a Q&A question, as the "answers" array of a question holds it (read by Gson) or as
 * the flat answer fields of a question event build it. Parcelable because Question parcels its
 * answers.
 */
data class Answer(
    var answer: String,
    var answeredBy: String,
    var answeredById: String,
    var answeredTime: String,
    var answerType: String,
    var answerId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(answer)
        parcel.writeString(answeredBy)
        parcel.writeString(answeredById)
        parcel.writeString(answeredTime)
        parcel.writeString(answerType)
        parcel.writeString(answerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}
