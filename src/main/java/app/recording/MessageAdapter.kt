/*
 * Shows Q&A questions in a RecyclerView. Each row holds the question text, its time and an asker
 * label, followed by one inflated view per answer. setMessages swaps the whole list and rebinds
 * every row. The asker label depends on whether the asker id equals the view model's questionText
 * value and on whether the question is anonymous. Times are parsed from millisecond strings and
 * printed in the device's 12- or 24-hour style.
 */
package app.recording

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.AnswerItemBinding
import com.zoho.meeting.AppResources
import androidx.databinding.DataBindingUtil
import java.text.SimpleDateFormat
import java.util.Date
import qna.Question
import app.ixvalor.fragment.QAViewModel

class MessageAdapter(val context: Context, private val viewModel: QAViewModel) :
  RecyclerView.Adapter<MessageViewHolder>() {
  var messageList: List<Question> = ArrayList()
    private set

  /**
   * The list reference is replaced without diffing, and notifyDataSetChanged rebinds all rows.
   */
  fun setMessages(list: List<Question>) {
    messageList = list
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
    val view =
      LayoutInflater.from(context).inflate(AppResources.LayoutIds.messageItem, parent, false)
    return MessageViewHolder(view)
  }

  override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
    val message = messageList[position]

    holder.nameView?.text = message.question
    // LinkMovementMethod makes links in the question text clickable.
    holder.nameView?.movementMethod = LinkMovementMethod.getInstance()
    holder.timeView?.text = this.formatTime(message.questionTime)

    var isCurrentUserMessage: Boolean? = false

    // A question counts as the current user's when its asker id equals the client id in questionText.
    if (message.questionedById == viewModel.questionText.value) {
      isCurrentUserMessage = true
    }
    // For the current user, a named question shows the currentUser string and an anonymous one
    // shows questionedBy. For anyone else, questionedBy is shown, falling back to the participant
    // string when it is null or empty.
    holder.messageView?.text =
      if (isCurrentUserMessage == true) {
        if (message.isAnonymous) {
          message.questionedBy
        } else {
          context.getString(AppResources.StringIds.currentUser)
        }
      } else {
        if (viewModel.loading.value == true) {
          if (message.questionedBy != null && message.questionedBy.isNotEmpty()) {
            message.questionedBy
          } else {
            context.getString(AppResources.StringIds.participant)
          }
        } else {
          if (message.questionedBy != null && message.questionedBy.isNotEmpty()) {
            message.questionedBy
          } else {
            context.getString(AppResources.StringIds.participant)
          }
        }
      }

    // Holders are recycled, so answer views left from the previously bound question must be
    // removed before the new answers are added.
    holder.attachmentsContainer?.removeAllViews()
    if (message.answers != null) {
      for (answer in message.answers!!) {
        val attachmentView =
          LayoutInflater.from(context).inflate(AppResources.LayoutIds.answerItem, null)

        val AnswerItemBinding = app.binding.AnswerItemBinding.bind(attachmentView)
        if (AnswerItemBinding != null) {
          AnswerItemBinding.tvAnswer.text = answer.answer
          AnswerItemBinding.tvAnswer?.movementMethod = LinkMovementMethod.getInstance()
          AnswerItemBinding.tvAnsweredBy.text = answer.answeredBy
          AnswerItemBinding.tvAnswerTime.text = this.formatTime(answer.answeredTime)
          // Only an answerType of exactly "private" reveals the private marker.
          if ("private" == answer.answerType) {
            AnswerItemBinding.tvPrivateAnswer.visibility = View.VISIBLE
          }
        }

        holder.attachmentsContainer?.addView(attachmentView)
      }
    }
  }

  override fun getItemCount(): Int {
    return messageList.size
  }

  /**
   * Maps "coorganizer" and "presenter" to their labels; any other value, including null, gets the
   * participant label.
   */
  private fun resolveRoleLabel(role: String?): String {
    return when (role) {
      "coorganizer" -> context.getString(AppResources.StringIds.coorganizer)
      "presenter" -> context.getString(AppResources.StringIds.presenter)
      else -> context.getString(AppResources.StringIds.participant)
    }
  }

  @SuppressLint("SimpleDateFormat")
  fun formatTime(time: String): String {
    val is24Hour = DateFormat.is24HourFormat(context)
    // time must be a decimal string of epoch milliseconds; toLong throws on anything else.
    val timestamp = time.toLong()
    val date = Date(timestamp)
    // For example, a 14:05 local time prints as "14:05" under the 24-hour setting and "02:05 PM"
    // otherwise, using the default time zone.
    return (if (is24Hour) SimpleDateFormat("HH:mm") else SimpleDateFormat("hh:mm a")).format(
      date,
    )
  }
}
