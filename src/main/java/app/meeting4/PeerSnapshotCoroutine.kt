/*
 * Adds remote candidates to the audio channel, installs the ICE callback as its event handler and
 * returns a SetAnswerData snapshot of the channel.
 */
package app.meeting4

class PeerSnapshotCoroutine(
    private val conference: MediaController,
    private val onIceCandidates: (
        message: Any?,
        subCategory: Any?,
        sessionId: Any?,
    ) -> Unit,
) {

    suspend operator fun invoke(): SetAnswerData {

        val channel = conference.audioChannel

        channel?.addRemoteCandidates()

        if (channel != null) {
            channel.eventHandler = onIceCandidates
        }

        // When there is no channel, the snapshot is an empty list, false and
        // SubCategory.UNDEFINED.
        val iceCandidates = channel?.getIceCandidatesList() ?: listOf()
        val isReconnecting = channel?.isReconnecting ?: false
        val subCategory = channel?.subCategory ?: SubCategory.UNDEFINED

        return SetAnswerData(iceCandidates, isReconnecting, subCategory)
    }
}
