/*
 * Wraps one Answer as a bindable list row, exposing its text and its answered time as a clock time
 * for data binding.
 */
package app.meeting.ui

import android.annotation.SuppressLint
import android.content.Context
import app.meeting.base.BaseListItem
import androidx.databinding.Bindable
import com.zoho.meeting.data.Answer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class AnswerItem(answer: Answer, context: Context) : BaseListItem(0) {

    private var answer = answer
    var context = context

    @get:Bindable
    val answerText: String
        get() = answer.answer


    @get:SuppressLint("SimpleDateFormat")
    @get:Bindable
    val formattedAnsweredTime: String
        get() {
            // answeredTime is taken as epoch milliseconds and shown in the device's default time
            // zone. The 24-hour pattern ignores the device's 12/24-hour setting, so 0 ms in a UTC
            // zone gives 00:00.
            val timeInMillis = answer.answeredTime.toLong()
            val date = Date(timeInMillis)
            val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
            return dateFormat.format(date)
        }
}
