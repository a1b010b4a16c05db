/*
 * Wraps one poll as a bindable list row. It turns the poll's category code, answered flag and
 * timestamp into display text, using string resources and the device clock setting.
 */
package app.meeting.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.Bindable
import app.meeting.base.BaseListItem
import com.zoho.meeting.AppResources
import com.zoho.meeting.webinar.poll.remote.data.Polls
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class PollItem(poll: Polls, context: Context) : BaseListItem(0) {

    var poll: Polls
    var context: Context

    init {
        this.poll = poll
        this.context = context
    }

    @get:Bindable
    val categoryLabel: String
        get() {
            // Only the codes "1", "2" and "3" have labels; any other value yields an empty string.
            when (poll.category) {
                "1" -> {
                    return context.getString(AppResources.StringIds.poll_category_one)
                }
                "2" -> {
                    return context.getString(AppResources.StringIds.poll_category_two)
                }
                "3" -> {
                    return context.getString(AppResources.StringIds.poll_category_three)
                }
            }
            return ""
        }

    @get:Bindable
    val questionText: String
        get() = poll.question

    fun getAnsweredText(): String {
        // Chooses between the answered and not-answered resource strings from isAnswered.
        return if (poll.isAnswered) {
            context.getString(AppResources.StringIds.pollAnswered)
        } else {
            context.getString(AppResources.StringIds.pollNotAnswered)
        }
    }

    @get:SuppressLint("SimpleDateFormat")
    @get:Bindable
    val formattedTime: String
        get() {
            // time is taken as epoch milliseconds and shown in the default time zone.
            val timeInMillis = poll.time.toLong()
            val date = Date(timeInMillis)
            // The 12-hour pattern is the default. With the 24-hour setting on, 13:05 shows as
            // 13:05 instead of 01:05 PM in an English locale.
            var dateFormat: DateFormat = SimpleDateFormat("hh:mm a")
            if (android.text.format.DateFormat.is24HourFormat(context))
                dateFormat = SimpleDateFormat("HH:mm")
            return dateFormat.format(date)
        }
}
