/*
 * Holds the state of one signaling session as mutable fields: call identity, attendees, media and
 * hand-raise state, message queues, per-peer WebRTC maps, and retry counters. It also defines the
 * listener types through which events reach the rest of the app. The abstract listener classes
 * give every method an empty body, so subclasses override only the events they need. The companion
 * object keeps the user, session and socket fields that all instances share.
 */
package session.signaling

import android.content.Context
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import app.talk.CallObserver
import app.talk.MediaConfig
import app.talk.MediaType2
import app.talk.TalkMediaStatus
import app.talk.WsStats
import kotlin.Unit
import websocket.SocketState
import websocket.WebSocketClient
import java.util.Timer
import java.util.concurrent.BlockingQueue
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import screencapture.ScreenCapture
import vf0.p2_2

/**
 * Implements CallObserver, but this class body holds only fields and nested types, with no method
 * bodies.
 */
class SignalingClient() : CallObserver {

    var session2: MeetingData

    /**
     * Every method on this adapter is a no-op until a subclass overrides it.
     */
    val callback: SignalingListenerAdapter

    val sessionMode: Int
    /**
     * retryCount, retryAttempts, failureCount and reconnectAttempt are separate counters, and
     * nothing here links them, so resetting one leaves the others unchanged.
     */
    var retryCount: Int

    val eventListener: MessageHandler
    val extraParams: Map<String, String>?

    var activeSpeakerId: String? = null

    val timeoutMillis: Long
    val enableAudio: Boolean
    val enableVideo: Boolean
    val enableScreenShare: Boolean

    val stringParams: HashMap<String, String>
    val intParams: HashMap<String, Int>

    /**
     * Stays null until a Timer is assigned, so callers must null-check it before calling cancel or
     * schedule.
     */
    var timer: Timer? = null
    var callStartTime: Long? = null
    val lock: ig0.a_2
    var awaitingReconnect = false

    var wsStats: WsStats
    var sequenceNumber = 0
    var retryAttempts = 0
    var failureCount = 0

    var listener: Callback2? = null
    var callbackListener: ScreenShareRenderer.ScreenShareListener? = null
    val handler: Handler
    var activity: AppCompatActivity? = null

    var activityResultHandler: ScreenCapture? = null

    var localBuffer: ByteArray
    var remoteBuffer: ByteArray
    var bufferOffset = 0

    /**
     * Publisher and subscriber entries sit in separate maps, so the same string key can appear in
     * both without clashing.
     */
    val publisherJobs: MutableMap<String, p2_2>
    val subscriberJobs: MutableMap<String, p2_2>

    var audioTrackObserver: vf0.x_2<Unit>? = null
    var videoTrackObserver: vf0.x_2<Unit>? = null
    var screenTrackObserver: vf0.x_2<Unit>? = null

    /**
     * Reading either status before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mediaStatus: TalkMediaStatus
    lateinit var videoMediaStatus: TalkMediaStatus

    /**
     * These three maps are keyed by string identifier and are independent, so an entry added to
     * one is not mirrored in the others.
     */
    var remoteDescriptions: HashMap<String, SessionDescription>
    var pendingRunnables: HashMap<String, Runnable>
    var iceGatheringStates: HashMap<String, PeerConnection.IceGatheringState>

    lateinit var mediaListener: MediaConfig

    var iceCandidates: List<IceCandidate>

    lateinit var context: Context

    var sessionKey: String? = null
    var currentSessionKey: String? = null
    var userId: String? = null
    var roomId: String? = null
    var sessionId2: String? = null

    /**
     * LinkedHashMap keeps insertion order, so iterating yields attendees in the order they joined.
     * It is also a HashMap, so it can be passed straight to onAttendeeAdded and onAttendeeRemoved.
     */
    var attendees: LinkedHashMap<String, MeetingAttendee>

    var audioState: AudioState2
    var videoState: VideoState2
    var handRaiseState: HandState
    var allowToTalkState: AllowToTalkState

    /**
     * On a BlockingQueue, take() waits while the queue is empty, and put() waits on a bounded
     * queue that is full.
     */
    var outgoingMessages: BlockingQueue<QueuedMessage>
    var incomingMessages: BlockingQueue<QueuedMessage>

    var callState = 0
    var sessionEnded = false
    var audioEnabled = false
    var videoEnabled = false

    var featureFlags: HashMap<String, Boolean>
    var meetingKey: String = ""

    lateinit var screenShareRenderer: ScreenShareRenderer
    lateinit var screenShareController: ScreenShareController

    var timestamps: HashMap<String, Long>
    var baseUrl: String

    var isReconnecting = false
    var isClosing = false
    var isStopped = false

    var recordingInfo: RecordingInfo
    var featureInfo: LoginFeatureInfo

    var reconnectAttempt = 0

    interface Callback2 {
        fun onCompleted()
    }

    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onAudioEvent(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onMediaChanged(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onStatus(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onDisconnected(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onChatEvent(param: JSONObject) {}
    }

    /**
     * A subclass can override just one callback, for example onError, and the rest stay no-ops.
     */
    abstract class SignalingListenerAdapter {

        open fun onSessionStarted() {}
        open fun onSessionEnded() {}
        open fun onMessageReceived(messageJSON: JSONObject) {}
        open fun onBandwidthChanged(send: Long, receive: Long) {}
        open fun onReconnecting() {}
        open fun onConnected() {}
        open fun onMuteStateChanged(isMuted: Boolean) {}
        open fun onSyncRequested(sessionKey: String, syncId: String) {}
        open fun onPollCreated(pollId: String) {}
        open fun onPollUpdated(pollId: String) {}
        open fun onPollClosed(pollId: String) {}
        open fun onChatMessage(message:String,from:String){}
        open fun onFeatureRequest(type: Int, from: String, requesterName: String, featureId: String){}
        open fun onSocketStateChanged(uniqueId: String, socketState: SocketState) {}
        /**
         * Passes the full state in one call, matching the audioState, videoState, handRaiseState,
         * allowToTalkState, recordingInfo, featureInfo and sessionEnded fields.
         */
        open fun onMeetingStateChanged(
            audioState: AudioState2,
            videoState: VideoState2,
            handState: HandState,
            allowToTalkState: AllowToTalkState,
            recordingInfo: RecordingInfo,
            featureInfo: LoginFeatureInfo,
            sessionEnded: Boolean
        ) {}
        open fun onScreenShareRendererChanged(screenshareRenderer: ScreenShareRenderer) {}
        open fun onAttendeeAdded(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}
        open fun onAttendeeRemoved(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}

        open fun onDisconnected() {}
        open fun onError(errorCode: String, errorMessage: String, code: Int) {}
        open fun onFailure(throwable: Throwable?, code: Int) {}
        open fun onAudioVideoStateChanged(audioState: AudioState2, videoState: VideoState2) {}
        open fun onStarted() {}
        open fun onStopped() {}
        open fun onActionResult(action: String, status: String, reason: String) {}
        open fun onMediaError(mediaType: MediaType2,error : String){}
        open fun onFeatureMessage(messageJSON: JSONObject) {}

    }

    /**
     * Being an interface, it makes implementers define all six methods, unlike the adapters above.
     */
    interface PeerConnectionCallback {
        fun onReady()
        /**
         * Kotlin callers may omit isPublisher, which then defaults to false, but overriding
         * implementations cannot declare their own default.
         */
        fun onConnectionEstablished(uniqueId: String, isPublisher: Boolean = false)
        fun onConnectionFailure(error: Throwable?, isPublisher: Boolean = false)
        fun onLocalDescription(description: SessionDescription)
        @Throws(JSONException::class)
        fun onSessionDescriptionSent(description: SessionDescription, roomId: String, sessionId: String)
        fun onIceCandidate(candidate: IceCandidate)
    }

    /**
     * These members belong to the class rather than an instance, so a write from any instance is
     * seen by all of them.
     */
    companion object {

        const val KEY_CAUSE = "cause"
        const val DESTINATION_OUT_OF_ORDER = "DESTINATION_OUT_OF_ORDER"

        var userName: String? = null
        var sessionId: String? = null
        var activeSessionKey: String? = null

        /**
         * Two socket references held in the companion, so they are shared by every SignalingClient
         * in the process.
         */
        var primarySocket: WebSocketClient? = null
        var secondarySocket: WebSocketClient? = null
    }
}
