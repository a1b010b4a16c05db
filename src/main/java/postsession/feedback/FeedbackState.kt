/*
 * Submission progress: Idle before any attempt, Submitting while a request runs, Done with its
 * outcome.
 */
package postsession.feedback

sealed class FeedbackState {
    object Idle : FeedbackState()
    object Submitting : FeedbackState()
    data class Done(
        val success: Boolean
    ) : FeedbackState()
}
