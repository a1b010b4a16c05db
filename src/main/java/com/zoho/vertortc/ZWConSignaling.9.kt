package com.zoho.vertortc

import kotlinx.coroutines.s_2
import mg.b0_2
import mg.x_2
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import rtc.CallStats
import rtc.MediaType
import rtc.SignalingCallbacks
import rtc.SignalingClient
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID

class ZWConSignaling : SignalingClient {

    var maxSSAckDelay = 0

    var minSSAckDelay = 0
    var ssDisconnected = false

    var isVideoCallIDSent = false
    var videobyeSentDeffered: s_2<Unit>? = null
    var isAudioCallIDSent = false
    var audiobyeSentDeffered: s_2<Unit>? = null
    var ssbyeSentDeffered: s_2<Unit>? = null

    private var isScreenShareActive: Boolean = false

    var isCoOrg = false

    var retryCount = 0
    var serverType = 0
    lateinit var signalingCallbacks: SignalingCallbacks

    /**
     * Readable by callers but assignable only inside this class.
     */
    var meetingData: MeetingData? = null
        private set
    /**
     * Readable by callers but assignable only inside this class.
     */
    var stats: CallStats? = null
        private set

    var mdmHeaders: HashMap<String, String>? = null
    var attendeeId: String? = null

    /**
     * A LinkedHashMap keeps attendees in insertion order, so iteration follows the order they were
     * added.
     */
    private var attendeeList = LinkedHashMap<String, MeetingAttendee>()
    private var audioState: AudioStateNew? = null
    private var videoState: VideoStateNew? = null
    private var handState: HandState? = null
    private var allowToTalkState: AllowToTalkState? = null

    // Mute state is signalled to the server as a DTMF message.
    override fun muteAudio(mute: Boolean) {
        // Passing false sends nothing; unmuting goes only through unMuteAudio with true.
        if (mute) {
            val message = getDtmfMessage(MUTE_DTMF).toString()
            sendMessage(message)
        }
    }

    override fun unMuteAudio(unmute: Boolean) {
        // Passing false sends nothing, so this never sends the mute message.
        if (unmute) {
            val message = getDtmfMessage(UNMUTE_DTMF).toString()
            sendMessage(message)
        }
    }

    override fun muteVideo(mute: Boolean) {

    }
    override fun unMuteVideo(unmute: Boolean) {

    }

    /**
     * Exposes the private flag read-only; it is assigned only inside this class.
     */
    override fun isScreenShareActive() = isScreenShareActive

    override fun onLocalRendererPlaced(rendererIndex: Int, viewIndex: Int) {
    }

    override fun onRemoteRendererPlaced(rendererIndex: Int, viewIndex: Int) {
    }

    /**
     * Delegates to getSsAckDelay, which is not declared in this class.
     */
    override fun getSSAckDelay(): Int {
        return getSsAckDelay()
    }

    override fun onAnswerReady(sdp: SessionDescription, talkSessionKey: String) {
    }

    /**
     * Every callback has an empty default, so a listener overrides only the events it handles.
     */
    abstract class VertoCallback {
        open fun onInviteSuccess(audioState: AudioStateNew, videoState: VideoStateNew) {}
        open fun onInviteError(mediaType: MediaType, error: String) {}
        open fun onSessionStartTime(sessionStartTime: Long, creationTime: Long) {}
        open fun onAttendeeJoined(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}
        open fun onAttendeeLeft(attendee: MeetingAttendee, attendeeList: HashMap<String, MeetingAttendee>) {}
        open fun onLoginSuccess(
            audioState: AudioStateNew,
            videoState: VideoStateNew,
            handState: HandState,
            autoPlayVideo: Boolean,
            isAudioOptionOff: Boolean,
            isVideoOptionOff: Boolean,
            allowToTalkState: AllowToTalkState,
            autoApproveScreenshare: Boolean,
            preference: Preference,
            recordingState: String,
            enableScreenabilityInfoChannel: Boolean
        ) {}
        open fun onLoginFail(errorCode: String, errorMessage: String, retryCount: Int) {}
        open fun onForceTurnEnabled() {}
        open fun onAnswer(messageJSON: JSONObject) {}
        open fun onScreenSharePermissionRequested(permissionType: Int, from: String, requesterName: String, featureId: String) {}
        open fun onScreenshareStarted() {}
        open fun onScreenshareStop() {}
        open fun onQuestionRaisedByParticipant(messageJSON: JSONObject) {}
        open fun openAudioTalkRoom() {}
        open fun openVideoTalkRoom() {}
        open fun onScreenShareView(screenshareRenderer: ScreenShareRenderer) {}
        open fun websocketConnectionIsIdle(isIdle: Boolean) {}
        /**
         * Overrides may throw JSONException, so callers must handle it.
         */
        @Throws(JSONException::class)
        open fun onWebsocketError(error: Throwable, websocketError: Int) {}
        open fun onSocketNotInitialized() {}
        open fun onPollStart(pollId: String) {}
        open fun onNewPollAdded() {}
        open fun onPollShow(pollId: String) {}
        open fun onPollHide(pollId: String) {}
        open fun onChatMessage(message: String, from: String) {}
    }

    fun interface OnSSReconnectListener {
        fun onSSReconnect()
    }

    interface VertoInternalCallbacks {
        fun onIceCandidateReceived(iceCandidate: IceCandidate)
        fun onOfferReceived(localDescription: SessionDescription)
        /**
         * isReconnect defaults to false, so a plain first connection does not need to pass it.
         */
        fun onConnectionEstablished(socket: x_2, headers: Map<String, List<String>>, isReconnect: Boolean = false)
        /**
         * retry defaults to false when the caller does not ask for a retry.
         */
        fun onConnectionFailure(error: Throwable, retry: Boolean = false)
        fun onRegisterSuccess()
        @Throws(JSONException::class)
        fun onAnswerReceived(sdp: SessionDescription, errorCode: String)
    }

    /**
     * Each handler has an empty default and may throw JSONException while reading its parameter
     * object.
     */
    abstract class ShareMaterial {
        @Throws(JSONException::class)
        open fun onShareMaterialStarted(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialUpdated(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialEnded(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialPaused(param: JSONObject) {}
        @Throws(JSONException::class)
        open fun onShareMaterialResumed(param: JSONObject) {}
    }

    companion object {
        /**
         * Both clients are built lazily on first access and live in the companion, so every
         * instance shares them; the screen-share client is kept separate from the other one.
         */
        val socketFactory: b0_2 by lazy { provideOkHTTPClient() }
        val socketFactorySS: b0_2 by lazy { provideOkHTTPClient() }

        /**
         * These sockets sit in the companion, so they are shared across all instances rather than
         * owned by one signaling object.
         */
        var socketPS: x_2? = null
        var socketSS: x_2? = null

        /**
         * The call ids are shared across instances too; a second instance sees and can overwrite
         * the same values.
         */
        var audioCallId: UUID? = null
        var videoCallId: UUID? = null
        var ssCallId: UUID? = null
    }
}
