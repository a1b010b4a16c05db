/*
 * User actions for the feedback flow; Submit carries the rating, typed comment, app name and
 * suggestion string resource ids.
 */
package postsession.feedback

sealed class FeedbackAction {
    data class Submit(
        val experienceRating: SessionRating?,
        val comment: String,
        val appName: String,
        val selectedSuggestions: List<Int>
    ) : FeedbackAction()
}
