/*
 * Builds the JSON-RPC signalling requests a call client sends: audio, video and screen-share
 * invites, recording start and stop requests, and subscriber-detail events. It also sets up the
 * screen-share renderer and rewrites stored SDP offers. Every builder takes the next value of
 * requestCounter as its request id, so ids rise in call order across all message kinds. Invites
 * read the media status objects, the meeting session state and the shared session-id source. The
 * plain invite also records its call id in a lookup map. Screen-share view setup is posted to the
 * handler thread and replaces any renderer thread that is still alive, and that thread's frame
 * callbacks become acknowledgement messages.
 */
package session.signaling

import android.content.Context
import android.os.Handler
import com.zoho.zennonix.crash.ZennonixNonFatals
import app.talk.CallObserver
import app.talk.MediaType
import app.talk.TalkMediaStatus
import java.util.Locale
import java.util.Queue
import java.util.UUID
import java.util.concurrent.BlockingQueue
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import sf0.c_2
import vf0.p2_2

/**
 * Holds per-call signalling state for one client, while the call ids and the session-id source
 * live in the companion and are shared by every instance.
 */
class SignalingClient : CallObserver {

    companion object {
        private val BINARY_TYPE_KEY = "verto.invite"
        private const val SDP_KEY = "sdp"
        private const val DIALOG_PARAMS_KEY = "dialogParams"
        private const val KEY_SESSION_ID = "sessid"
        private const val syncIdKey = "syncID"
        private const val cause = "cause"
        private const val CAUSE_DESTINATION_OUT_OF_ORDER = "DESTINATION_OUT_OF_ORDER"
        private const val ZCON_EVENT_NAME = "zcon_event"
        private val JPEG_SS_RECORD_METHOD = "append_call"

        /**
         * Chosen by media type in the plain invite branch; screenShareSyncId is also sent as the
         * callID of both screen-share invites.
         */
        private var audioCallId: String? = null
        private var videoCallId: String? = null
        private var screenShareSyncId: String? = null

        // Supplies the "sessid" value sent with every invite.
        private var vertoSession: c_2? = null

        /**
         * A public mutable map keyed by media type, held in the companion so all instances see the
         * same entries.
         */
        val SESSION_HANDLERS = HashMap<MediaType, p2_2>()


    }

    private lateinit var context: Context
    private var sessionKey: String? = null
    private var callState: Int = 0
    private var callStartTime: Long? = null
    private var awaitingReconnect: Boolean = false
    private var reconnecting = false
    private lateinit var session: MeetingData
    private lateinit var callback: SignalingListenerAdapter
    private var connectionState: Int = 0
    /**
     * Maps a call id to the sync UUID sent with its invite; filled only when syncIdEnabled is
     * true.
     */
    private val audioSessionIds = HashMap<String, String>()
    private var videoEnabled = false
    private var audioEnabled = false
    /**
     * Maps a call id to the request id of its invite; filled only when syncIdEnabled is false.
     */
    private val ackCounts = HashMap<String, Int>()
    private var connected = false
    /**
     * Post-incremented by every message builder, so each request takes the current value and
     * leaves the next one.
     */
    private var requestCounter: Int = 0
    /**
     * Keyed by media name, which prepareOffer compares against each candidate's sdpMid.
     */
    private var descriptions = HashMap<String, SessionDescription>()
    private var iceCandidates: List<IceCandidate> = ArrayList()
    private lateinit var handler: Handler


    private lateinit var mediaStatus: TalkMediaStatus
    private lateinit var screenShareView: ScreenShareRenderer
    private lateinit var ssRenderer: ScreenShareRendererThread
    private lateinit var vMediaStatus: TalkMediaStatus
    private var syncIdEnabled = false
    private lateinit var sendQueue: BlockingQueue<ImageData>
    private lateinit var receiveQueue: BlockingQueue<ImageData>


    private var muteRequested = false
    private var handRaised = false


    private var screenShareStarted = false
    /**
     * When non-null, its contents are flushed after a new renderer has been attached.
     */
    private var pendingMessages: Queue<JpegImageData>? = null
    private var ackFlags: HashMap<String, Boolean> = HashMap()
    private lateinit var activeSpeakerId: String
    /**
     * Frame number to received time; onFrameAck removes each entry as it acknowledges the frame.
     */
    private var frameTimestamps = HashMap<String, Long>()

    private lateinit var baseUrl: String


    /**
     * The lock covers only the post and the flag update. The view is built later on the handler
     * thread, so screenShareStarted can become true before the renderer exists. The flag is set
     * only when broadcastStarted is 1 or a hand is raised.
     */
    @Synchronized
    private fun updateScreenShare(integer: Int?, integer1: Int?) {
        handler.post {
            initScreenShareView(integer, integer1)
        }
        if (session.startBroadCast.broadcastStarted == 1 || handRaised) {
            screenShareStarted = true
        }
    }

    /**
     * Builds a fresh view and renderer thread on every call. The quit of an old live thread has
     * its own try, so a failure there is reported and setup still goes on. Any other failure is
     * printed, reported as a non-fatal and swallowed, so the listener may not hear of a new view.
     */
    private fun initScreenShareView(integer: Int?, integer1: Int?) {
        try {
            screenShareView = ScreenShareRenderer(context)

            try {
                if (::ssRenderer.isInitialized && ssRenderer.isAlive) {
                    ssRenderer.quit()
                }

            } catch (th: Throwable) {
                th.printStackTrace()
                ZennonixNonFatals.a(th)
            }


            // Each frame number the thread reports is routed back into onFrameAck.
            ssRenderer = ScreenShareRendererThread(
                integer,
                integer1
            ) { frameNumber ->
                onFrameAck(frameNumber)
            }
            screenShareView.initRenderer(ssRenderer)
            callback.onScreenShareRendererChanged(screenShareView)
            // Pending frames are flushed only after the renderer is attached and the listener has
            // the new view.
            if (pendingMessages != null) {
                flushPendingMessages()
            }

        } catch (th: Throwable) {
            th.printStackTrace()
            ZennonixNonFatals.a(th)
        }
    }

    /**
     * If no received time was stored for the frame, the decode time is used instead. The payload
     * takes a second, fresh clock reading. Example: frame 7 at time 1000 received at 900 gives
     * payload "IMGACK 7 1000 900", 17 characters, so the stored text is "ZPS 1 IMG 17 0\nIMGACK 7
     * 1000 900ZPE".
     */
    private fun onFrameAck(frameNumber: String){

        val decodedTime: Long = System.currentTimeMillis()
        val receivedTime: Long = frameTimestamps.remove(frameNumber) ?: decodedTime
        val payload = "IMGACK " + frameNumber + " " + System.currentTimeMillis() + " " + receivedTime
        val msg = "ZPS 1 IMG ${payload.length} 0\n" + payload + "ZPE"
        activeSpeakerId = msg

    }


    /**
     * Branches are tried in order: presenter with ssInvite gives verto.ss_invite, then ssJpgp
     * gives verto.ssjpgp_invite, and otherwise a verto.invite carrying SDP. Only the last branch
     * can return null.
     */
    private fun buildInviteMessage(
        s: SessionDescription?,
        ssJpgp: Boolean = false,
        resWidth: Int? = 0,
        resHeight: Int? = 0,
        ssInvite: Boolean = false,
        type: String = "audio"
    ): JsonRpcRequest? {


        // The type is uppercased before lookup, so "video" and "VIDEO" both work; a name with no
        // enum constant makes valueOf throw IllegalArgumentException.
        val mediaType = MediaType.valueOf(type.uppercase(Locale.ENGLISH))

        val mediaStatus = if (mediaType == MediaType.VIDEO)
            this.vMediaStatus
        else this.mediaStatus

        val clientSession = session.params

        // On a null role, String?.equals returns false, so the presenter branch is skipped.
        if (clientSession?.role.equals("presenter") && ssInvite) {

            val content = JSONObject()
            content.put("login", "anonymous")
            content.put("destination_number", clientSession?.ssUri)
            content.put("caller_id_name", mediaStatus.talkMediaParams.callerIdName())
            content.put("caller_id_number", mediaStatus.talkMediaParams.callerIdNumber())
            content.put("outgoingBandwidth", "default")
            content.put("incomingBandwidth", "default")
            // Kotlin's toString on a null String? yields the text "null", so an unset id is sent
            // as that string.
            content.put("callID", screenShareSyncId.toString())
            content.put("remote_caller_id_name", "Outbound Call")
            content.put("remote_caller_id_number", clientSession?.ssUri)
            content.put("media_type", "SSJPG")
            content.put("screenShare", "true")
            content.put("reconnect", "false")
            content.put("localTag", "null")
            content.put("useCamera", "none")
            content.put("useSpeak", "any")
            content.put("useMic", "none")
            content.put("useVideo", "true")
            content.put("tag", "remoteSSVideo")

            val videoParams = JSONObject()

            videoParams.put("chromeMediaSource", "desktop")
            videoParams.put("maxHeight", "959")
            videoParams.put("maxWidth", "443")
            videoParams.put(
                "chromeMediaSourceId",
                "+R0\\\\/n13L9CyzTMBwqP1shA=="
            )

            content.put("videoParams", videoParams)

            val dialogParams = JSONObject()
            dialogParams.put(DIALOG_PARAMS_KEY, content)
            // org.json removes a key when put is given null, so sessid is left out when there is
            // no session source.
            dialogParams.put(KEY_SESSION_ID, vertoSession?.i())
            // resWidth and resHeight default to 0; a null argument removes the key.
            dialogParams.put("res_width", resWidth).toString()
            dialogParams.put("res_height", resHeight).toString()
            dialogParams.put("no_of_grids", "1")
            dialogParams.put("img_format", "jpg")

            val requestWrapper = JsonRpcRequest("verto.ss_invite", requestCounter++)
            requestWrapper.put("params", dialogParams)

            return requestWrapper
        }

        else if (ssJpgp) {

            val content = JSONObject()
            content.put("login", "anonymous")
            content.put("destination_number", clientSession?.ssUri)
            content.put("caller_id_name", mediaStatus.talkMediaParams.callerIdName())
            content.put("caller_id_number", mediaStatus.talkMediaParams.callerIdNumber())
            content.put("outgoingBandwidth", "default")
            content.put("incomingBandwidth", "default")
            content.put("callID", screenShareSyncId.toString())
            content.put("remote_caller_id_name", "Outbound Call")
            content.put("remote_caller_id_number", clientSession?.ssUri)

            val dialogParams = JSONObject()
            dialogParams.put(DIALOG_PARAMS_KEY, content)
            dialogParams.put(KEY_SESSION_ID, vertoSession?.i())
            dialogParams.put("no_of_grids", "1")
            dialogParams.put("img_format", "jpg")

            val requestWrapper = JsonRpcRequest("verto.ssjpgp_invite", requestCounter++)
            requestWrapper.put("params", dialogParams)

            return requestWrapper

        } else {
            // AUDIO and VIDEO use their own call ids; every other media type falls back to the
            // screen-share sync id.
            var useCallerId: String? = when (mediaType) {
                MediaType.AUDIO -> audioCallId
                MediaType.VIDEO -> videoCallId
                else -> screenShareSyncId
            }
            // The early return comes before the counter is incremented, so a suppressed invite
            // uses no request id.
            if (connectionState == 1 && !this.session.secondaryServer.isNullOrEmpty() && !this.session.allowToTalkState.allowToTalkEnabled) {
                return null
            }
            var useVideo = JSONObject()
            if (session.videoState.localVideoEnabled) {
                useVideo.put("useVideo", "true")
            } else {
                useVideo.put("useVideo", "false")
            }
            useVideo.put("screenShare", "false")
            useVideo.put("useMic", "default")
            useVideo.put("useSpeak", "any")
            useVideo.put("tag", "android")
            useVideo.put("localTag", mediaType)

            useVideo.put("login", "anonymous")
            useVideo.put("videoParams", JSONObject())

            useVideo.put("destination_number", mediaStatus.talkMediaParams.destinationNumber())
            useVideo.put("caller_id_name", mediaStatus.talkMediaParams.callerIdName())
            useVideo.put("caller_id_number", mediaStatus.talkMediaParams.callerIdNumber())
            useVideo.put("outgoingBandwidth", "default")
            useVideo.put("incomingBandwidth", "default")
            useVideo.put("callID", useCallerId?.toString())
            useVideo.put("remote_caller_id_name", "Outbound Call")
            useVideo.put("remote_caller_id_number", mediaStatus.talkMediaParams.destinationNumber())
            useVideo.put("media_type", mediaType.shortKey)
            useVideo.put("mediaType", mediaType.name.lowercase(Locale.ENGLISH))
            useVideo.put("mediaVariant", mediaType.name.lowercase(Locale.ENGLISH))
            useVideo.put("reconnect", session.isReconnect.toString())

            val param = JSONObject()
            param.put(SDP_KEY, s?.description)
            param.put(DIALOG_PARAMS_KEY, useVideo)
            param.put(KEY_SESSION_ID, vertoSession?.i())

            // A UUID is made on every call but is sent and recorded only when syncIdEnabled is
            // true.
            val id = UUID.randomUUID()
            if (syncIdEnabled) {
                param.put(syncIdKey, id.toString())
            }

            // mute and vmute are the inverse of the local audio and video enabled flags.
            if (this.session.audioState.localAudioEnabled) {
                param.put("mute", "false")
            } else param.put("mute", "true")

            if (this.session.videoState.localVideoEnabled) {
                param.put("vmute", "false")
            } else param.put("vmute", "true")

            // One counter value serves as both the request id and the ack-map entry. Example: with
            // requestCounter at 5, the request id is 5, ackCounts[callId] becomes 5 and the
            // counter moves to 6.
            val counter = requestCounter++
            if (syncIdEnabled) {
                useCallerId?.let {
                    audioSessionIds.put(it.toString(), id.toString())
                }
            } else useCallerId?.let {
                ackCounts[it] = counter
            }

            val requestType = JsonRpcRequest(BINARY_TYPE_KEY, counter)
            requestType.put("params", param)
            requestType.toString()

            return requestType
        }
    }


    @Throws(JSONException::class)
    private fun buildRecordStartMessage(shouldAppend: Boolean = false): JsonRpcRequest {
        val requestType = JsonRpcRequest(JPEG_SS_RECORD_METHOD, requestCounter++)
        val param = JSONObject()
        param.put("conference_code", session.params?.conferenceCode)
        param.put("record_method", "START")
        param.put("zcon", "true")
        param.put("recording_reconnect", "false")
        param.put("protocol", "MEDIA_RECORD")
        param.put("channel_type", "av")
        param.put("uuid", "Contoso-meeting-record-start")
        requestType.put("params", param)
        return requestType
    }

    private fun buildRecordStopMessage(shouldAppend: Boolean = false): JsonRpcRequest {
        val requestType = JsonRpcRequest(JPEG_SS_RECORD_METHOD, requestCounter++)
        val param = JSONObject()
        param.put("conference_code", session.params?.conferenceCode)
        param.put("record_method", "STOP")
        param.put("zcon", "true")
        param.put("protocol", "MEDIA_RECORD")
        param.put("channel_type", "av")
        param.put("uuid", "Contoso-meeting-record-start")
        requestType.put("params", param)
        return requestType
    }

    /**
     * The subscriber details are serialized to a string and sent as the message field.
     * mypreferences is first set to an empty string and then replaced by the preferences object.
     */
    private fun buildSubscriberMessage(): JsonRpcRequest {
        val requestType = JsonRpcRequest(ZCON_EVENT_NAME, requestCounter++)
        val param = JSONObject()
        param.put("type", "append")
        val subScriberDetails = JSONObject()
        subScriberDetails.put("displayname", mediaStatus.talkMediaParams.callerIdName())
        subScriberDetails.put("clientid", session.params?.clientId)
        subScriberDetails.put("role", session.params?.role)
        subScriberDetails.put("action", "add")
        subScriberDetails.put("type", "MOBILE_APP")
        subScriberDetails.put("mypreferences", "")
        val preferences = JSONObject()

        // SWITCH_PRESENTER mirrors handRaised, while KICK_OUT is always "true".
        if (handRaised) {
            preferences.put("SWITCH_PRESENTER", "true")
        } else preferences.put("SWITCH_PRESENTER", "false")

        preferences.put("KICK_OUT", "true")
        subScriberDetails.put("mypreferences", preferences)
        param.put("message", subScriberDetails.toString())
        param.put("zcon", "true")
        param.put("recipient", "*")
        param.put("protocol", "subscriberdetails")
        requestType.put("params", param)
        return requestType
    }


    /**
     * Rewrites the stored description for one media name into an OFFER carrying that media's ICE
     * candidates.
     */
    private fun prepareOffer(mediaName: String) {

        var candidates = iceCandidates
        val useTurnOptions = session.params?.isTurn == true || session.params?.isTurnAccl == true

        // With TURN or TURN-accl enabled, only candidates whose text contains "relay" in any case
        // are kept. The loop walks the original list while each minus builds a new one, so removal
        // does not disturb the iteration.
        if (useTurnOptions) {
            for (candidate in candidates) {
                val candidateStr = candidate.toString()
                if (!candidateStr.contains("relay", ignoreCase = true)) {
                    candidates = candidates - candidate
                }
            }
        }


        // Only candidates whose sdpMid equals the media name are inserted into that description.
        val sdpWithUpdatedIce = SdpMunger.insertRtcpCandidates(
            descriptions[mediaName],
            candidates.filter { candidate -> candidate.sdpMid == mediaName } // filter candidates for the specific mediaLabel
        )

        val sdp: String
        // The stereo fmtp change applies only to the audio media name and only when muteRequested
        // is set.
        if (muteRequested && mediaName == MediaType.AUDIO.apiName) {
            sdp = SdpMunger.addStereoFmtp(sdpWithUpdatedIce)
        } else sdp = sdpWithUpdatedIce


        // The result replaces the stored entry as an OFFER, whatever type the earlier description
        // had.
        descriptions[mediaName] = SessionDescription(SessionDescription.Type.OFFER, sdp)

    }

}
