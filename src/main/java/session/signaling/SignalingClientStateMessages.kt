/*
 * Builds JSON-RPC messages and sends them over a signaling socket. The messages cover a
 * screen-present bye request, mute controls, attendee media-state reports and chat questions, and
 * the class can also post an empty HTTP form. Almost every message takes its id from the shared
 * requestCounter, which increases after each use. sendMessage routes all text through one of two
 * companion-held sockets, picked by connectionState, and adds to the byte statistics.
 * getPresentScreenBye also starts a 5-second timer under job key "ss" that completes
 * pendingSignal, so a caller can await it after sending the returned request.
 */
package session.signaling

import androidx.appcompat.app.AppCompatActivity
import app.talk.CallObserver
import app.talk.MediaConfig
import app.talk.TalkMediaStatus
import app.talk.WsStats
import json.JsonFactory
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SessionDescription
import rtc.RtcSession
import socket.SignalingSocket

// This excerpt shows part of the SignalingClient class: the present-screen bye request, the mute,
// attendee-state, media-state and question messages, and the HTTP form posting.
// Members it uses that other parts declare:
//   private fun parseJson(text: String): JSONObject?
//   private fun scheduleOfferSend(talkSessionKey: String, description: SessionDescription)
class SignalingClient : CallObserver {
    /**
     * Named coroutine jobs; getPresentScreenBye cancels the job under "ss" and replaces it on
     * every call.
     */
    private val jobs: MutableMap<String, Job> = HashMap<String, Job>()
    private val callback: SignalingListenerAdapter
    private var session2: MeetingData
    private val extraParams: MutableMap<String, String>?
    private var activity: AppCompatActivity? = null
    private var callbackListener: SignalingEvents.Listener? = null
    private val appVersion: String

    /**
     * Iterated in insertion order, so when several attendees have the "presenter" role, the last
     * one inserted supplies "from" in attendee messages.
     */
    private var participants = LinkedHashMap<String, MeetingAttendee>()
    /**
     * Local SDP for each talkSessionKey, stored by onLocalOffer.
     */
    private var descriptions = HashMap<String, SessionDescription>()
    private var chatFlow = HashMap<String, Boolean>()
    private var focusState: RecordingInfo = RecordingInfo()
    private val ackCounts = HashMap<String, Int>()

    private val audioSessionIds: HashMap<String, String> = HashMap<String, String>()

    private var sessionKey: String? = null
    private val startTime: Long
    @JvmField
    val eventListener: MessageHandler

    lateinit var mediaStatus: TalkMediaStatus
    lateinit var mediaListener: MediaConfig
    private val audioEnabled3: Boolean

    // Request counter
    private var requestCounter = 1
    private var pendingRequests = 0
    /**
     * Replaced with a fresh deferred on each getPresentScreenBye call and completed by that call's
     * timer after 5000 ms.
     */
    private var pendingSignal: CompletableDeferred<Unit>? = null
    /**
     * A value of 2 makes sendMessage use secondaryChannel; any other value uses primaryChannel.
     */
    private var connectionState = 0

    private var stats: WsStats
    private val screenShareEnabled: Boolean

    /**
     * Returns the bye request without sending it. Its callID is screenShareSyncId as text, and
     * sessid comes from the shared session.
     */
    fun getPresentScreenBye(): JsonRpcRequest {
        val json = JSONObject()
        val params = JSONObject().apply {
            put("useVideo", true)
            put("screenShare", true)
            put("useMic", "none")
            put("useSpeak", "none")
            put("useCamera", false)
            put("tag", "android")
            // With org.json a null value leaves the key absent, so the request carries no
            // localTag.
            put("localTag", null)
            put("login", "anonymous")
            put("videoParams", JSONObject())
            put("destination_number", mediaStatus.talkMediaParams.destinationNumber())
            put("caller_id_name", mediaStatus.talkMediaParams.callerIdName())
            put("caller_id_number", mediaStatus.talkMediaParams.callerIdNumber())
            put("outgoingBandwidth", "default")
            put("incomingBandwidth", "default")
            put("callID", screenShareSyncId.toString())
            put("remote_caller_id_name", "Outbound Call")
            put("remote_caller_id_number", mediaStatus.talkMediaParams.destinationNumber())
        }
        json.put("dialogParams", params)
        json.put("sessid", session?.sessionId())

        val cmd = JsonRpcRequest(BYE_METHOD, requestCounter++)
        cmd.put("params", json)
        // The old timer is cancelled first, because it completes whatever pendingSignal holds when
        // it fires and could otherwise release the new deferred early.
        jobs["ss"]?.cancel()
        pendingSignal = CompletableDeferred()
        jobs["ss"] = CoroutineScope(Dispatchers.Default).launch {
            delay(5000)
            // The isActive check stops a cancelled timer from completing the deferred.
            if (isActive) {
                pendingSignal?.complete(Unit)
            }
        }
        return cmd
    }

    /**
     * Sends two messages in order: a persistent "aMute" event to every recipient ("*"), then an
     * A_MUTE or A_UNMUTE control from this client's id. For example, with the counter at 7 the
     * event gets id 7, the control gets id 8, and the counter ends at 9.
     */
    fun sendMuteEvent(isMuted: Boolean) {

        val carrierJson = JsonFactory.create("method", "zcon_event", "jsonrpc", "2.0")
        carrierJson.put("id", requestCounter++)
        val muteJson = JSONObject()
        muteJson.put("type", "persistent")
        // The event says "true" whether muting or unmuting; only the second message carries the
        // direction.
        muteJson.put("message", "true")
        muteJson.put("protocol", "aMute")
        muteJson.put("recipient", "*")
        muteJson.put("zcon", "true")
        sendMessage(JsonUtils.putJsonAndSerialize(carrierJson, "params", muteJson))

        val carrierJson2 = JSONObject()
        carrierJson2.put("method", "zcon_controls")
        carrierJson2.put("jsonrpc", "2.0")
        carrierJson2.put("id", requestCounter++)
        carrierJson2.put("zcon", "true")
        val carrierJson3 = JSONObject()
        if (isMuted) {
            carrierJson3.put("action", "A_MUTE")
        } else {
            carrierJson3.put("action", "A_UNMUTE")
        }
        carrierJson3.put("from", session2?.params?.clientId)
        sendMessage(JsonUtils.putJsonAndSerialize(carrierJson2, "params", carrierJson3))
    }

    val meetingState: RecordingInfo
        get() = focusState

    /**
     * Bytes are counted as two per character, so a 100-character message adds 200. The count grows
     * even when the chosen socket is null and nothing is sent.
     */
    fun sendMessage(text: String, ws: SignalingSocket? = null) {
        val obj = parseJson(text)
        obj?.toString(1)
        stats.textBytesTransmitted += (text.length * 2).toLong()
        if (connectionState == 2) {
            secondaryChannel?.send(text)
        } else {
            primaryChannel?.send(text)
        }
    }

    val statusCode: Int
        get() = pendingRequests

    /**
     * Reports this client with type and audio both "NONE". "from" is added only when some
     * participant is a presenter; a later presenter overwrites an earlier one.
     */
    fun sendAttendeeSnapshot() {
        val root = JsonFactory.create("method", "attendee_state", "jsonrpc", "2.0")
        root.put("id", requestCounter++)
        root.put("zcon", "true")

        val inner = JSONObject()
        inner.put("conf_code", session2?.params?.conferenceCode)
        for ((key, value) in participants) {
            if (value.role == "presenter") {
                inner.put("from", value.clientId)
            }
        }
        inner.put("src", "CLIENT")

        val attendees = JSONObject()
        attendees.put("client_id", session2?.params?.clientId)
        attendees.put("type", "NONE")
        attendees.put("audio", "NONE")
        inner.put("attendees", attendees)

        sendMessage(JsonUtils.putJsonAndSerialize(root, "params", inner))
    }

    /**
     * Unlike the other attendee builders, "from" defaults to an empty string, so the key is always
     * present. Audio direction is always "R", and video direction "R" is added only when the
     * allow-to-talk state exists and its video flag is true.
     */
    fun sendAttendeeStatus() {
        val message = JsonFactory.create("jsonrpc", "2.0", "method", "attendee_state")
        message.put("zcon", "true")
        message.put("id", requestCounter++)
        val params = JSONObject()
        params.put("conf_code", session2?.params?.conferenceCode)
        var from = ""
        for ((key, value) in participants) {
            if (value.role == "presenter") {
                from = value.clientId
            }
        }
        params.put("from", from)
        params.put("src", "CLIENT")
        val attendees = JSONObject()
        attendees.put("client_id", session2?.params?.clientId)
        attendees.put("type", "MOBILE_APP")
        attendees.put("audio_dir", "R")
        if (session2?.allowToTalkState!=null && session2?.allowToTalkState?.allowToTalkWithVideoEnabled as Boolean) {
            attendees.put("video_dir", "R")
        }
        params.put("attendees", attendees)
        sendMessage(JsonUtils.putJsonAndSerialize(message, "params", params))
    }

    /**
     * Builds a new OkHttpClient on each call and posts an empty form. The call is enqueued, so
     * onResponse is handed to ResponseStringCallback and runs on OkHttp's dispatcher thread, not
     * the caller's.
     */
    fun postForm(url: String, onResponse: (String) -> Unit) {
        val client = OkHttpClient()

        val body = FormBody.Builder()
            .build()  // Empty form body

        val request = Request.Builder()
            .url(url)
            .post(body)
            .build()

        client.newCall(request).enqueue(ResponseStringCallback(onResponse))
    }

    /**
     * The lateinit check avoids an access exception: the key goes to mediaListener once it has
     * been assigned, and before that the code falls back to the reconnecting callback.
     */
    override fun reportError(sessionKey: String) {
        if (this::mediaListener.isInitialized) {
            mediaListener.handleSessionKey(sessionKey)
        } else {
            callback.onReconnecting()
        }
    }

    /**
     * The coorganizer role sends the plain question publicly as "WBNR_CHAT" with a counter id.
     * Every other role sends questionJsonString to "panel" as "QES" with the fixed id "z100001",
     * leaving the counter unchanged.
     */
    fun sendQuestion(question: String, questionJsonString: String) {
        if (session2?.params?.role == "coorganizer") {
            val carrierJson = JSONObject()
            carrierJson.put("method", CHAT_METHOD)
            carrierJson.put("jsonrpc", "2.0")
            carrierJson.put("id", requestCounter++)

            val carrierJson2 = JSONObject()
            carrierJson2.put("type", "WBNR_CHAT")
            carrierJson2.put("to", "public")
            carrierJson2.put("message", question)
            carrierJson2.put("zcon", "true")

            val msg = JsonUtils.putJsonAndSerialize(carrierJson, "params", carrierJson2)
            sendMessage(msg)
        } else {
            val carrierJson = JSONObject()
            carrierJson.put("method", CHAT_METHOD)
            carrierJson.put("jsonrpc", "2.0")
            carrierJson.put("id", "z100001")

            val carrierJson2 = JSONObject()
            carrierJson2.put("type", "QES")
            carrierJson2.put("to", "panel")
            carrierJson2.put("message", questionJsonString)
            carrierJson2.put("zcon", "true")

            val msg = JsonUtils.putJsonAndSerialize(carrierJson, "params", carrierJson2)
            sendMessage(msg)
        }
    }

    /**
     * The offer and its false flag are stored under the key before scheduleOfferSend runs.
     */
    override fun onLocalOffer(sdp: SessionDescription, talkSessionKey: String) {
        descriptions[talkSessionKey] = sdp
        chatFlow[talkSessionKey] = false
        scheduleOfferSend(talkSessionKey, sdp)
    }

    /**
     * With video present, reports the mic state as UNMUTE/MUTE with audio direction "SR".
     * Otherwise it reports camera state with video direction "SR", but only when talking with
     * video is allowed. meetingData and each flag it reads must be non-null, because the !!
     * operators throw otherwise.
     */
    fun sendMediaState(videoPresent: Boolean, meetingData: MeetingData?) {

        val root = JsonFactory.create("method", "attendee_state", "jsonrpc", "2.0")
        root.put("id", requestCounter++)
        root.put("zcon", "true")

        val inner = JSONObject()
        inner.put("conf_code", meetingData?.params?.conferenceCode)
        for ((key, value) in participants) {
            if (value.role == "presenter") {
                inner.put("from", value.clientId)
            }
        }
        inner.put("src", "CLIENT")

        val attendees = JSONObject()
        attendees.put("client_id", meetingData?.params?.clientId)
        attendees.put("type", "MOBILE_APP")

        if (videoPresent) {
            if(meetingData?.audioState?.micEnabled!!) attendees.put("audio", "UNMUTE") else attendees.put("audio", "MUTE")
            attendees.put("audio_dir", "SR")
        } else {
            if(meetingData?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                if(meetingData?.videoState?.localVideoEnabled!!) attendees.put("video", "UNMUTE") else attendees.put("video", "MUTE")
                attendees.put("video_dir", "SR")
            }
        }
        inner.put("attendees", attendees)

        sendMessage(JsonUtils.putJsonAndSerialize(root, "params", inner))
    }

    /**
     * Local answers are neither stored nor sent; only offers reach the signaling path.
     */
    override fun onLocalAnswer(sdp: SessionDescription, talkSessionKey: String) {
    }

    /**
     * Same selection as sendMediaState, but no audio_dir or video_dir is added. audioPresent picks
     * mic state, and otherwise camera state is used only when talking with video is allowed; the
     * same non-null rule applies.
     */
    fun sendMediaStateNoShare(audioPresent: Boolean, meetingData: MeetingData?) {
        val root = JsonFactory.create("method", "attendee_state", "jsonrpc", "2.0")
        root.put("id", requestCounter++)
        root.put("zcon", "true")

        val inner = JSONObject()
        inner.put("conf_code", meetingData?.params?.conferenceCode)
        for ((key, value) in participants) {
            if (value.role == "presenter") {
                inner.put("from", value.clientId)
            }
        }
        inner.put("src", "CLIENT")

        val attendees = JSONObject()
        attendees.put("client_id", meetingData?.params?.clientId)
        attendees.put("type", "MOBILE_APP")
        if(audioPresent) {
            if(meetingData?.audioState?.micEnabled!!) attendees.put("audio", "UNMUTE") else attendees.put("audio", "MUTE")
        } else {
            if(meetingData?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                if(meetingData?.videoState?.localVideoEnabled!!) attendees.put("video", "UNMUTE") else attendees.put("video", "MUTE")
            }
        }
        inner.put("attendees", attendees)
        sendMessage(JsonUtils.putJsonAndSerialize(root, "params", inner))
    }

    /**
     * Static state shared by every SignalingClient: the two sockets used by sendMessage, the
     * session whose id fills sessid, and the sync id used as the screen-share callID.
     */
    companion object {
        @JvmField
        var primaryChannel: SignalingSocket? = null
        @JvmField
        var secondaryChannel: SignalingSocket? = null
        @JvmField
        var session: RtcSession? = null
        @JvmField
        val BYE_METHOD: String

        @JvmField
        val CHAT_METHOD: String
        const val syncIdKey = "syncID"
        const val CAUSE_DESTINATION_OUT_OF_ORDER: String = "DESTINATION_OUT_OF_ORDER"
        @JvmField
        val SESSION_KEY_TYPE: String

        @JvmField
        val BROADCAST_METHOD: String

        @JvmField
        var screenShareSyncId: String? = null
    }

    /**
     * Every handler defaults to a no-op, so a subclass such as the one held in eventListener
     * overrides only the events it needs.
     */
    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onDisconnected(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onChatEvent(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onStatus(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onMediaChanged(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onAudioEvent(param: JSONObject) {
        }
    }
}
