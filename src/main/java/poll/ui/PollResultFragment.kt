package poll.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.PollOptionBinding
import app.binding.PollResultBinding2
import app.binding.RatingBinding
import app.binding.ReviewRatingBinding
import app.util3.MeetingConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.meeting.webinar.poll.remote.data.PollResultResponse
import com.zoho.meeting.webinar.poll.remote.data.Polls
import status.viewmodel.PollViewModel

/**
 * A poll's results as the attendee sees them once shown (WebinarJoinActivity, for the POLL_ID it is given): the result
 * PollViewModel keeps for the poll (findResultByPollId). A choice poll shows its question and a row an option with its
 * share of the voters (PollResultBinding2, PollOptionBinding); a star rating its average on the stars, its end labels and
 * a row a star (ReviewRatingBinding, RatingBinding).
 */
class PollResultFragment : BottomSheetDialogFragment() {

    private lateinit var pollViewModel: PollViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pollViewModel = ViewModelProvider(requireActivity())[PollViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val result = pollViewModel.findResultByPollId(requireArguments().getString(MeetingConstants.IntentExtraNames.POLL_ID)!!)
        val poll = result?.polls?.first()
        if (result != null && poll?.category == STAR_RATING) return ratingPage(inflater, container, result, poll)
        val page = PollResultBinding2.inflateWithRoot(inflater, container, false)
        page.setHandler(pollViewModel)
        page.pollQuestion.text = poll?.question
        if (result == null || poll == null) return page.root
        // The votes an option got ("response": its id), as a share of those who voted (a multiple choice voter names several).
        val voters = result.pollResult.totalVotes.toIntOrNull() ?: 0
        val votes = result.pollResult.responses.associate { it.response to (it.count.toIntOrNull() ?: 0) }
        for (option in result.polloption.filter { it.pollId == poll.pollId }.sortedBy { it.index.toIntOrNull() }) {
            val row = PollOptionBinding.inflate(inflater, page.pollAnswerContainer, true)
            row.setViewModel(pollViewModel)
            val share = shareOf(votes[option.id], voters)
            row.answerText.text = option.text
            row.answerPercentageText.text = "$share%"
            row.optionProgressBar.progress = share
        }
        return page.root
    }

    /** A star rating's results: the average of the stars given (on a bar of ten for a poll of more than five), a row a star. */
    private fun ratingPage(inflater: LayoutInflater, container: ViewGroup?, result: PollResultResponse, poll: Polls): View {
        val page = ReviewRatingBinding.inflate(inflater, container, false)
        page.setViewModel(pollViewModel)
        page.question.text = poll.question
        val setting = result.pollsetting.find { it.pollId == poll.pollId }
        val stars = setting?.totalStars?.toIntOrNull() ?: 0
        val votes = result.pollResult.responses.associate { (it.response.toIntOrNull() ?: 0) to (it.count.toIntOrNull() ?: 0) }
        val voters = votes.values.sum()
        val average = if (voters == 0) 0f else votes.entries.sumOf { it.key * it.value }.toFloat() / voters
        val bar = if (stars > 5) page.pollRating10 else page.pollRating
        page.pollRating.visibility = if (bar == page.pollRating) View.VISIBLE else View.GONE
        page.pollRating10.visibility = if (bar == page.pollRating10) View.VISIBLE else View.GONE
        bar.rating = average
        page.ratingValue.text = String.format("%.1f", average)
        page.rateMin.text = setting?.minLabel
        page.rateMax.text = setting?.maxLabel
        for (star in stars downTo 1) {
            val row = RatingBinding.inflate(inflater, page.ratingProgressContainer, true)
            row.setViewModel(pollViewModel)
            val share = shareOf(votes[star], voters)
            row.numberStar.text = "$star"
            row.ratePercentage.text = "$share%"
            row.ratingProgress.progress = share
        }
        return page.root
    }

    private fun shareOf(count: Int?, voters: Int): Int = if (voters == 0) 0 else (count ?: 0) * 100 / voters

    companion object {
        /** A poll's category: a star rating ("2" single, "3" multiple choice). */
        private const val STAR_RATING = "1"

        fun newInstance(pollId: String) = PollResultFragment().apply {
            arguments = Bundle().apply { putString(MeetingConstants.IntentExtraNames.POLL_ID, pollId) }
        }
    }
}
