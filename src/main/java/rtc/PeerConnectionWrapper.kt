/*
 * Wraps one native WebRTC peer connection so the rest of the app deals only with its own types.
 * Offer and answer creation, descriptions and stats become suspend calls that resume when the
 * native callback fires. Tracks, transceivers, encodings, candidates and data channels are
 * converted on the way in, and PeerObserverBridge converts the native callbacks on the way out.
 * The config is translated once, at construction. close and dispose are the end of the
 * connection's life.
 */
package rtc

import app.media.webrtc.BundlePolicy
import app.media.webrtc.ConnectionState
import app.media.webrtc.CreateSdpObserver
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import app.media.webrtc.IceGatheringState
import app.media.webrtc.LocalAudioTrack
import app.media.webrtc.MediaStreamHolder
import app.media.webrtc.MediaTrackWrapper
import app.media.webrtc.PeerConnectionObserver
import app.media.webrtc.RtcStatsReport
import app.media.webrtc.RtpPriority
import app.media.webrtc.RtpReceiverWrapper
import app.media.webrtc.RtpSendEncoding
import app.media.webrtc.RtpSenderWrapper
import app.media.webrtc.RtpSenderWrapper2
import app.media.webrtc.RtpTransceiverWrapper
import app.media.webrtc.SdpCallbackObserver
import app.media.webrtc.SdpContinuationObserver
import app.media.webrtc.SdpObserver2
import app.media.webrtc.SdpSemantics
import app.media.webrtc.SessionDescription2
import app.media.webrtc.SessionNegotiator
import app.media.webrtc.SignalingState
import app.media.webrtc.StatsReportCallback
import app.media.webrtc.toIceState
import com.zoho.rtcp_core.connection.WebRtc
import kotlin.coroutines.suspendCoroutine
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpParameters
import org.webrtc.RtpReceiver
import org.webrtc.RtpTransceiver
import org.webrtc.SessionDescription
import org.webrtc.VideoTrack

/**
 * The app's peer connection: one org.webrtc.PeerConnection built from a [PeerConnectionConfig],
 * with its offer/answer, candidate, track and data-channel calls in the app's own types and its
 * events handed to [observer] in the app's state enums.
 */
class PeerConnectionWrapper(config: PeerConnectionConfig) {

    /** Receives the connection's events; null drops them. */
    var observer: PeerConnectionObserver? = null

    /**
     * Built during construction; checkNotNull throws IllegalStateException with this message if
     * the factory returns null, so a wrapper never exists without a native connection. The bridge
     * reads observer at every callback, so an observer set after construction still gets events,
     * and events raised before one is set are dropped.
     */
    val native: PeerConnection = checkNotNull(
        WebRtc.peerConnectionFactory.createPeerConnection(
            config.toRtcConfiguration(),
            PeerObserverBridge { observer }
        )
    ) { "createPeerConnection returned null" }

    /**
     * Mapped from the native state on each call; nothing is cached.
     */
    fun connectionState(): ConnectionState = native.connectionState().toConnectionState()

    /**
     * The track joins exactly one stream, and the returned sender keeps the app track alongside
     * the native sender.
     */
    fun addTrack(track: MediaTrackWrapper, stream: MediaStreamHolder): RtpSenderWrapper =
        RtpSenderWrapper(native.addTrack(track.track, listOf(stream.streamId)), track)

    /**
     * Adds a send-only transceiver for [stream] with one native encoding per entry of
     * [encodings] (simulcast layers or one SVC encoding).
     */
    fun addTransceiver(
        stream: MediaTrackWrapper,
        streamIds: List<MediaStreamHolder>,
        encodings: List<RtpSendEncoding>
    ): RtpTransceiverWrapper {
        // Stream ids and encodings keep their list order. Two encodings become two simulcast
        // layers, for example, and the direction is fixed to send-only.
        val init = RtpTransceiver.RtpTransceiverInit(
            RtpTransceiver.RtpTransceiverDirection.SEND_ONLY,
            streamIds.map { it.streamId },
            encodings.map { it.toNative() }
        )
        // The third argument is null because a send-only transceiver has no receiving track to
        // wrap.
        return RtpTransceiverWrapper(native.addTransceiver(stream.track, init), stream, null)
    }

    /**
     * Returns the native result, false when the connection does not take the candidate. The fields
     * go in the native constructor's order: mid, line index, then the candidate line.
     */
    fun addIceCandidate(candidate: IceCandidate2): Boolean =
        native.addIceCandidate(IceCandidate(candidate.sdpMid, candidate.sdpMLineIndex, candidate.candidate))

    /**
     * A null native channel yields null rather than a wrapper.
     */
    fun createDataChannel(label: String, id: Int): DataChannelWrapper? {
        val init = DataChannel.Init().also { it.id = id }
        return native.createDataChannel(label, init)?.let { DataChannelWrapper(it) }
    }

    /**
     * suspendCoroutine cannot be cancelled, so the caller stays suspended until the native
     * callback resumes it through CreateSdpObserver.
     */
    suspend fun createOffer(constraints: MediaConstraints = MediaConstraints()): SessionDescription2 =
        suspendCoroutine { native.createOffer(CreateSdpObserver(it), constraints) }

    suspend fun createAnswer(constraints: MediaConstraints = MediaConstraints()): SessionDescription2 =
        suspendCoroutine { native.createAnswer(CreateSdpObserver(it), constraints) }

    /**
     * Resumes once the native set completes; no observer is passed through here.
     */
    suspend fun setLocalDescription(description: SessionDescription2) =
        suspendCoroutine<Unit> { native.setLocalDescription(SdpContinuationObserver(null, it), description.toNative()) }

    suspend fun setRemoteDescription(description: SessionDescription2) =
        suspendCoroutine<Unit> { native.setRemoteDescription(SdpContinuationObserver(null, it), description.toNative()) }

    /**
     * Like the overload above, but SdpCallbackObserver also hands the native callbacks to the
     * given observer.
     */
    suspend fun setRemoteDescription(observer: SdpObserver2, description: SessionDescription2) =
        suspendCoroutine<Unit> { native.setRemoteDescription(SdpCallbackObserver(observer, it), description.toNative()) }

    suspend fun getStats(): RtcStatsReport = suspendCoroutine { native.getStats(StatsReportCallback(it)) }

    /**
     * close ends the connection's media and signalling; dispose frees the native object, after
     * which native must not be used.
     */
    fun close() = native.close()

    fun dispose() = native.dispose()
}

/**
 * Hands the native observer's callbacks to the app observer the getter returns at that moment,
 * mapping the native states, candidates, tracks and data channels to the app's types.
 */
class PeerObserverBridge(private val target: () -> PeerConnectionObserver?) : PeerConnection.Observer {
    override fun onSignalingChange(state: PeerConnection.SignalingState) {
        target()?.onSignalingChange(state.toSignalingState())
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState) {
        target()?.onIceConnectionChange(state.toIceState())
    }

    override fun onStandardizedIceConnectionChange(state: PeerConnection.IceConnectionState) {
        target()?.onStandardizedIceConnectionChange(state.toIceState())
    }

    override fun onConnectionChange(state: PeerConnection.PeerConnectionState) {
        target()?.onConnectionChange(state.toConnectionState())
    }

    /**
     * Receiving changes are not forwarded to the app observer.
     */
    override fun onIceConnectionReceivingChange(receiving: Boolean) {}

    /**
     * Exhaustive over the native enum, so a new native state needs a branch here.
     */
    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState) {
        target()?.onIceGatheringChange(
            when (state) {
                PeerConnection.IceGatheringState.NEW -> IceGatheringState.New
                PeerConnection.IceGatheringState.GATHERING -> IceGatheringState.Gathering
                PeerConnection.IceGatheringState.COMPLETE -> IceGatheringState.Complete
            }
        )
    }

    override fun onIceCandidate(candidate: IceCandidate) {
        target()?.onIceCandidate(candidate.toData())
    }

    override fun onIceCandidatesRemoved(candidates: Array<out IceCandidate>) {
        target()?.onIceCandidatesRemoved(candidates.map { it.toData() })
    }

    // Unified Plan reports remote media through onAddTrack only.
    override fun onAddStream(stream: MediaStream) {}

    /**
     * Also ignored, since remote media comes through onAddTrack.
     */
    override fun onRemoveStream(stream: MediaStream) {}

    override fun onDataChannel(channel: DataChannel) {
        target()?.onDataChannel(DataChannelWrapper(channel))
    }

    override fun onRenegotiationNeeded() {
        target()?.onRenegotiationNeeded()
    }

    /**
     * Video tracks are wrapped as SessionNegotiator with no sink; a track of any other kind
     * becomes null but is still reported with its receiver and streams.
     */
    override fun onAddTrack(receiver: RtpReceiver, streams: Array<out MediaStream>) {
        // A remote audio track is wrapped as the audio downstream keeps it (CreateDownstreamSinkContinuation).
        val track = when (val native = receiver.track()) {
            is VideoTrack -> SessionNegotiator(native, null, false)
            is AudioTrack -> LocalAudioTrack(native, null)
            else -> null
        }
        target()?.onAddTrack(RtpSenderWrapper2(RtpReceiverWrapper(receiver, track), streams.toList(), track))
    }
}

/**
 * Exhaustive one-to-one mapping, so a new native state needs a branch here.
 */
fun PeerConnection.PeerConnectionState.toConnectionState(): ConnectionState = when (this) {
    PeerConnection.PeerConnectionState.NEW -> ConnectionState.New
    PeerConnection.PeerConnectionState.CONNECTING -> ConnectionState.Connecting
    PeerConnection.PeerConnectionState.CONNECTED -> ConnectionState.Connected
    PeerConnection.PeerConnectionState.DISCONNECTED -> ConnectionState.Disconnected
    PeerConnection.PeerConnectionState.FAILED -> ConnectionState.Failed
    PeerConnection.PeerConnectionState.CLOSED -> ConnectionState.Closed
}

fun PeerConnection.SignalingState.toSignalingState(): SignalingState = when (this) {
    PeerConnection.SignalingState.STABLE -> SignalingState.Stable
    PeerConnection.SignalingState.HAVE_LOCAL_OFFER -> SignalingState.HaveLocalOffer
    PeerConnection.SignalingState.HAVE_LOCAL_PRANSWER -> SignalingState.HaveLocalPranswer
    PeerConnection.SignalingState.HAVE_REMOTE_OFFER -> SignalingState.HaveRemoteOffer
    PeerConnection.SignalingState.HAVE_REMOTE_PRANSWER -> SignalingState.HaveRemotePranswer
    PeerConnection.SignalingState.CLOSED -> SignalingState.Closed
}

/**
 * Copies mid, line index and candidate line into the app type.
 */
private fun IceCandidate.toData() = IceCandidate2(sdpMid, sdpMLineIndex, sdp)

/**
 * Each app SDP type has exactly one native type, Rollback included; the SDP text is passed
 * unchanged.
 */
private fun SessionDescription2.toNative() = SessionDescription(
    when (type) {
        app.media.webrtc.SdpType.Offer -> SessionDescription.Type.OFFER
        app.media.webrtc.SdpType.Pranswer -> SessionDescription.Type.PRANSWER
        app.media.webrtc.SdpType.Answer -> SessionDescription.Type.ANSWER
        app.media.webrtc.SdpType.Rollback -> SessionDescription.Type.ROLLBACK
    },
    sdp
)

/**
 * Bitrates and scalability mode are copied as they are. A null priority leaves the native
 * encoding's own network priority in place.
 */
private fun RtpSendEncoding.toNative() = RtpParameters.Encoding(rid, active, scaleResolutionDownBy).also {
    it.maxBitrateBps = maxBitrateBps
    it.minBitrateBps = minBitrateBps
    it.scalabilityMode = scalabilityMode
    priority?.let { p ->
        it.networkPriority = when (p) {
            RtpPriority.VERY_LOW -> org.webrtc.Priority.VERY_LOW
            RtpPriority.LOW -> org.webrtc.Priority.LOW
            RtpPriority.MEDIUM -> org.webrtc.Priority.MEDIUM
            RtpPriority.HIGH -> org.webrtc.Priority.HIGH
        }
    }
}

/**
 * Each ICE server gets its URLs plus username and password.
 */
private fun PeerConnectionConfig.toRtcConfiguration() = PeerConnection.RTCConfiguration(
    iceServers.map {
        PeerConnection.IceServer.builder(it.urls).setUsername(it.username).setPassword(it.password).createIceServer()
    }
).also {
    it.bundlePolicy = when (bundlePolicy) {
        BundlePolicy.Balanced -> PeerConnection.BundlePolicy.BALANCED
        BundlePolicy.MaxBundle -> PeerConnection.BundlePolicy.MAXBUNDLE
        BundlePolicy.MaxCompat -> PeerConnection.BundlePolicy.MAXCOMPAT
    }
    it.sdpSemantics = when (sdpSemantics) {
        SdpSemantics.PLAN_B -> PeerConnection.SdpSemantics.PLAN_B
        SdpSemantics.UNIFIED_PLAN -> PeerConnection.SdpSemantics.UNIFIED_PLAN
    }
    // Relay limits ICE to TURN-relayed candidates; All permits host and reflexive ones as well.
    it.iceTransportsType = when (iceTransportPolicy) {
        IceTransportPolicy.All -> PeerConnection.IceTransportsType.ALL
        IceTransportPolicy.Relay -> PeerConnection.IceTransportsType.RELAY
    }
}
