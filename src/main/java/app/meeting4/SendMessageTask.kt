/*
 * Sends a message through the owner's repository, passing false as the fourth argument and
 * converting priority into a quota through ConferenceAnalytics.
 */
package app.meeting4

class SendMessageTask(private val owner: MeetingController, private val messageId: String?, private val destination: StreamType, private val recipientIds: List<String>?, private val isEncrypted: Boolean, private val priority: SubCategory) {
    suspend fun run() {
        owner.repository2.sendMessage(messageId, destination, recipientIds, false, isEncrypted, ConferenceAnalytics.getQuota(priority))
    }
}
