/*
 * Turns the boolean outcome of sending a custom message to the given user ids into a result, where
 * false becomes a client exception.
 */
package app.meeting4

import app.meeting3.CustomMessage
import rtcp.meetings.result.MeetingsClientException
import rtcp.meetings.result.toResult

internal class CustomMessageSender(
    private val rtcpMeetingsRepository: MeetingController
) {
    fun sendCustomMessage(message: CustomMessage, userIds: List<String>) = runCatching {
        if (!rtcpMeetingsRepository.sendCustomMessage(message, userIds)) {
            throw MeetingsClientException("Failed to send custom message!")
        }
    }.toResult()
}
