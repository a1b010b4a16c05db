package com.zoho.vertortc

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import screenshare.ScreenShareFactory
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import websocket.ReadyState
import websocket.WebSocketClient
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.SessionDescription
import signaling.CallType
import signaling.MediaStatus
import signaling.SignalingCallbacks
import signaling.SignalingListener
import signaling.TalkRoomCallbacks

/**
 * Bridges peer-connection events to JSON-RPC messages over the signaling sockets. Sockets, session
 * id, call ids and BYE_METHOD live in the companion object, so every instance shares them.
 */
class ZWConSignaling(private val vertoCallbacks: VertoCallback) : SignalingListener {

    companion object {

        private var socketPS: WebSocketClient? = null
        private var socketSS: WebSocketClient? = null

        private var sessionId: UUID? = null
        private var videoCallId: UUID? = null
        private var audioCallId: UUID? = null

        private lateinit var BYE_METHOD: String
    }

    private var serverType: Int = 0
    private var requestId: Int = 0
    private var maxSSAckDelay: Int = 0
    private val avbyeWaitingJobs: MutableMap<String, Job> = hashMapOf()
    var audiobyeSentDeffered: CompletableDeferred<Unit>? = null
    var videobyeSentDeffered: CompletableDeferred<Unit>? = null
    private lateinit var meetingData: MeetingData
    var offerMap = HashMap<String, SessionDescription>()
    private var alreadySentSdp = HashMap<String, Boolean>()
    private var sendInviteQueue = HashMap<String, Runnable>()
    private var iceGatheringStateMap = HashMap<String, PeerConnection.IceGatheringState>()
    private var iceCandidatesList: List<IceCandidate> = emptyList()
    private var attendeeList = LinkedHashMap<String, MeetingAttendee>()
    private var allowToTalkState: AllowToTalkState? = null
    var signalingCallbacks: SignalingCallbacks? = null
    private var mediaStatus: MediaStatus? = null
    private var factory: ScreenShareFactory? = null

    /**
     * Compares the socket URI with the secondary audio endpoint built from meetingData.
     * meetingData must be initialized before this call, or it throws.
     */
    fun isSSConnected(): Boolean {
        val ssURI =
            "wss://${meetingData.secondaryServer}/secondary/audio/-1/${meetingData.params?.clientid}"
        return socketSS?.let {
            // Returns false when no secondary socket exists.
            it.readyState() == ReadyState.CLOSED && it.config.uri.toString() == ssURI
        } ?: false
    }

    override fun onIceGatheringStateChange(
        iceGatheringState: PeerConnection.IceGatheringState,
        sessionKey: String
    ) {

        // The state is recorded for every change, but only COMPLETE triggers sending.
        iceGatheringStateMap[sessionKey] = iceGatheringState
        when (iceGatheringState) {
            PeerConnection.IceGatheringState.COMPLETE -> {

                // If the offer already exists, the full SDP goes out now. Otherwise a deferred
                // send is stored under the same session key.
                offerMap[sessionKey]?.let {
                    generateFullSdpAndSend(sessionKey)
                } ?: run {
                    // Queue the invite for this session until its offer is ready
                    sendInviteQueue[sessionKey] = Runnable { generateFullSdpAndSend(sessionKey) }

                }

            }
            else -> {}
        }
    }

    override fun onLocalIceCandidate(iceCandidate: IceCandidate, sessionKey: String) {

        // Every local candidate is kept so the full SDP can include it. Only relay and srflx
        // candidates trigger an immediate send; host candidates wait for a later trigger.
        iceCandidatesList += iceCandidate
        if(iceCandidate.sdp.contains("relay") || iceCandidate.sdp.contains("srflx")){
            // This uses the candidate's sdpMid as the session key, not the sessionKey parameter.
            generateFullSdpAndSend(iceCandidate.sdpMid)
        }
    }

    override fun onLocalIceCandidateRemoval(iceCandidates: Array<out IceCandidate>) {
        iceCandidatesList -= iceCandidates
    }

    override fun onOfferReady(sdp: SessionDescription, talkSessionKey: String) {

        // Resets the sent flag for this session, because a fresh offer has not been sent yet.
        offerMap[talkSessionKey] = sdp
        alreadySentSdp[talkSessionKey] = false
        sendOfferWithDelay(talkSessionKey, sdp)
    }

    fun onScreenShareActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        factory?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onTalkRoomOpened(sessionKey: String) {

        signalingCallbacks?.also {callbacks ->

            (callbacks as TalkRoomCallbacks).talkRoomOpened(sessionKey)
        } ?: run {
            // When no callbacks are registered, the owner is told the socket is not set up.
            vertoCallbacks.onSocketNotInitialized()
        }
    }


    override fun reduceSSFrameRate(): Boolean {

        var prevSSAckDelay = ssAckDelay
        ssAckDelay *= 2
        // Doubling then clamping keeps the delay between 1000 and maxSSAckDelay. For example, 600
        // becomes 1200, while 0 becomes 1000, since doubling zero alone would never grow.
        // coerceAtMost runs last, so when maxSSAckDelay is below 1000 it wins.
        ssAckDelay = ssAckDelay.coerceAtLeast(1000).coerceAtMost(maxSSAckDelay)

        // Returns true only if the delay changed. Once it is clamped at the ceiling, further calls
        // return false.
        return (ssAckDelay != prevSSAckDelay)

    }

    fun register(audioState: Boolean, videoState: Boolean) {

        val mode: String = JsonRpcRequest.AV_MODE

        getZConLoginRequest(mode, audioState, videoState).toString().also {
            sendMessage(it)
        }
    }

    @Throws(JSONException::class)
    fun sendAttendeeState() {

        JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            // This message uses a fixed id instead of the incrementing requestId.
            put("id", "z10001")
            put("zcon", "true")
            val paramsObj = JSONObject()
            paramsObj.put("conf_code", meetingData.params?.conferenceCode)
            var src = ""
            // If several attendees are presenters, the last one in insertion order becomes "from".
            // With none, it stays the empty string.
            attendeeList.entries.forEach {
                val value = it.value
                if (value.role == "presenter") {
                    src = value.clientId
                }
            }
            paramsObj.put("from", src)
            paramsObj.put("src", "CLIENT")
            val attendeeStateObj = JSONObject()
            attendeeStateObj.put("client_id", meetingData.params?.clientid)
            attendeeStateObj.put("type", "MOBILE_APP")
            if (meetingData.audioState.micEnabled) {
                attendeeStateObj.put("audio", "UNMUTE")
            } else {
                attendeeStateObj.put("audio", "MUTE")
            }
            if (meetingData.videoState.localVideoEnabled) {
                attendeeStateObj.put("video", "UNMUTE")
            } else {
                attendeeStateObj.put("video", "MUTE")
            }
            if (meetingData.handState.handRaised) {
                attendeeStateObj.put("raise_hand", "true")
            } else {
                attendeeStateObj.put("raise_hand", "false")
            }
            paramsObj.put("attendees", attendeeStateObj)
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }

    fun sendByeMessage(sessionKey: String) {

        // Throws IllegalArgumentException if the session key, uppercased, is not a CallType name.
        val callType = CallType.valueOf(sessionKey.uppercase(Locale.ENGLISH))
        val byeJsonObj = JsonRpcRequest(BYE_METHOD, requestId++)

        val dialogParamsObj = JSONObject().apply {
            if(callType.code == "A") {

                put("useVideo", "false")
            } else {
                put("useVideo", "true")
            }
            put("screenShare", "false")
            put("useMic", "none")
            put("useSpeak", if(callType.code == "A") "any" else "none")
            put("useCamera", "any")
            put("tag", if (callType.code == "A") "audioCallPlayer" else "videoCallPlayer")
            put("localTag", null)
            put("login", "anonymous")
            put("videoParams", JSONObject())
            // Caller and destination fields are added only once a media status has been received.
            if (mediaStatus != null) {
                put(
                    "destination_number",
                    if(callType.code == "A"){
                        meetingData?.params?.audioUri
                    }else{
                        meetingData?.params?.videoUri
                    }
                )
                put("caller_id_name", mediaStatus?.callerId?.name)
                put("caller_id_number", mediaStatus?.callerId?.number)
                put("remote_caller_id_number",
                    if(callType.code == "A") meetingData?.params?.audioUri
                    else meetingData?.params?.videoUri
                )
            }
            put("outgoingBandwidth", "default")
            put("incomingBandwidth", "default")
            // The audio or video call id is chosen by the call type code; "A" means audio and
            // anything else takes the video branch.
            put("callID", if (callType.code == "A") audioCallId else videoCallId)
            put("remote_caller_id_name", "Outbound Call")
            put("media_type", callType.code)
            put("mediaType", callType.name.lowercase(Locale.ENGLISH))
        }

        val byeParamsObj = JSONObject().apply {
            put("dialogParams", dialogParamsObj)
            put("sessid", sessionId?.toString())
        }

         // Cancels any earlier wait for this session before starting a new one, so a repeated bye
         // never lets an older timer complete the fresh deferred.
         avbyeWaitingJobs.get(sessionKey)?.cancel()
         if (callType.code == "A"){
             // A new deferred replaces the old one on every bye. Anyone awaiting it is released
             // after 5000 ms unless the job is cancelled first.
             audiobyeSentDeffered=CompletableDeferred<Unit>()
            avbyeWaitingJobs[sessionKey]= CoroutineScope(Dispatchers.IO).launch {
                delay(5000)
                  if (isActive) {
                      audiobyeSentDeffered?.complete(Unit)
                  }
             }
         }else{
             videobyeSentDeffered=CompletableDeferred<Unit>()
             avbyeWaitingJobs[sessionKey]=CoroutineScope(Dispatchers.IO).launch {
                 delay(5000)
                 if (isActive) {
                     videobyeSentDeffered?.complete(Unit)
                 }
             }
         }

        byeJsonObj.put("params", byeParamsObj)

        sendMessage(byeJsonObj.toString())
    }

    fun sendCurrentAudioState(currentAudioSavedState: Boolean) {

        JSONObject().apply {
            put("method", "zcon_event")
            put("jsonrpc", "2.0")
            // Each message takes its own id from requestId, so the two messages sent here get
            // consecutive ids.
            put("id", requestId++)
            val paramsObj = JSONObject().apply {
                put("type", "persistent")
                // The parameter currentAudioSavedState does not affect this first event; it only
                // chooses A_MUTE or A_UNMUTE below.
                put("message", "true")
                put("protocol", "aMute")
                put("recipient", "*")
                put("zcon", "true")
            }
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }

        JSONObject().apply {
            put("method", "zcon_controls")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")

            val params = JSONObject().apply {
                if (currentAudioSavedState) {
                    put("action", "A_MUTE")
                } else
                    put("action", "A_UNMUTE")

                put("from", meetingData.params?.clientid)
            }

            put("params", params)
        }.toString().also {
            sendMessage(it)
        }
    }

    override fun sendMessageToServer(message: String) {

        // Server type 2 routes to the secondary socket; any other value goes to the primary
        // socket.
        if (this.serverType == 2) sendMessage(message, socketSS)
        else sendMessage(message, socketPS)
    }

    fun sendNoAudioState() {

        JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")

            val paramsObj = JSONObject().apply {
                put("conf_code", meetingData.params?.conferenceCode)
                attendeeList.entries.forEach {
                    val value = it.value
                    if (value.role == "presenter") {
                        // Here "from" is added only when a presenter exists. sendAttendeeState and
                        // sendNormalUserStats send an empty "from" instead.
                        put("from", value.clientId)
                    }
                }
                put("src", "CLIENT")
                val attendeesStateObj = JSONObject().apply {
                    put("client_id", meetingData.params?.clientid)
                    put("type", "NONE")
                    put("audio", "NONE")
                }

                put("attendees", attendeesStateObj)
            }

            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }

    fun sendNormalUserStats() {

        JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "attendee_state")
            put("zcon", "true")
            put("id", requestId++)
            val paramsObj = JSONObject()
            paramsObj.put("conf_code", meetingData.params?.conferenceCode)
            var src = ""
            attendeeList.entries.forEach {
                val value = it.value
                if (value.role == "presenter") {
                    src = value.clientId
                }
            }
            paramsObj.put("from", src)
            paramsObj.put("src", "CLIENT")
            val attendeeStateObj = JSONObject()
            attendeeStateObj.put("client_id", meetingData.params?.clientid)
            attendeeStateObj.put("type", "MOBILE_APP")
            // Normal users are reported with receive-only audio.
            attendeeStateObj.put("audio_dir","R")
            var allowToTalkWithVideoEnabled = false
            meetingData?.let {
                allowToTalkWithVideoEnabled = it.allowToTalkState?.allowToTalkWithVideoEnabled ?: false
            }
            // The video direction is sent only when allow-to-talk with video is enabled. Otherwise
            // it is left out rather than set to another value.
            if (allowToTalkWithVideoEnabled) {
                attendeeStateObj.put("video_dir","R")
            }
            paramsObj.put("attendees", attendeeStateObj)
            put("params", paramsObj)
        }.toString().also {
            sendMessage(it)
        }
    }
}
