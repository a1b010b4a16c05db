package com.zoho.vertortc

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import peer.PeerFactory
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.concurrent.BlockingQueue
import kotlinx.coroutines.Deferred
import websocket.WebSocket
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import network.ResponseCallback
import signaling.SignalingCallbacks
import signaling.SignalingInterface
import signaling.Stats

class ZWConSignaling constructor(
    data: MeetingData,
    callback: VertoCallback,
    val appVersion: String = "2.0.2",
    val appVersionCode: Int = 79,
    private var serverType: Int,
    material: ShareMaterial,
    val mdmHeaders: HashMap<String, String>? = null,
    val attendeeId: String = "-1",
    val INVITE_WAITING_TIME: Long = (10 * 1000).toLong()
) : SignalingInterface {

    lateinit var meetingData: MeetingData
    lateinit var signalingCallbacks: SignalingCallbacks
    var ssAckDelay = 0
        set(value) {
            field = value
            // Each assignment is mirrored into stats, so stats must be initialised before the
            // first write or the lateinit access throws.
            stats.ackDelay = value
        }

    var maxSSAckDelay = 0
        private set
    private var requestId = 0
    private lateinit var attendeeList: LinkedHashMap<String, MeetingAttendee>
    private lateinit var audioState: AudioStateNew
    private lateinit var videoState: VideoStateNew
    private lateinit var allowToTalkState: AllowToTalkState
    private var isREMB = false

    private lateinit var imageDataQueue: BlockingQueue<ImageData>
    private lateinit var ackImageDataQueue: BlockingQueue<ImageData>

    private var isFirstImage = false
    private var lastAddedSize = 0;

    private var isRecording = false

    lateinit var BASE_URL: String

    val mainHandler = Handler(Looper.getMainLooper())
    private var attachedScreenShareViewCallback: ScreenShareRenderer.AttachedScreenShareViewCallback? =
        null
    private var onSSReconnectListener: OnSSReconnectListener? = null
    lateinit var stats: Stats
    private var activity: AppCompatActivity? = null

    @Override
    override fun getMaxSSDelay(): Int {
        return maxSSAckDelay
    }

    override fun connectionState(): Int {
        // Gives the ordinal of the shared socket's state, or -1 when no socket exists or it
        // reports no state; callers must treat -1 as "not connected" rather than as an enum value.
        return socketPS?.getState()?.ordinal ?: -1
    }

    abstract class ShareMaterial {

        @Throws(JSONException::class)
        open fun onShareMaterialStarted(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onShareMaterialEnded(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onShareMaterialPaused(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onShareMaterialResumed(param: JSONObject) {
        }

        @Throws(JSONException::class)
        open fun onShareMaterialUpdated(param: JSONObject) {
        }
    }

    private var factory: PeerFactory? = null

    constructor(
        data: MeetingData,
        callback: VertoCallback,
        appVersion: String,
        appVersionCode: Int,
        serverType: Int,
        material: ShareMaterial
    ) : this(data, callback, appVersion, appVersionCode, serverType, material, null)

    constructor(
        data: MeetingData, callback: VertoCallback, serverType: Int,
        material: ShareMaterial, mdmHeaders: HashMap<String, String>? = null
    ) : this(data, callback, "2.0.2", 79, serverType, material, mdmHeaders)

    interface OnSSReconnectListener {
        fun onSSReconnect()
    }

    fun videoToggleMessage(status: Boolean) {
        val zconControl = JSONObject().apply {
            put("jsonrpc", "2.0")
            put("method", "zcon_controls")
            put("zcon", "true")
            // requestId is incremented after each use, so every request carries a different id in
            // the order it was built.
            put("id", requestId++)
        }

        val paramsJson = JSONObject().apply {
            put("type", "MOBILE_APP")
            put("from", meetingData.params?.clientid)
            // A true status sends V_MUTE, so here true means the video is being turned off.
            if (status)
                put("action", "V_MUTE")
            else
                put("action", "V_UNMUTE")
        }
        zconControl.put("params", paramsJson)
        sendMessage(zconControl.toString())
    }

    /**
     * Same message as sendWebinarAttendeeState, but it also marks the changed stream with an "SR"
     * direction.
     */
    fun sendWebinarAllowToTalkDir(isAudio: Boolean, data: MeetingData?) {
        val attendeeStateObj = JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")
        }
        val params = JSONObject()
        params.put("conf_code", data?.params?.conferenceCode)
        // Every presenter overwrites "from", so with several presenters the last one in the map's
        // insertion order wins; with none, "from" is left out.
        attendeeList.forEach {
            if (it.value.role == "presenter") {
                params.put("from", it.value.clientId)
            }
        }
        params.put("src", "CLIENT")
        val attendees = JSONObject().apply {
            put("client_id", data?.params?.clientid)
            put("type", "MOBILE_APP")
            if (isAudio) {
                // The double-bang throws NullPointerException when data, its audio state or
                // micEnabled is null, so callers must pass a fully populated MeetingData.
                if (data?.audioState?.micEnabled!!) {
                    put("audio", "UNMUTE")
                } else {
                    put("audio", "MUTE")
                }
                put("audio_dir", "SR")
            } else {
                // Video fields are added only when talking with video is allowed; otherwise the
                // attendee entry carries just client_id and type.
                if (data?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                    if (data?.videoState?.localVideoEnabled!!) {
                        put("video", "UNMUTE")
                    } else {
                        put("video", "MUTE")
                    }
                    put("video_dir", "SR")
                }
            }
        }
        params.put("attendees", attendees)
        attendeeStateObj.put("params", params)
        sendMessage(attendeeStateObj.toString())
    }

    fun sendWebinarAttendeeState(isAudio: Boolean, data: MeetingData?) {
        val attendeeStateObj = JSONObject().apply {
            put("method", "attendee_state")
            put("jsonrpc", "2.0")
            put("id", requestId++)
            put("zcon", "true")
        }
        val params = JSONObject()
        params.put("conf_code", data?.params?.conferenceCode)
        attendeeList.forEach {
            if (it.value.role == "presenter") {
                params.put("from", it.value.clientId)
            }
        }
        params.put("src", "CLIENT")
        val attendees = JSONObject().apply {
            put("client_id", data?.params?.clientid)
            put("type", "MOBILE_APP")
            if (isAudio) {
                if (data?.audioState?.micEnabled!!) {
                    put("audio", "UNMUTE")
                } else {
                    put("audio", "MUTE")
                }
            } else {
                if (data?.allowToTalkState?.allowToTalkWithVideoEnabled!!) {
                    if (data?.videoState?.localVideoEnabled!!) {
                        put("video", "UNMUTE")
                    } else {
                        put("video", "MUTE")
                    }
                }
            }
        }
        params.put("attendees", attendees)
        attendeeStateObj.put("params", params)
        sendMessage(attendeeStateObj.toString())
    }

    fun sendQuestionToWebSocket(question: String, questionJsonString: String) {
        // Coorganizers post the question as public chat with a running request id; everyone else
        // sends a QES message to the panel with the fixed id "z100001".
        if (meetingData.params?.role == "coorganizer") {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put("jsonrpc", "2.0")
            questionJSON.put("id", requestId++)
            val params = JSONObject().apply {
                put("type", "WBNR_CHAT")
                put("to", "public")
                put("message", question)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        } else {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put(
                "jsonrpc", "2.0"
            ).apply {
                put("id", "z100001")
            }
            val params = JSONObject().apply {
                put("type", "QES")
                put("to", "panel")
                put("message", questionJsonString)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        }
    }

    @Throws(JSONException::class)
    fun submitQuestionWebSocket(
        questionId: String,
        question: String,
        questionedBy: String,
        questionedById: String,
        time: String,
        hasPassword: Boolean
    ) {

        if (meetingData.params?.role == "coorganizer") {
            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put("jsonrpc", "2.0")
            questionJSON.put("id", requestId++)
            val params = JSONObject().apply {
                put("type", "WBNR_CHAT")
                put("to", "public")
                put("message", question)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        } else {
            // Each value goes through JSONObject.quote so quotes and backslashes inside user text
            // cannot break the hand-built JSON. With a password set, questionedById is left out.
            val json: String = if (!hasPassword) {
                "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) + ",\"question\":" + JSONObject.quote(question) + ",\"questionedBy\":" + JSONObject.quote(questionedBy) + ",\"questionedById\":" + JSONObject.quote(questionedById) + ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            } else {
                "{\"question\":{\"questionId\":" + JSONObject.quote(questionId) + ",\"question\":" + JSONObject.quote(question) + ",\"questionedBy\":" + JSONObject.quote(questionedBy) + ",\"questionType\":\"private\",\"questionTime\":" + JSONObject.quote(time) + "}}"
            }

            val questionJSON = JSONObject()
            questionJSON.put("method", WPP)
            questionJSON.put(
                "jsonrpc", "2.0"
            ).apply {
                put("id", "z100001")
            }
            val params = JSONObject().apply {
                put("type", "QES")
                put("to", "panel")
                put("message", json)
                put("zcon", "true")
            }
            questionJSON.put("params", params)
            sendMessage(questionJSON.toString())
        }
    }

    @Throws(JSONException::class)
    fun updatePollWebsocket(clientId: String, pollId: String, responsePoll: JSONArray) {
        val pollResponse = StringBuilder("")
        for (j in 0 until responsePoll.length()) {
            // Throws JSONException when an entry is not an object or lacks pollResultId or
            // response; the exception propagates to the caller.
            val responseObj = responsePoll.getJSONObject(j)
            // A comma goes before every entry except the first, so the array stays valid JSON; an
            // empty responsePoll gives an empty array.
            if (j > 0) pollResponse.append(",")
            pollResponse.append("{\"pollResultId\":")
                .append(JSONObject.quote(responseObj.getString("pollResultId")))
                .append(",\"response\":").append(JSONObject.quote(responseObj.getString("response")))
                .append("}")
        }

        val pollResponseJSON =
            "{\"CliendId\":" + JSONObject.quote(clientId) + ",\"pollResponseId\":{\"pollId\":" + JSONObject.quote(pollId) + ",\"pollResponse\":[" + pollResponse + "]},\"resultType\":\"modify\"}"

        val jsonMainPoll = JSONObject().apply {
            put("method", "wpp")
            // The id is put on the outer request; put returns the same JSONObject, so the nested
            // apply writes to that object.
            put("jsonrpc", "2.0").apply {
                put("id", "z100003")
            }
        }
        val params = JSONObject().apply {
            put("type", "POLL_RES")
            put("to", "panel")
            put("message", pollResponseJSON)
            put("zcon", "true")
        }
        jsonMainPoll.put("params", params)
        sendMessage(jsonMainPoll.toString())
    }

    var audiobyeSentDeffered: Deferred<*>? = null
        private set

    @Throws(JSONException::class)
    fun updateREMB(mediaType: String, current_bitrate: Int) {
        // Nothing is sent unless isREMB is set; the request id only advances when a message
        // actually goes out.
        if (isREMB) {
            val updateRED = JsonRpcRequest("upload_remb_state", requestId++).apply {
                put("zcon", true)
            }
            val params = JSONObject().apply {
                put("client_id", meetingData.params?.clientid)
                put("conf_code", meetingData.params?.conferenceCode)
                // The bitrate is sent in thousands, using integer division: 1500 becomes "1", and
                // 999 becomes "0".
                put("current_bitrate", (current_bitrate / 1000).toString())
                put("media_type", mediaType)
                put("type", "bit_rate_change")
                put("src", "CLIENT")
            }
            updateRED.put("params", params)
            sendMessageToServer(updateRED.toString())
        }
    }

    private fun isConnectionInSS(): Boolean {
        return serverType == 2
    }

    private fun isOnlyPrimaryServer(): Boolean {
        // Only the primary server is used when the type is 1 and the secondary server is null,
        // empty or "not_found".
        return serverType == 1 && (meetingData.secondaryServer.isNullOrEmpty() || meetingData.secondaryServer == "not_found")
    }

    // Only the first three bytes are compared.
    private fun startsWith(data: ByteArray, prefix: ByteArray): Boolean {
        // Requires both arrays to hold at least three bytes; shorter input throws
        // ArrayIndexOutOfBoundsException, and any bytes past the third are ignored.
        return data[0] == prefix[0] && data[1] == prefix[1] && data[2] == prefix[2]
    }

    private fun toJson(json: String): JSONObject? {
        // Any parse failure is turned into null, so callers must null-check instead of catching.
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    fun setOnAddViewListener(attachedScreenShareViewCallback: ScreenShareRenderer.AttachedScreenShareViewCallback) {
        this.attachedScreenShareViewCallback = attachedScreenShareViewCallback
    }

    fun setOnSSReconnect(onSSReconnectListener: OnSSReconnectListener) {
        this.onSSReconnectListener = onSSReconnectListener
    }

    fun startJpegScreenSharing() {
        sendMessage(getSendOfferRequest(null, true).toString())
    }

    fun startPresentScreen(activity: AppCompatActivity) {
        // The queues and counters are reset before the offer is sent, so frames from an earlier
        // share are never mixed into the new one.
        imageDataQueue.clear()
        ackImageDataQueue.clear()
        isFirstImage = true
        lastAddedSize = 0
        this.activity = activity
        // Requests a send offer with 720 and 1480 passed as the size arguments.
        val m = getSendOfferRequest(null, false, 720, 1480, true).toString()
        sendMessage(m)
    }

    @Throws(UnsupportedEncodingException::class, JSONException::class)
    fun startRecording(emailId: String, sendResponse: ResponseCallback) {
        // The flag is set before either request goes out, so it reads true even when the owner
        // POST later fails.
        isRecording = true
        sendMessage(getStartRecordingRequest().toString())
        // The token and email are URL-encoded as UTF-8 so characters such as '&' or '+' cannot
        // corrupt the query string.
        sendPost(BASE_URL + "/api/v1/av/recording-owner?token=" + URLEncoder.encode(meetingData.token, "utf-8") + "&email=" + URLEncoder.encode(emailId, "utf-8"), StartRecordingCallback(sendResponse))
    }

    @Throws(JSONException::class)
    fun stopPresentScreen(activity: AppCompatActivity) {
        // Screen capture stops first; then the bye is sent, followed by the updated present
        // status.
        factory?.stopScreenShare()
        sendMessage(getPresentScreenBye().toString())
        sendMessage(getScreenSharePresentStatus(true).toString())
    }

    fun stopRecording() {
        // The flag is cleared locally before the stop request is sent, whatever the server
        // replies.
        isRecording = false
        sendMessage(getStopRecordingRequest().toString())
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var socketPS: WebSocket? = null

        private lateinit var WPP: String
    }
}
