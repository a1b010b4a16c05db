package app.meeting4

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DataChannelConnection.syncCoHost() {
    // Does nothing without a peer connection or when no offer is created.
    val pc = peerConnection ?: return
    val offer = pc.createOffer(PeerRequestOptions())
    if (offer == null) {
        return
    }
    // The pending id is recorded before sending so a later reply can be matched to this offer.
    pendingId = offer.id
    peerConnection?.setRemoteDescription(offer)

    val offerTag = OfferTag()
    // Sending is launched on IO and not awaited; this function returns before it completes.
    scope.launch(Dispatchers.IO) {
        this@syncCoHost.intermediateSendLambda(offerTag)
    }
}
