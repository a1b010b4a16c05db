/*
 * Implements PeerConnection.Observer so that each callback either does nothing or calls toString()
 * on its argument and discards the result. Nothing is stored, logged or forwarded. The class is
 * open, so a subclass can override single callbacks and inherit these empty bodies for the rest.
 */
package app.talk

import org.webrtc.CandidatePairChangeEvent
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver

open class LoggingPeerObserver(logTag: String) : PeerConnection.Observer {

    /**
     * Uses the runtime class, so a subclass instance gets its own name; for an anonymous subclass
     * canonicalName is null and the prefix begins with "null".
     */
    var logPrefix = this.javaClass.canonicalName + " " + logTag

    override fun onSignalingChange(signalingState: PeerConnection.SignalingState) {
        signalingState.toString()
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {

    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
    }

    override fun onIceGatheringChange(iceGatheringState: PeerConnection.IceGatheringState) {
        iceGatheringState.toString()
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        iceCandidate.toString()
    }

    override fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
        // On an array, toString() gives a type-and-identity string, not the candidates themselves.
        iceCandidates.toString()
    }

    override fun onAddStream(mediaStream: MediaStream) {
        mediaStream.toString()
    }

    override fun onRemoveStream(mediaStream: MediaStream) {
        mediaStream.toString()
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        dataChannel.toString()
    }

    override fun onRenegotiationNeeded() {
    }

    /**
     * This and the following nullable parameters use Kotlin's Any?.toString(), which returns
     * "null" for a null value instead of throwing.
     */
    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<out MediaStream>?) {
        receiver.toString()
    }


    override fun onSelectedCandidatePairChanged(event: CandidatePairChangeEvent?) {
        event.toString()
    }

    override fun onStandardizedIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        state.toString()
    }

    override fun onConnectionChange(state: PeerConnection.PeerConnectionState?) {
        state.toString()
    }

    override fun onTrack(transceiver: RtpTransceiver?) {
        transceiver.toString()
    }


}
