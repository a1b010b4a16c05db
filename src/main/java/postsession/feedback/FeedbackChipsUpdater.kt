/*
 * Rebuilds the chip list from the current rating and the audio or video mode. A POOR rating takes
 * the poor issue group, and any other non-EXCELLENT rating takes the good group.
 */
package postsession.feedback

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

class FeedbackChipsUpdater(
    private val chips: SnapshotStateList<Int>,
    private val isAudio: Boolean,
    private val rating: State<SessionRating?>,
) {
    fun update() {
        // Clearing first means a null or EXCELLENT rating leaves the list empty.
        chips.clear()
        val rate = rating.value
        if (rate != null && rate != SessionRating.EXCELLENT) {
            val newChips = if (isAudio) {
                if (rate == SessionRating.POOR) {
                    mapSuggestionIds(RatingIssue.POOR_AUDIO)
                } else {
                    mapSuggestionIds(RatingIssue.GOOD_AUDIO)
                }
            } else {
                if (rate == SessionRating.POOR) {
                    mapSuggestionIds(RatingIssue.POOR_VIDEO)
                } else {
                    mapSuggestionIds(RatingIssue.GOOD_VIDEO)
                }
            }
            chips.addAll(newChips)
        }
    }
}
