package com.zoho.meeting.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a question can be passed between Android components; answers is nullable though it
 * defaults to an empty list.
 */
@Parcelize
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
) : Parcelable
