/*
 * On the media controller's video channel, this adds remote candidates and installs the given
 * handler as its event handler. It then packs the channel's ICE candidate list, reconnecting flag
 * and sub-category into a SetAnswerData. A missing channel gives an empty list, false and
 * SubCategory.UNDEFINED.
 */
package app.meeting4

class ConnectionSnapshotSuspend(private val controlPlaneModule: MediaController,
    private val onIceCandidates: (Any?, Any?, Any?) -> Unit) {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope): SetAnswerData {
        controlPlaneModule.videoChannel?.addRemoteCandidates()
        controlPlaneModule.videoChannel?.eventHandler = onIceCandidates
        val parts = controlPlaneModule.videoChannel?.getIceCandidatesList() ?: emptyList()
        val connection = controlPlaneModule.videoChannel
        val inProgress = connection?.isReconnecting ?: false
        val subCategory = connection?.subCategory ?: SubCategory.UNDEFINED
        return SetAnswerData(parts, inProgress, subCategory)
    }
}
