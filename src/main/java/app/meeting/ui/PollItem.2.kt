package app.meeting.ui

import android.content.Context
import android.text.format.DateFormat
import app.binding.BaseListItem
import app.binding.Bindable
import com.zoho.meeting.R
import com.zoho.meeting.webinar.poll.remote.data.Polls
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Bindable list item for a single poll.
 */
class PollItem(var poll: Polls, var context: Context) : BaseListItem(0) {

    fun getAnsweredText(): String {
        return if (poll.isAnswered) {
            context.getString(R.string.lbl_poll_answered)
        } else {
            context.getString(R.string.lbl_poll_unanswered)
        }
    }

    @Bindable
    fun getQuestion(): String {
        return poll.question
    }

    @Bindable
    fun getFormattedTime(): String {
        // poll.time holds epoch milliseconds; its numeric type is narrowed to Long here.
        val milliSeconds = poll.time.toLong()
        val resultdate = Date(milliSeconds)
        // Follows the device clock setting: a poll at 13:05 shows as "13:05" or "01:05 PM", using
        // the default locale and time zone.
        val sdf: SimpleDateFormat = if (DateFormat.is24HourFormat(context)) {
            SimpleDateFormat("HH:mm")
        } else {
            SimpleDateFormat("hh:mm a")
        }
        return sdf.format(resultdate)
    }
}
