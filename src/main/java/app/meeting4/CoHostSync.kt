package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun DataChannelConnection.syncCoHost() {
    // Does nothing without a peer connection.
    val pc = peerConnection ?: return
    val offer = pc.createOffer()
    // The offer is recorded before it is applied; the first local candidate carries it to the
    // server. It is this side's own offer, so it is the local description (as the upstream's).
    offerSdp = offer.sdp
    peerConnection?.setLocalDescription(offer)

    val offerTag = OfferTag()
    // The offer's log step is launched on IO and not awaited; this function returns before it completes.
    coroutineScope.launch(Dispatchers.IO, block = IntermediateSendLambda(this, offerTag, null) as suspend CoroutineScope.() -> Unit)
}
