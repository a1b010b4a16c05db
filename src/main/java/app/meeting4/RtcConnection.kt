/*
 * Owns one WebRTC peer connection with a receive and a send data channel, built from the TURN
 * settings in configs, and reports INITIATED through the callback at construction. connect builds
 * the connection and its channels, attaches listeners and an observer, and launches coroutines on
 * single-threaded dispatchers; disconnect disposes all of it. createSdpOffer assembles a fixed
 * data-channel SDP and one host ICE candidate from configs and hands both to coroutines. The
 * keepJobAlive flag makes it act only once until disconnect clears the flag.
 */
package app.meeting4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import media.MediaConnectionState
import turn.TurnServer
import app.media.webrtc.BundlePolicy
import app.media.webrtc.DataChannelWrapper
import app.media.webrtc.IceCandidate2
import webrtc.IceServerConfig
import rtc.PeerConnectionWrapper
import webrtc.RtcConfiguration
import app.media.webrtc.SdpSemantics
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.random.Random

class RtcConnection(
    val coroutineScope: CoroutineScope,
    val configs: Configs,
    val updateMediaConnectionState: (MediaConnectionState) -> Unit,
    val isNetworkAvailable: () -> Boolean
) {

    companion object {
        /**
         * Encodes 16 random bytes as Base64, strips '+', '/' and '=', and keeps characters 2
         * through 14. It does this twice and concatenates the parts, giving 13 + 13 = 26
         * characters.
         */
        @OptIn(ExperimentalEncodingApi::class)
        fun generateRandomId(): String {
            val sourceString =
                Base64.Default.encode(Random.nextBytes(16))
                    .replace("+", "")
                    .replace("/", "")
                    .replace("=", "")
                    .substring(2, 15)
            val destString =
                Base64.Default.encode(Random.nextBytes(16))
                    .replace("+", "")
                    .replace("/", "")
                    .replace("=", "")
                    .substring(2, 15)
            return sourceString + destString
        }
    }

    // Built anew on every access so the currently selected TURN url list is used.
    private val rtcConfiguration: RtcConfiguration
        get() {
            val turnUserName = configs.turnUserName
            val turnCredential = configs.turnCredential
            // configIndex must be a valid index into turnUrlList or this getter throws; it is read
            // again each time a peer connection is created.
            val turnUrls = configs.turnUrlList[configIndex]
            TurnServer(turnUserName, turnCredential, turnUrls)
            return RtcConfiguration(
                bundlePolicy = BundlePolicy.MaxCompat,
                iceServers = arrayListOf(
                    IceServerConfig(
                        turnHost = turnUrls,
                        turnUser = turnUserName,
                        turnPass = turnCredential
                    )
                ),
                sdpSemantics = SdpSemantics.UNIFIED_PLAN
            )
        }

    /**
     * limitedParallelism(1) lets each dispatcher run one task at a time. Work sent to the receive
     * dispatcher (end-session, answer and state update) therefore never runs in parallel, though
     * tasks can interleave at suspension points.
     */
    val receiveCovroutineDispatcher = Dispatchers.IO.limitedParallelism(1)
    val sendCoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    /**
     * The stats loop gets its own serialized dispatcher, so it does not compete with send or
     * receive work for that single slot.
     */
    val statsCoroutineDispatcher = Dispatchers.Default.limitedParallelism(1)

    var connectionJob: Job? = null
    /**
     * Set once createSdpOffer has launched its coroutines and cleared by disconnect; while it is
     * true, createSdpOffer does nothing.
     */
    var keepJobAlive = false
    var connectionState: RetryHolder? = null
    var peerConnection: PeerConnectionWrapper? = null
    var sendChannel: DataChannelWrapper? = null
    var receiveChannel: DataChannelWrapper? = null
    /**
     * Picks which TURN url list rtcConfiguration uses, starting from the first entry.
     */
    var configIndex: Int = 0
    var isInitialized: Boolean = false
    var isSdpBuilt: Boolean = false
    var isConnected: Boolean = false
    var isReady: Boolean = false
    var isConnecting: Boolean = false
    var statsJob: Job? = null

    init {
        updateMediaConnectionState(MediaConnectionState.INITIATED)
    }

    fun connect() {

         // Before initialization, connect first tears down any existing connection. It then builds
         // a fresh one and restarts the stats loop.
         if (!isInitialized) {
             isConnecting = true
             disconnect()
            peerConnection = PeerConnectionWrapper(rtcConfiguration)
            receiveChannel = peerConnection?.createDataChannel("receiveChannel", 1)
            receiveChannel?.registerObserver(ChatMessageListener(this@RtcConnection))
            sendChannel = peerConnection?.createDataChannel("sendChannel", 1)
            sendChannel?.registerObserver(AuthMessageListener(this@RtcConnection))
            peerConnection?.observer = PeerConnectionObserver2(this@RtcConnection)
            coroutineScope.launch(receiveCovroutineDispatcher) {
                EndSessionCoroutine(this@RtcConnection)
            }
            // Cancelling the previous stats job keeps a repeated uninitialized connect from
            // leaving an older RetryLoop running beside the new one.
            statsJob?.cancel()
            statsJob = coroutineScope.launch(statsCoroutineDispatcher) {
                RetryLoop(this@RtcConnection)
            }
            return
         }
        // Once initialized, connect only rebuilds when the peer connection is missing, for example
        // after disconnect. This path neither tears down first nor starts a stats loop.
        if (peerConnection == null) {
            peerConnection = PeerConnectionWrapper(rtcConfiguration)
            receiveChannel = peerConnection?.createDataChannel("receiveChannel", 1)
            receiveChannel?.registerObserver(ChatMessageListener(this@RtcConnection))
            sendChannel = peerConnection?.createDataChannel("sendChannel", 1)
            sendChannel?.registerObserver(AuthMessageListener(this@RtcConnection))
            peerConnection?.observer = PeerConnectionObserver2(this@RtcConnection)
            coroutineScope.launch(receiveCovroutineDispatcher) {
                EndSessionCoroutine(this@RtcConnection)
            }
        }
    }

    fun disconnect() {

        // connectionJob is cancelled only while no SDP has been built; after that it survives a
        // disconnect.
        if (!isSdpBuilt)  {
        connectionJob?.cancel()
        connectionJob = null
        }
        // Clearing this lets the next createSdpOffer launch its coroutines again.
        keepJobAlive = false
        // Channels are disposed before the peer connection that created them is closed. Only
        // isConnected is reset; the other status flags keep their values.
        sendChannel?.dispose()
        sendChannel = null
        receiveChannel?.dispose()
        receiveChannel = null
        peerConnection?.close()
        peerConnection = null
        isConnected = false
    }
    
    fun createSdpOffer() {

        if (!keepJobAlive) {

            // A data-channel-only session with a single application m-line over UDP/DTLS/SCTP. Its
            // address, bandwidth, ICE password and fingerprint come from configs.
            val sdpOffer = "v=0\r\no=- 4301978542371857224 2 IN IP4 ${configs.mexIp}" +
                "\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0\r\na=msid-semantic: WMS" +
                "\r\nm=application 9 UDP/DTLS/SCTP webrtc-datachannel\r\nc=IN IP4 ${configs.mexIp}" +
                "\r\nb=AS:${configs.bandWidth}" +
                "\r\na=ice-ufrag:dKopXYaIkDgUiWBh\r\na=ice-pwd:${configs.icePassword}" +
                "\r\na=ice-options:trickle\r\na=fingerprint:${configs.fingerPrint}" +
                "\r\na=setup:passive\r\na=mid:0\r\na=sctp-port:8443\r\na=max-message-size:262144\r\n"

            // One host UDP candidate at configs.mexIp and configs.mexPort, tied to mid "0" and
            // line index 0 to match the only m-line.
            val candidateString = "candidate:2150709124 1 udp 2122129151 ${configs.mexIp} ${configs.mexPort} typ host generation 0"
            val candidate = IceCandidate2(
                sdpMid = "0",
                sdpMLineIndex = 0,
                candidate = candidateString
            )
            // Both coroutines share the single-threaded receive dispatcher, so they never execute
            // at the same moment.
            coroutineScope.launch(receiveCovroutineDispatcher) {
                SendAnswerCoroutine2(this@RtcConnection, sdpOffer)
            }
            coroutineScope.launch(receiveCovroutineDispatcher) {
                StateUpdateJob(this@RtcConnection, candidate)
            }
            // Set only after both launches, so a later call cannot launch the pair a second time.
            keepJobAlive = true
        }
    }

}
