/*
 * Prepares the session's screen channel for ICE candidates: it adds the remote candidates,
 * installs the callback as the channel's event handler, and then copies the candidate list, the
 * reconnect flag and the subcategory into a SetAnswerData.
 */
package app.meeting4

class IceCandidateSetupCoroutine(
    val session: MediaController,
    val iceCandidateCallback: (Any?, Any?, Any?) -> Unit
) {
    fun setup(): SetAnswerData {
        // screenChannel is read again before each step, and a null channel gives an empty list,
        // false and UNDEFINED.
        val channel = session.screenChannel
        channel?.addRemoteCandidates()

        val channel2 = session.screenChannel
        channel2?.eventHandler = iceCandidateCallback

        val candidates: List<IceCandidate2> = session.screenChannel?.getIceCandidatesList() ?: emptyList()
        val channel3 = session.screenChannel
        val reconnectInProgress: Boolean = channel3?.isReconnecting ?: false
        val subCategory: SubCategory = channel3?.subCategory ?: SubCategory.UNDEFINED

        return SetAnswerData(candidates, reconnectInProgress, subCategory)
    }
}
