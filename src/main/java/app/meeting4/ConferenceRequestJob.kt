/*
 * Holds one conference request's arguments and, when runRequest is called, forwards them to the
 * controller's repository with the role mapped to a ConnectionStatus.
 */
package app.meeting4

internal class ConferenceRequestJob(
    private val controller: MeetingController,
    private val conferenceId: String,
    private val baseUrl: String,
    private val items: List<*>,
    private val enabled: Boolean,
    private val role: SubCategory
) {
    suspend fun runRequest() {
        controller.repository.launchConferenceRequest(
            conferenceId, baseUrl, items, false, enabled, ConnectionStatus.fromCategory(role)
        )
    }
}
