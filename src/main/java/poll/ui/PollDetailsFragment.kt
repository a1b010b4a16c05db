package poll.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.util3.MeetingConstants
import com.zoho.meeting.webinar.poll.remote.data.MultipleAns
import com.zoho.meeting.webinar.poll.remote.data.PollRequest
import com.zoho.meeting.webinar.poll.remote.data.Polls
import com.zoho.meeting.webinar.poll.remote.data.RequestPollResponse
import com.zoho.meeting.webinar.poll.remote.data.RequestPollResult
import network.ApiCallback
import status.viewmodel.PollViewModel

/**
 * One poll in the poll sheet (PollDetailBottomSheetFragment's child, for the POLL_ID it is given): its question and
 * choices (a single choice's options, a multiple choice's, or a star rating's 1 to totalStars), the selection, and the
 * answer sent through PollViewModel as a PollRequest of the session's token and what was chosen.
 */
class PollDetailsFragment : Fragment() {

    /** The sheet around the poll: its send and clear buttons, progress and label follow the selection and the submit. */
    interface PollActionListener {
        fun resetAnswer()
        fun setSubmitEnabled(isEnabled: Boolean)
        fun setProgressVisible(isVisible: Boolean)
        fun setSubmitLabel(title: String)
    }

    var listener: PollActionListener? = null
    private lateinit var pollViewModel: PollViewModel
    private val choices = mutableListOf<CompoundButton>()
    /** The option ids chosen (a star rating's: its stars). */
    private val chosen = LinkedHashSet<String>()

    val hasSelection: Boolean get() = chosen.isNotEmpty()

    private val poll: Polls?
        get() = requireArguments().getString(MeetingConstants.IntentExtraNames.POLL_ID).let { id ->
            pollViewModel.pollsLiveData.value?.find { it.pollId == id }
        }

    fun isPollAnswered(): Boolean = poll?.isAnswered == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pollViewModel = ViewModelProvider(requireActivity()).get(PollViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val poll = poll
        val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        page.addView(TextView(context).apply { text = poll?.question })
        if (poll == null) return page
        // A multiple choice poll's options are check boxes; one answer (an option or the stars) is a radio group's.
        val group: ViewGroup = if (poll.category == MULTIPLE_CHOICE) page else RadioGroup(context).also { page.addView(it) }
        for ((value, label) in choicesOf(poll)) {
            val choice = if (poll.category == MULTIPLE_CHOICE) CheckBox(context) else RadioButton(context)
            choice.text = label
            choice.id = View.generateViewId()
            // A single answer, once sent, stays; a multiple choice's can be changed.
            choice.isEnabled = !poll.isAnswered || poll.category == MULTIPLE_CHOICE
            choice.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) chosen.add(value) else chosen.remove(value)
                listener?.setSubmitEnabled(hasSelection)
            }
            choices += choice
            group.addView(choice)
        }
        return page
    }

    /** The poll's choices as (the value sent, the text shown): its options in order, or a star rating's stars. */
    private fun choicesOf(poll: Polls): List<Pair<String, String>> =
        if (poll.category == STAR_RATING) {
            val stars = pollViewModel.pollSettingsLiveData.value?.find { it.pollId == poll.pollId }?.totalStars?.toIntOrNull() ?: 0
            (1..stars).map { "$it" to "$it" }
        } else {
            pollViewModel.pollOptions.value.orEmpty().filter { it.pollId == poll.pollId }
                .sortedBy { it.index.toIntOrNull() }.map { it.id to it.text }
        }

    /** Sends what is chosen: a new answer, or a multiple choice's changed one. */
    fun submitAnswer() {
        val poll = poll ?: return
        if (!hasSelection) return
        val response = when (poll.category) {
            STAR_RATING -> RequestPollResponse(starsRating = chosen.first().toInt())
            MULTIPLE_CHOICE -> RequestPollResponse(multipleAns = chosen.map { MultipleAns(it) })
            else -> RequestPollResponse(optionId = chosen.first())
        }
        val request = PollRequest(RequestPollResult(pollViewModel.meetingDataLocal.token, response))
        listener?.setProgressVisible(true)
        val callback = object : ApiCallback {
            override fun onResponse(response: Any?) = onSubmitted(poll, response != null)
        }
        when {
            poll.category != MULTIPLE_CHOICE -> pollViewModel.submitPollAnswer(poll.pollId, request, callback)
            poll.isAnswered -> pollViewModel.submitMultiChoiceResponse(poll.pollId, request, callback)
            else -> pollViewModel.submitMultiChoiceAnswer(poll.pollId, request, callback)
        }
    }

    /** The answer was kept (accepted): the poll shows answered in the list, and the sheet's controls go back. */
    private fun onSubmitted(poll: Polls, accepted: Boolean) {
        listener?.setProgressVisible(false)
        if (!accepted) return
        poll.isAnswered = true
        pollViewModel.pollsLiveData.value = pollViewModel.pollsLiveData.value
        if (poll.category != MULTIPLE_CHOICE) choices.forEach { it.isEnabled = false }
        chosen.clear()
        if (isAdded) listener?.resetAnswer()
    }

    /** Clears the selection. */
    fun resetAnswers() {
        choices.forEach { it.isChecked = false }
        chosen.clear()
        listener?.setSubmitEnabled(false)
    }

    private companion object {
        /** A poll's category: a star rating, a single choice, a multiple choice. */
        const val STAR_RATING = "1"
        const val MULTIPLE_CHOICE = "3"
    }
}
