/*
 * Passes the meeting key to send on the channel returned by AppUtils.getMessageChannel.
 */
package app.util3

suspend fun updateMeetingKey(meetKey: String) {
    AppUtils.getMessageChannel().send(meetKey)
}
