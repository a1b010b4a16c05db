/*
 * Passes a conference action message's unMuteRestricted value and its excluded ids to the
 * repository's applyGroups.
 */
package app.meeting4

internal suspend fun startConnectionCoroutine2(controller: MeetingController, message: ConferenceActionMessage3) {
    val repository = controller.repository
    // This throws when the message has no conferenceId; missing excludedIds become an empty list.
    val conferenceId = message.conferenceId!!
    val unMuteRestricted = message.unMuteRestricted
    val list = message.excludedIds ?: listOf<String>()

    repository.applyGroups(unMuteRestricted, conferenceId, list)
}
