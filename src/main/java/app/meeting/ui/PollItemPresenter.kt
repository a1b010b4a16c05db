/*
 * Turns one poll record into bindable list-item text: its question, the time it was polled and an
 * answered or unanswered label. Every getter recomputes from the poll and context on each read,
 * and nothing is cached.
 */
package app.meeting.ui

import android.content.Context
import android.text.format.DateFormat
import app.meeting.base.BaseListItem
import androidx.databinding.Bindable
import com.zoho.meeting.AppResources
import com.zoho.meeting.webinar.poll.remote.data.Polls
import java.text.SimpleDateFormat
import java.util.Date

class PollItemPresenter(var poll: Polls, var context: Context) :
    BaseListItem() {
    @get:Bindable
    val question: String
        get() = poll.question

    @get:Bindable
    val formattedTime: String
        get() {
            val polledTime = poll.time.toLong()
            val date = Date(polledTime)
            // Reads the time as epoch milliseconds, so 14:05 shows as 02:05 PM under hh:mm a, or
            // as 14:05 when the device uses 24-hour time; the default locale and time zone apply.
            var pattern = "hh:mm a"
            if (DateFormat.is24HourFormat(context))
                pattern = "HH:mm"

            return SimpleDateFormat(pattern).format(date)
        }

    val statusLabel: String
        get() = if (poll.isAnswered)
            context.getString(AppResources.StringIds.pollAnswered)
        else
            context.getString(
                AppResources.StringIds.pollNotAnswered
            )
}
