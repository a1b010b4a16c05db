/*
 * Wraps a Question as a bindable list row that exposes its text and its time formatted as hours
 * and minutes.
 */
package app.meeting.ui

import android.content.Context
import app.meeting.base.BaseListItem
import androidx.databinding.Bindable
import com.zoho.meeting.data.Question
import java.text.SimpleDateFormat
import java.util.Date

class QuestionItem(var question: Question, var context: Context) :
    BaseListItem(0) {

    @get:Bindable
    val questionText: String
        get() = question.question

    @get:Bindable
    val formattedTime: String
        get() {
            // questionTime is read as epoch milliseconds and formatted in the device's default
            // time zone, so 0 shows as 00:00 only on a UTC device.
            val milliSeconds = question.questionTime.toLong()
            val formatter = SimpleDateFormat("HH:mm")
            val calendar = Date(milliSeconds)
            return formatter.format(calendar)
        }
}
