/*
 * Session and user details held constant for feedback submission; the view model copies most of
 * them into the request, with isZVP adding a subject suffix and allowConfKeyInFeedback setting the
 * request's secure flag.
 */
package postsession.feedback

data class FeedbackConfig(
    val sessionUrl: String,
    val sessionKey: String,
    val token: String,
    val appVersion: String,
    val encodedEmail: String?,
    val role: String,
    val attendeeId: String,
    val userName: String,
    val rtcpId: String,
    val instanceId: String,
    val confKey: String,
    val orgId: String,
    val osDetails: String,
    val forceBaseUrl: Boolean,
    val isZVP: Boolean,
    val allowConfKeyInFeedback: Boolean
)
