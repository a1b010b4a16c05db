package com.zoho.vertortc

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mg.x_2
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import signaling.MediaStatus
import signaling.SessionRegistry
import signaling.SignalingCallbacks
import signaling.SignalingCallbacksImpl
import signaling.SignalingService
import signaling.Stats

class ZWConSignaling(val vertoCallbacks: ZWConSignaling.VertoCallback) : SignalingService {
    companion object {

        /**
         * These are companion-level, so they are shared across all ZWConSignaling instances;
         * exitPresenter clears the call ids for every instance.
         */
        var audioCallId: UUID? = null
        var sessionId: UUID? = null
        var socketPS: x_2? = null
        var socketSS: x_2? = null
        var ssCallId: UUID? = null
        var videoCallId: UUID? = null

    }

    lateinit var signalingCallbacks: SignalingCallbacks

    lateinit var meetingData: MeetingData
        private set

    var isAudioCallIDSent = false
    var isVideoCallIDSent = false

    private var serverType = 0

    private var maxSSAckDelay = 4000

    // Waits for ICE gathering; without a valid candidate for this session TURN is forced.
    private fun sendOfferWithDelay(sessionKey: String, offer: SessionDescription) {
        CoroutineScope(Dispatchers.IO).launch {
            delay(3000)

            // Another path may already have sent the full SDP during the 3000 ms wait, so a second
            // send is skipped.
            val isSdpSent = alreadySentSdp[sessionKey] == true
            if (isSdpSent) {
                return@launch
            }
            // Only candidates whose sdpMid equals the session key count, so audio candidates never
            // satisfy the video session.
            val sessionCandidates = iceCandidatesList.filter { it.sdpMid == sessionKey }
            val hasValidCandidate = sessionCandidates.any { Utils.candidateIsValid(it.sdp, true) }
            if (hasValidCandidate) {
                generateFullSdpAndSend(sessionKey)
            } else {
                // If TURN acceleration or TURN is already on, nothing further happens here and the
                // SDP stays unsent on this path.
                val isTurnAccl = meetingData.params?.isTurnAccl
                if (isTurnAccl != true) {
                    val isTurn = meetingData.params?.isTurn
                    if (isTurn != true) {
                        vertoCallbacks.onForceTurnEnabled()
                        return@launch
                    }
                }
            }
        }
    }



    @Throws(JSONException::class)
    private fun toggleREMB(isMute: Boolean) {
        // requestId is incremented without synchronization, so ids stay unique only while callers
        // use one thread.
        val rembRequest = JsonRpcRequest("set_remb_use", requestId++)
        rembRequest.put("zcon", true)
        val rembParams = JSONObject()
        // The REMB flag uses string "TRUE"/"FALSE", as do the other params here, which are all
        // sent as strings.
        rembParams.put("value", if (isMute) "TRUE" else "FALSE")
        rembParams.put("audio_bitrate", "40")
        rembParams.put("video_bitrate", "512")
        rembParams.put("video_state", "mute")
        rembParams.put("ss_bitrate", "2048")
        rembParams.put("conserve_ss_bw", "1024")
        rembParams.put("ws_reconnect", "false")
        rembRequest.put("params", rembParams)
        sendMessageToServer(rembRequest.toString())
    }


    private fun sendPost(url: String, callback: (String) -> Unit) {
        val client = OkHttpClient()
        val formBody = FormBody.Builder().build()
        val request = Request.Builder().url(url).post(formBody).build()
        client.newCall(request).enqueue(SendPostCallback(callback))
    }
    override fun increaseSSFrameRate(): Boolean {
        val ssAckDelay = getSsAckDelay()
        // Halves the ack delay, then clamps it to 1000..maxSSAckDelay. From 4000 it becomes 2000
        // and returns true; from 1000 it stays 1000 (500 clamped up) and returns false. The return
        // value therefore reports whether the delay actually changed.
        setSsAckDelay(getSsAckDelay() / 2)
        var delay = getSsAckDelay()
        if (delay < 1000) {
            delay = 1000
        }
        if (delay > maxSSAckDelay) {
            delay = maxSSAckDelay
        }
        setSsAckDelay(delay)
        return ssAckDelay != getSsAckDelay()
    }

    fun audioToggleMessage(mute: Boolean) {
        val zconControl = JSONObject()
        zconControl.put("jsonrpc", "2.0")
        zconControl.put("method", "zcon_controls")
        zconControl.put("zcon", "true")
        zconControl.put("id", requestId++)

        val controlParams = JSONObject()
        controlParams.put("type", "MOBILE_APP")
        controlParams.put("from", meetingData.params?.clientid)

        if (mute) {
            controlParams.put("action", "A_MUTE")
        } else {
            controlParams.put("action", "A_UNMUTE")
        }

        zconControl.put("params", controlParams)
        sendMessage(zconControl.toString())
    }
    fun handToggleMessage(isHandRaised: Boolean) {
        val zconControl = JSONObject()
        zconControl.put("jsonrpc", "2.0")
        zconControl.put("method", "zcon_controls")
        zconControl.put("zcon", "true")
        zconControl.put("id", requestId++)

        val controlParams = JSONObject()
        controlParams.put("type", "MOBILE_APP")
        controlParams.put("from", meetingData.params?.clientid)

        if (isHandRaised) {
            controlParams.put("action", "RAISE_HAND")
        } else {
            controlParams.put("action", "LOWER_HAND")
        }

        zconControl.put("params", controlParams)
        sendMessage(zconControl.toString())
    }
    fun exitPresenter(endConference: Boolean) {
        // The call ids are cleared locally before logout is sent, so later use sees no active
        // calls even if the message fails.
        audioCallId = null
        videoCallId = null
        ssCallId = null

        val exitObj = JSONObject()
        exitObj.put("jsonrpc", "2.0")
        exitObj.put("method", "zcon_logout")

        val exitParams = JSONObject()
        if (endConference) {
            exitParams.put("type", "END")
        } else {
            exitParams.put("type", "CLOSE")
        }

        // end_conf is "true" for both END and CLOSE; only "type" tells them apart.
        exitParams.put("end_conf", "true")
        exitParams.put("clientid", meetingData.params?.clientid)
        exitParams.put("message", "End Session")
        exitParams.put("zcon", "true")
        exitParams.put("conf_code", meetingData.params?.conferenceCode)
        exitParams.put("sessid", sessionId?.toString())

        exitObj.put("params", exitParams)
        exitObj.put("id", requestId++)
        sendMessage(exitObj.toString())
    }

    @Throws(JSONException::class)
    fun exitMeeting() {
        val exitObj = JSONObject()
        exitObj.put("jsonrpc", "2.0")
        exitObj.put("method", "zcon_logout")

        val exitParams = JSONObject()
        exitParams.put("type", "CLOSE")
        exitParams.put("clientid", meetingData.params?.clientid)
        exitParams.put("zcon", "true")
        exitParams.put("conf_code", meetingData.params?.conferenceCode)
        exitParams.put("sessid", sessionId?.toString())
        exitParams.put("message", "End Session")
        exitParams.put("protocol", "END_SESSION")
        exitParams.put("recipient", "*")

        exitObj.put("params", exitParams)
        exitObj.put("id", requestId++)
        sendMessage(exitObj.toString())
    }


    override fun close(key: String) {
        // Recording is stopped before the bye so that it ends while the session still exists.
        if (isRecording) {
            stopRecording()
        }
        sendByeMessage(key)
        clearWSConnectionRunnable()
        try {
            // serverType 2 selects the secondary socket; any other value closes the primary. The
            // socket is nulled so it is not reused; closeSocket keeps the reference.
            if (serverType == 2) {
                socketSS?.f()
                socketSS = null
            } else {
                socketPS?.f()
                socketPS = null
            }
        } catch (ignored: Exception) {
        }
    }

    fun closeSocket() {
        try {
            if (serverType == 2) {
                socketSS?.f()
            } else {
                socketPS?.f()
            }
        } catch (ignored: Exception) {
        }
    }

    override fun closeWithoutSocket(sessionKey: String) {
        if (isRecording) {
            stopRecording()
        }
        sendByeMessage(sessionKey)
    }

    override fun downloadLoss(lossDetected: Boolean, frameNumber: Int) {
        val request = JsonRpcRequest(ZConSignaling.ZCON_DOWNLOAD_LOSS, requestId++)
        val lossParams = JSONObject()
        // The action is "recovery" when lossDetected is true and "loss_detected" when it is false.
        lossParams.put("action", if (lossDetected) "recovery" else "loss_detected")
        lossParams.put("media", "Video")
        lossParams.put("order_no", frameNumber)
        request.put(ZConSignaling.PARAMS, lossParams)
        sendMessageToServer(request.toString())
    }

    fun generateFullSdpAndSend(sessionKey: String) {
        // Only a key already present with false is sent. A missing key reads as null and sends
        // nothing, so each session must be seeded with false before its offer goes out. Setting
        // true before launching keeps the delayed path and a candidate-driven path from both
        // sending.
        if (alreadySentSdp[sessionKey] == false) {
            alreadySentSdp[sessionKey] = true
            CoroutineScope(Dispatchers.IO).launch {
                sendFullSdp(sessionKey)
            }
        }
    }

    fun getSsAckDelay(): Int {
        return stats.ssAckDelay
    }

    override fun init(
        context: Context,
        mediaStatus: MediaStatus,
        vMediaStatus: MediaStatus,
        signalingCallback: SignalingCallbacks,
        ssMediaStatus: MediaStatus?
    ) {
        this.context = context
        this.signalingCallbacks = signalingCallback
        this.mediaStatus = mediaStatus
        this.vMediaStatus = vMediaStatus
        // Starts the screen-share ack delay at its 1000 ms floor before the socket is created.
        setSsAckDelay(1000)
        initCreateSocket(false, false)
    }

    override fun initCreateSocket(isAudioConnectionOpen: Boolean, isVideoConnectionOpen: Boolean) {
        isAudioCallIDSent = isAudioConnectionOpen
        isVideoCallIDSent = isVideoConnectionOpen
        createSocket(object : VertoInternalCallbacks {
            override fun onAnswerReceived(answerDescription: SessionDescription, sessionKey: String) {
                (signalingCallbacks as SignalingCallbacksImpl).onAnswerReceived(answerDescription, sessionKey)
                if (sessionKey == "video") {
                    // Bitrates are in bits per second: 512000 for video and 40000 for audio,
                    // matching the 512 and 40 kbps values sent in set_remb_use.
                    updateREMB("Video", 512000)
                } else if (sessionKey == "audio") {
                    updateREMB("Audio", 40000)
                }
            }

            override fun onConnectionEstablished(
                socket: x_2?,
                headers: Map<String, List<String>>?,
                reconnected: Boolean
            ) {
                // Registration uses the flags captured when the socket was created, not the
                // current field values, which onRegisterSuccess later resets.
                register(isAudioConnectionOpen, isVideoConnectionOpen)
                val sessions = SessionRegistry.sessionsList.values
                // Only the first registered session's handler is notified, so the registry must
                // hold at least one session. first() throws on an empty collection.
                sessions.first().getConnectionHandler().onSocketConnected(reconnected)
            }

            override fun onConnectionFailure(error: Throwable?, reconnecting: Boolean) {
                error?.printStackTrace()
                (signalingCallbacks as SignalingCallbacksImpl).onConnectionFailure(error, reconnecting)
            }

            override fun onIceCandidateReceived(iceCandidate: IceCandidate) {
                (signalingCallbacks as SignalingCallbacksImpl).onIceCandidateReceived(iceCandidate, iceCandidate.sdpMid)
            }

            override fun onOfferReceived(offerDescription: SessionDescription) {
                // Incoming offers need no handling here.
            }

            override fun onRegisterSuccess() {
                // Fresh connection: open the talk rooms; otherwise reopen only the one whose call id was not sent.
                if (!isAudioCallIDSent && !isVideoCallIDSent) {
                    if (meetingData.isReconnect) {
                        sendByeMessage("audio")
                        sendByeMessage("video")
                    }
                    if (isOnlyPrimaryServer() || isConnectionInSS()) {
                        // Relies on AudioType ordering: every type declared up to
                        // COMPUTER_AND_PHONE opens an audio room, and later types do not.
                        if (audioState.audioType.ordinal <= AudioType.COMPUTER_AND_PHONE.ordinal) {
                            vertoCallbacks.openAudioTalkRoom()
                        }
                        if (videoState.localVideoAllowed or videoState.remoteVideoAllowed) {
                            vertoCallbacks.openVideoTalkRoom()
                        }
                    }
                    return
                }
                // At most one room is reopened. If neither call id was sent, the first branch has
                // already returned, so only one leg can be missing here. The flags are cleared
                // afterwards so the next register starts fresh.
                if (!isAudioCallIDSent) {
                    sendByeMessage("audio")
                    vertoCallbacks.openAudioTalkRoom()
                } else if (!isVideoCallIDSent) {
                    sendByeMessage("video")
                    vertoCallbacks.openVideoTalkRoom()
                }
                isAudioCallIDSent = false
                isVideoCallIDSent = false
            }
        })
    }

    private lateinit var context: Context
    private lateinit var vMediaStatus: MediaStatus
    private lateinit var mediaStatus: MediaStatus
    private var isRecording = false
    private var requestId = 0

    private var iceCandidatesList: List<IceCandidate> = listOf()

    private lateinit var stats: Stats
    private var attendeeList: LinkedHashMap<String, MeetingAttendee> = LinkedHashMap()
    private lateinit var audioState: AudioStateNew
    private lateinit var videoState: VideoStateNew
    private lateinit var allowToTalkState: AllowToTalkState

    private var alreadySentSdp: HashMap<String, Boolean> = HashMap()

    fun fetchSS() {
        val jsonObject = JSONObject()
        jsonObject.put("jsonrpc", "2.0")
        jsonObject.put("method", "fetch_secondary")
        // Uses a fixed id instead of requestId, so the response can be matched without the
        // counter.
        jsonObject.put("id", "z100001")
        sendMessage(jsonObject.toString())
    }

    fun allowToTalkConnecting() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "CONNECTING")
        wppParams.put("zcon", "true")

        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }
    fun allowToTalkWaiting() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "ALLOW_BLOCK_WAITING")
        wppParams.put("zcon", "true")
        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }
    @Throws(JSONException::class)
    fun allowToTalkError() {
        val wppObject = JSONObject()
        wppObject.put("method", "wpp")
        wppObject.put("jsonrpc", "2.0")
        wppObject.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("from", meetingData.params?.clientid)
        wppParams.put("to", "panel")
        wppParams.put("message", "AUDIO_ERROR")
        wppParams.put("zcon", "true")

        wppObject.put("params", wppParams)
        sendMessage(wppObject.toString())
    }

    fun disallowToTalk() {
        val attendeeStateObj = JSONObject()
        attendeeStateObj.put("method", "attendee_state")
        attendeeStateObj.put("jsonrpc", "2.0")
        attendeeStateObj.put("id", requestId++)
        attendeeStateObj.put("zcon", "true")

        val stateParams = JSONObject()
        stateParams.put("conf_code", meetingData.params?.conferenceCode)

        // If several presenters exist, the last one in insertion order wins "from". With no
        // presenter, "from" is omitted.
        for ((_, value) in attendeeList.entries) {
            val attendee = value as MeetingAttendee
            if (attendee.role == "presenter") {
                stateParams.put("from", attendee.clientId)
            }
        }

        stateParams.put("src", "CLIENT")

        val attendeeObj = JSONObject()
        attendeeObj.put("client_id", meetingData.params?.clientid)
        attendeeObj.put("type", "MOBILE_APP")
        attendeeObj.put("audio", "MUTE")
        attendeeObj.put("audio_dir", "R")

        // Video is muted and set receive-only only when allow-to-talk was granted with video;
        // otherwise just audio is changed.
        val isVideoSRAllowed = meetingData.allowToTalkState?.allowToTalkWithVideoEnabled == true
        if (isVideoSRAllowed) {
            attendeeObj.put("video", "MUTE")
            attendeeObj.put("video_dir", "R")
        }

        stateParams.put("attendees", attendeeObj)
        attendeeStateObj.put("params", stateParams)
        sendMessage(attendeeStateObj.toString())
    }
    fun disConnetedToTalkSession() {
        val attendeeStateObj = JSONObject()
        attendeeStateObj.put("method", "wpp")
        attendeeStateObj.put("jsonrpc", "2.0")
        attendeeStateObj.put("id", requestId++)

        val wppParams = JSONObject()
        wppParams.put("type", "FWD")
        wppParams.put("to", "panel")
        wppParams.put("message", "DISCONNECTED_A_SR_MODE")
        wppParams.put("zcon", "true")

        attendeeStateObj.put("params", wppParams)
        sendMessage(attendeeStateObj.toString())
    }
}
