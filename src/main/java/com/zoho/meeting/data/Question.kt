/*
 * Holds one meeting question with its answers and asker details, and flattens it into an Android
 * Parcel and rebuilds it from one. writeToParcel and createFromParcel must use the same field
 * order and types. Any constructor field added later needs a matching write and read at the same
 * position.
 */
package com.zoho.meeting.data

import android.os.Parcel
import android.os.Parcelable

data class Question(
    var question: String,
    var answers: ArrayList<Answer>? = arrayListOf(),
    var questionId: String,
    var questionedBy: String = "attendee",
    var questionedById: String,
    var questionTime: String,
    var questionType: String,
    var isAnswered: Boolean,
    var anonymous: Boolean = false,
    var questionedByRole: String = "Attendee"
) : Parcelable {

    // Written by hand in place of the parcelize plugin: the constructor properties in declaration
    // order, answers as a typed list with a presence flag since it may be null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        answers?.let {
            parcel.writeInt(1)
            parcel.writeTypedList(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(questionId)
        parcel.writeString(questionedBy)
        parcel.writeString(questionedById)
        parcel.writeString(questionTime)
        parcel.writeString(questionType)
        // Booleans are written as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isAnswered) 1 else 0)
        parcel.writeInt(if (anonymous) 1 else 0)
        parcel.writeString(questionedByRole)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.createTypedArrayList(Answer.CREATOR) else null,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
