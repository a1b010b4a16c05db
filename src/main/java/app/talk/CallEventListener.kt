/*
 * Base class for call-event callbacks in which every hook has an empty or pass-through default, so
 * a subclass overrides only the events it needs. Hooks that return a SessionDescription or
 * IceCandidate hand their argument back unchanged by default, so an override can return an edited
 * or replacement value instead. The events cover signaling and reconnection, the offer/answer and
 * ICE exchange, media streams, audio devices, recording, mute and connection statistics, and many
 * of them carry the sessionKey they concern.
 */
package app.talk

import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription

abstract class CallEventListener {

    /**
     * Both parameters have defaults, so a caller can report a first connection without passing any
     * arguments.
     */
    open fun onSignalingConnectionEstablished(sessionKey: String? = null, isReconnect: Boolean = false) {
    }

    open fun onFailure(error: Throwable?, isLocal: Boolean) {
    }

    open fun onReconnecting() {
    }

    open fun onMessage(msg: String, isLocal: Boolean) {
    }

    open fun onConnectionStats(sessionKey: String, mediaConnStats: MediaConnStats, qos: MediaConnStats.QosStats, preAction: Boolean) {
    }

    open fun onCallStarted() {
    }

    open fun onCallEnded(){
    }

    /**
     * Reports whether an action succeeded, together with the stats and QoS values that are passed
     * with it.
     */
    open fun onActionExecuted(
        sessionKey: String,
        actionId: Int,
        actionExecutedSuccessfully: Boolean,
        connStats: MediaConnStats,
        qos: MediaConnStats.QosStats,
        executedAction: String
    ) {
    }

    open fun onReconnected() {
    }

    open fun onCallConnected() {
    }

    open fun onErrorStatesChanged(errorStates: ConnectionError) {
    }

    open fun onRecordingStarted() {
    }

    open fun onRecordingStopped() {
    }

    open fun onException(exception: Throwable?) {
    }

    open fun onStreamAdded(mediaStream: MediaStream, streamId: String) {
    }

    /**
     * syncId defaults to an empty string, so callers without one can leave it out, and the default
     * body returns sdp as it is.
     */
    open fun onAnswerReceived(
        sdp: SessionDescription,
        sessionKey: String,
        syncId: String = ""
    ): SessionDescription { return sdp }

    open fun onLocalDescriptionModified(sdp: SessionDescription, sessionKey: String): SessionDescription {
        return sdp
    }

    open fun onSdpSent(sdp: SessionDescription, sessionKey: String) {
    }

    open fun onAudioDeviceChanged(
        selectedAudioDevice: AudioDeviceManager.AudioDevice,
        availableAudioDevices: MutableSet<AudioDeviceManager.AudioDevice>,
        connectedMediaDetails: AudioDeviceManager.ConnectedMediaDetails
    ) {
    }

    open fun onTalkSession(talkSession: TalkRoomManager.TalkSession){}

    open fun onError(error: Exception) {}

    open fun onEstablished() {}

    open fun onStarted() {}

    open fun onStopped() {}

    open fun onMuteChanged(mute: Boolean) {}

    open fun onErrorReceived(errorDescription: String) {}

    open fun onSessionValueSet(sessionType: String, key: String, value: Any) {}

    /**
     * When a caller leaves them out, alone arrives as false and timeCalled as -1.
     */
    open fun onDisconnected(this_user: Boolean, uniqueId: String, alone: Boolean = false, timeCalled: Long = -1) {}

    open fun onIceConnectionStateChanged(iceConnectionState: PeerConnection.IceConnectionState, sessionKey: String) {}

    open fun onIceGatheringStateChanged(iceGatheringState: PeerConnection.IceGatheringState, sessionKey: String) {}

    open fun onIceCandidateReceived(iceCandidate: IceCandidate, sessionKey: String): IceCandidate {
        return iceCandidate
    }

    open fun onIceCandidatesRemoved(iceCandidates: Array<IceCandidate>) {
    }

    open fun onMediaStreamRemoved(mediaStream: MediaStream, sessionKey: String) {
    }

    open fun onMediaStreamAdded(mediaStream: TalkMediaStreamLive, sessionKey: String) {
    }

    open fun onOfferReceived(sdp: SessionDescription, sessionKey: String): SessionDescription {
        return sdp
    }

    open fun onOfferCreated(sdp: SessionDescription, sessionKey: String): SessionDescription {
        return sdp
    }

    /**
     * Unlike the offer hooks above it, this one returns nothing, so an override can observe the
     * sent offer but cannot change it.
     */
    open fun onOfferSent(sdp: SessionDescription, sessionKey: String, syncId: String) {
    }

    open fun onRemoteStreamRemoved(mediaStream: MediaStream, streamId: String) {
    }

    open fun onIceCandidateCreated(iceCandidate: IceCandidate): IceCandidate {
        return iceCandidate
    }

    open fun onIceCandidatesAdded(iceCandidates: Array<IceCandidate>) {
    }

    open fun onRemoteStreamAdded(mediaStream: TalkMediaStreamLive, streamid: String) {
    }

    open fun onStreamRemoved(streamId: String) {
    }

}
