/*
 * Shows meeting questions, each with its time, a label for who asked, and its answers nested
 * beneath it. Assigning questions replaces the whole list and redraws every row. Each bind empties
 * the row's answers container and inflates one fresh answer view per answer, so answers from
 * earlier binds never remain. The asker label depends on the local meeting data: the current
 * client id marks the user's own questions, and the current role decides whether other askers are
 * named or only shown by role.
 */
package app.recording

import android.content.Context
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnswerItemBinding
import androidx.databinding.DataBindingUtil
import com.zoho.meeting.AppResources.LayoutIds
import com.zoho.meeting.AppResources.StringIds
import com.zoho.meeting.data.Question
import app.util3.MeetingApiUtils
import java.text.SimpleDateFormat
import java.util.Date

class QuestionAdapter(val context: Context) : RecyclerView.Adapter<QuestionViewHolder>() {


    var questions = ArrayList<Question>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * time must be a string of epoch milliseconds; a non-numeric value makes toLong throw. The
     * pattern follows the device's 12- or 24-hour setting and uses the default locale and time
     * zone.
     */
    fun formatTime(time: String): String {
        val is24HourFormat = DateFormat.is24HourFormat(context)
        val date = Date(time.toLong() )
        var time_format = SimpleDateFormat("hh:mm a")
        if (is24HourFormat) {
            time_format = SimpleDateFormat("HH:mm")
        }
        return time_format.format(date)
    }

    /**
     * Any role other than the two listed, an empty string included, falls back to the generic
     * participant label.
     */
    private fun roleText(role: String): String {
        val text = when (role) {
            "coorganizer" -> context.getString(StringIds.coorganizer)
            "presenter" -> context.getString(StringIds.presenter)
            else -> context.getString(StringIds.participant)
        }
        return text;

    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position];

        holder.questionView?.text = question.question
        // LinkMovementMethod makes links in the question text respond to taps.
        holder.questionView?.movementMethod = LinkMovementMethod.getInstance()
        holder.timeView?.text = formatTime(question.questionTime)
        holder.questionedByView?.apply {

            val label =
                if (question.questionedById == MeetingApiUtils.meetingDataLocal.params?.clientid) {
                    if (question.anonymous)
                        question.questionedBy
                    else
                        context.getString(StringIds.currentUser)
                } else {
                    val role = MeetingApiUtils.meetingDataLocal.params?.role
                    if (role == "coorganizer") {
                        // Co-organizers see the asker's name when one is given,
                        // otherwise the default role label.
                        if (question.questionedBy.isNotEmpty()) question.questionedBy else context.getString(
                            StringIds.participant
                        )
                    } else {
                        // Everyone else only sees the asker's role
                        roleText(question.questionedByRole)
                    }

                }
            text = label

        }
        // Holders are recycled, so answer views left by an earlier bind are removed before new
        // ones are added.
        holder.answersContainer.removeAllViews()
        questions[position].answers?.forEach {

            val answerView: View =
                LayoutInflater.from(context).inflate(LayoutIds.answerItem, null)
            // Each answer gets a fresh view, so tvPrivateAnswer starts at the layout's default
            // visibility and only needs to be shown for private answers.
            val binding: AnswerItemBinding? = AnswerItemBinding.bind(answerView)
            binding?.apply {
                tvAnswer.text = it.answer
                tvAnswer.movementMethod = LinkMovementMethod.getInstance()
                tvAnsweredBy.text = it.answeredBy
                tvAnswerTime.text = formatTime(it.answeredTime)
                if (it.answerType == "private") {
                    tvPrivateAnswer.visibility = View.VISIBLE
                }
            }
            holder.answersContainer.addView(answerView)
        }

    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val layout = LayoutInflater.from(context).inflate(LayoutIds.questionItem, parent, false
        )
        return QuestionViewHolder(layout)
    }
}
