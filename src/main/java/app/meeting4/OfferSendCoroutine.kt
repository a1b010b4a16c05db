/*
 * When the connection has a peer connection, builds an offer session description from offerId and
 * sets it, with a callback bound to the connection and scope; otherwise does nothing.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import app.media.webrtc.SessionDescription2
import app.media.webrtc.SdpType

private class OfferSendCoroutine internal constructor(
    private val connection: ConnectionHandler,
    private val offerId: String
) {
    suspend operator fun invoke(connectingExecutor: CoroutineScope) {
        connection.peerConnection?.let {
            val offerSession = SessionDescription2(SdpType.Offer, offerId)
            it.setSessionDescription(SessionDescriptionCallback(connection, connectingExecutor), offerSession)
        }
    }
}
