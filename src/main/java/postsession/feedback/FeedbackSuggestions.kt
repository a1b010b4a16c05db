package postsession.feedback

import com.zoho.meeting.sdk.android.R

/**
 * The suggestion chips (string resource ids) offered for one rating issue: a poor rating lists
 * what failed, a good one the smaller troubles, for audio or video sessions.
 */
fun mapSuggestionIds(issue: RatingIssue): List<Int> =
    when (issue) {
        RatingIssue.POOR_AUDIO -> listOf(
            R.string.feedback_suggestion_could_not_hear,
            R.string.feedback_suggestion_not_heard,
            R.string.feedback_suggestion_audio_dropped,
            R.string.feedback_suggestion_echo,
        )
        RatingIssue.POOR_VIDEO -> listOf(
            R.string.feedback_suggestion_could_not_hear,
            R.string.feedback_suggestion_video_frozen,
            R.string.feedback_suggestion_screen_share_failed,
            R.string.feedback_suggestion_call_dropped,
        )
        RatingIssue.GOOD_AUDIO -> listOf(
            R.string.feedback_suggestion_audio_delay,
            R.string.feedback_suggestion_background_noise,
            R.string.feedback_suggestion_echo,
        )
        RatingIssue.GOOD_VIDEO -> listOf(
            R.string.feedback_suggestion_audio_delay,
            R.string.feedback_suggestion_video_blurry,
            R.string.feedback_suggestion_screen_share_lag,
        )
    }
