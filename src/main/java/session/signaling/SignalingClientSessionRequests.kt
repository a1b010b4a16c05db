/*
 * Builds JSON-RPC style signaling messages for a meeting session (join, poll answers, bitrate
 * reports, video mute, attendee state, bye) and sends them as strings through sendMessage or
 * sendStatus. Client id, conference code and media flags come from the MeetingData held in
 * session2. Most request ids come from requestCounter, but a few messages use fixed ids. The
 * channels, Session, method names and call ids live in the companion object, so every
 * SignalingClient instance shares them. sendByeMessage also starts a five-second timer per session
 * key that completes an audio or video deferred.
 */
package session.signaling

import android.content.Intent
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import rtc.Session
import screencapture.ScreenCapture
import app.talk.CallObserver
import app.talk.MediaType2
import app.talk.TalkMediaStatus
import app.talk.WsStats
import java.util.Locale
import java.util.Objects

public class SignalingClient constructor(
    meetingData: MeetingData,
    clientSessionCallback: SignalingListenerAdapter
) : CallObserver {

    /**
     * Callback adapter given to the constructor and kept for the client's lifetime.
     */
    private val callback: SignalingListenerAdapter = clientSessionCallback
    /**
     * Routing flag for outgoing media bytes: 2 sends to secondaryChannel, any other value to
     * primaryChannel.
     */
    private var connectionState = 0
    private lateinit var eventListener: MessageHandler
    private var extraParams: Map<String, String>? = null
    private var startTime: Long = 0
    private var audioEnabled2: Boolean = false
    private var audioEnabled3: Boolean = false
    private var screenShareEnabled: Boolean = false
    /**
     * Gate for sendBitrateChange; bitrate reports are only built and sent while this is true.
     */
    private var reconnectPending: Boolean = false
    private var muted: Boolean = false
    private val audioSessionIds: HashMap<String, String> = HashMap()
    private val ackCounts: HashMap<String, Int> = HashMap()
    private lateinit var stats: WsStats
    var retryCount: Int = 0
        private set
    /**
     * Exposed to callers through getReconnectCount.
     */
    private var failures: Int = 0
    private lateinit var handler: Handler
    /**
     * Post-incremented each time it is used as a request id, so the first such request gets id 0,
     * the next 1, and so on.
     */
    private var requestCounter: Int = 0
    /**
     * Pending bye timers keyed by the sessionKey string exactly as passed to sendByeMessage,
     * before it is upper-cased.
     */
    private val byeJobs: MutableMap<String, Job> = LinkedHashMap()
    private lateinit var participants: LinkedHashMap<String, MeetingAttendee>
    /**
     * Replaced with a fresh deferred on each audio bye and completed by that call's timer after
     * five seconds.
     */
    private var audioTrackObserver: CompletableDeferred<Unit>? = null
    private var byeChannelB: CompletableDeferred<Unit>? = null
    private lateinit var mediaStatus: TalkMediaStatus

    private lateinit var featureInfo: LoginFeatureInfo
    private var session2: MeetingData = meetingData
    public var activityResultHandler: ScreenCapture? = null
        private set

    /**
     * Companion fields are static, so their values are shared by all instances of the class.
     */
    companion object {
        private var session: Session? = null
        private var primaryChannel: ej0.d_2? = null
        private var secondaryChannel: ej0.d_2? = null

        /**
         * A lateinit property that is read before it is assigned throws
         * UninitializedPropertyAccessException, which also applies to the names below.
         */
        private lateinit var BYE_METHOD: String

        private lateinit var LEVEL_20: String
        private lateinit var LEVEL_40: String
        private lateinit var SESSION_KEY_TYPE: String
        private lateinit var BROADCAST_METHOD: String
        private lateinit var LEVEL_8: String

        const val syncIdKey = "syncID"

        /**
         * Goes into the bye request's callID; while it is null, org.json drops the key instead of
         * writing a null value.
         */
        private var audioCallId: String? = null

        private var videoCallId: String? = null
    }

    /**
     * Fetches a value from JsonRpcRequest.getIosAv, wraps it together with the two media flags in
     * a join request, and sends the serialized result.
     */
    public fun sendSessionRequest(useVideo: Boolean, useAudio: Boolean) {
        val str: String = JsonRpcRequest.getIosAv()
        sendMessage(buildJoinRequest(str, useVideo, useAudio).toString())
    }

    /**
     * Base for incoming-event handlers whose callbacks default to no-ops, so a subclass overrides
     * only the events it needs; any override may throw JSONException.
     */
    public abstract class MessageHandler {

        constructor()

        @Throws(JSONException::class)
        public open fun onAudioEvent(data: JSONObject) {
        }

        @Throws(JSONException::class)
        public open fun onDisconnected(data: JSONObject) {}

        @Throws(JSONException::class)
        public open fun onChatEvent(data: JSONObject) {}

        @Throws(JSONException::class)
        public open fun onMediaChanged(data: JSONObject) {}

        @Throws(JSONException::class)
        public open fun onStatus(data: JSONObject) {}
    }


    /**
     * Builds the expected secondary address from session2.secondaryServer and the client id; if
     * clientId is null, the text "null" ends up in the string.
     */
    public fun isSecondaryAudioReady(): Boolean {
        val secondaryUri: String =
            "wss://" + session2.secondaryServer + "/secondary/audio/-1/" + session2.params?.clientId

        secondaryChannel?.a()
        Objects.toString(secondaryChannel?.o())
        // Returns true only when both checks hold; a null secondaryChannel makes o() null, so the
        // method returns false.
        if (secondaryChannel?.o() == ej0.c_2.CLOSED && secondaryChannel?.a().toString() == secondaryUri)
            return true
        return false
    }


    /**
     * Builds the poll answer as a hand-assembled JSON string that is later embedded as the string
     * value of params.message, so it gets escaped a second time when the request is serialized.
     */
    @Throws(JSONException::class)
    public fun sendPollResponse(clientId: String, pollId: String, responsePoll: JSONArray) {
        var pollResponses = ""
        // Index of the last element; an empty array gives -1, the loop is skipped, and the message
        // carries "pollResponse":[].
        val length = responsePoll.length() - 1
        if (length >= 0) {
            var i = 0
            while (true) {
                val pollResult = responsePoll.getJSONObject(i)
                // Puts a comma before every entry except the first; two results produce
                // {...},{...}.
                if (i > 0) {
                    pollResponses = "$pollResponses,"
                }
                pollResponses = pollResponses + "{\"pollResultId\":\"" +
                    pollResult.getString("pollResultId") + "\",\"response\":\"" +
                    pollResult.getString("response") + "\"}"
                if (i == length) {
                    break
                }
                i++
            }
        }
        val message = "{\"CliendId\":\"" + clientId + "\",\"pollResponseId\":{\"pollId\":\"" +
            pollId + "\",\"pollResponse\":[" + pollResponses + "]},\"resultType\":\"modify\"}"
        val request = JSONObject().put("method", "wpp").put("jsonrpc", "2.0")
        // Uses a fixed id instead of requestCounter.
        request.put("id", "z100003")
        val params = JSONObject().put("type", "POLL_RES").put("to", "panel")
            .put("message", message).put("zcon", "true")
        request.put("params", params)
        sendMessage(request.toString())
    }


    public fun getStartTime(): Long {
        return startTime
    }

    public fun isAllowed(): Boolean {
        return audioEnabled2
    }


    /**
     * Reports the current bitrate only while reconnectPending is true, otherwise it does nothing.
     * The message goes out through sendStatus, not sendMessage.
     */
    @Throws(JSONException::class)
    public fun sendBitrateChange(mediaType: String, bitrate: Int) {
        if (reconnectPending) {
            val request = JsonRpcRequest("upload_remb_state", requestCounter++)
            request.put("zcon", true)
            // Inside apply, this is the new params object, which is attached to the request at the
            // end of the block.
            JSONObject().apply {
                put("client_id", session2.params?.clientId)
                put("conf_code", session2.params?.conferenceCode)
                // Integer division converts to thousands and truncates, for example 1536000
                // becomes "1536" and 999 becomes "0".
                put("current_bitrate", (bitrate / 1000).toString())
                put("media_type", mediaType)
                put("type", "bit_rate_change")
                put("src", "CLIENT")

                request.put("params", this)
            }

            val jsonObject = request.toString()
            sendStatus(jsonObject)
        }
    }


    public fun getAudioEnabled3(): Boolean {
        return audioEnabled3
    }


    public fun mute(): Boolean {
        return muted
    }

    /**
     * Sends V_MUTE when isMuted is true and V_UNMUTE otherwise, and takes its id from
     * requestCounter.
     */
    public fun sendVideoMute(isMuted: Boolean) {

        val request = JSONObject().put("jsonrpc", "2.0").put("method", "zcon_controls")

        request.put("zcon", "true")
        request.put("id", requestCounter++)
        val params = JSONObject().put("type", "MOBILE_APP")

        params.put("from", session2.params?.clientId)


        if (isMuted) {
            params.put("action", "V_MUTE")
        } else {
            params.put("action", "V_UNMUTE")
        }
        request.put("params", params)
        this.sendMessage(request.toString())

    }

    /**
     * Throws if featureInfo has not been assigned yet, since it is lateinit.
     */
    public fun getSignalingState(): LoginFeatureInfo {
        return this.featureInfo
    }

    public fun getHandler(): Handler {
        return this.handler
    }

    /**
     * Forwards the activity result to the screen-capture handler when one is set; with no handler
     * the result is ignored.
     */
    public fun onActivityResult(
        activity: AppCompatActivity,
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        this.activityResultHandler?.handleActivityResult(activity, requestCode, resultCode, data)
    }


    public fun getParams(): Map<String, String>? {
        return extraParams
    }

    @Throws(JSONException::class)
    public fun sendAttendeeState() {

        val request = JSONObject().put("method", "attendee_state").put("jsonrpc", "2.0")
            .put("id", "z10001")
            .put("zcon", "true")
        // The fold keeps the clientId of the last presenter in participants' insertion order, or
        // "" when no presenter exists. Each flag from session2 is mapped to the strings
        // MUTE/UNMUTE or true/false.
        val params = JSONObject().put("conf_code", session2.params?.conferenceCode)
            .put("from", participants.entries.fold("") { str, entry -> if (entry.value.role == "presenter") entry.value.clientId else str })
            .put("src", "CLIENT").put(
                "attendees", JSONObject()
                    .put("client_id", session2.params?.clientId)
                    .put("type", "MOBILE_APP")
                    .put("audio", if (session2.audioState.enabled) "UNMUTE" else "MUTE")
                    .put("video", if (session2.videoState.enabled) "UNMUTE" else "MUTE")
                    .put("raise_hand", if (session2.handState.raised) "true" else "false")
            )
        request.put("params", params)
        this.sendMessage(request.toString())
    }

    public fun getSession(): MeetingData {
        return this.session2
    }


    /**
     * valueOf throws IllegalArgumentException when the upper-cased key matches no MediaType2
     * constant. A short key of "A" selects audio values (useVideo false, useSpeak any,
     * audioCallPlayer, audioUri, audioCallId); any other key selects the video counterparts.
     */
    public fun sendByeMessage(sessionKey: String) {

        val chatType: MediaType2 = MediaType2.valueOf(sessionKey.toUpperCase(Locale.ENGLISH))

        val request = JsonRpcRequest(BYE_METHOD, requestCounter++)
        val dialParams = JSONObject()

        dialParams.put("useVideo", if (chatType.getShortKey() == "A") "false" else "true")


        dialParams.put("screenShare", "false")
        dialParams.put("useMic", "none")

        dialParams.put("useSpeak", if (chatType.getShortKey() == "A") "any" else "none")
        dialParams.put("useCamera", "any")


        dialParams.put(
            "tag",
            if (chatType.getShortKey() == "A") "audioCallPlayer" else "videoCallPlayer"
        )
        // Putting a null value removes localTag from the object, so the key is never sent.
        dialParams.put("localTag", null)

        dialParams.put("login", "anonymous")

        dialParams.put("videoParams", JSONObject(mapOf<String, String>()))
        // The destination and caller-id fields are added only after mediaStatus has been assigned;
        // before that they are simply left out.
        if (this::mediaStatus.isInitialized) {
            dialParams.put(
                "destination_number",
                if (chatType.getShortKey() == "A") session2.params?.audioUri
                else session2.params?.videoUri
            )


            dialParams.put("caller_id_name", mediaStatus.talkMediaParams.callerIdName())

            dialParams.put("caller_id_number", mediaStatus.talkMediaParams.callerIdNumber())

            dialParams.put(
                "remote_caller_id_number",
                if (chatType.getShortKey() == "A") session2.params?.audioUri
                else session2.params?.videoUri
            )


        }

        dialParams.put("outgoingBandwidth", "default")


        dialParams.put("incomingBandwidth", "default")


        dialParams.put(
            "callID",
            if (chatType.getShortKey() == "A") audioCallId else videoCallId
        )
        dialParams.put("remote_caller_id_name", "Outbound Call")


        dialParams.put("media_type", chatType.getShortKey())
        // Sends the constant's name in lower case alongside the short key, for example an AUDIO
        // constant gives "audio".
        dialParams.put("mediaType", chatType.name.lowercase(Locale.ENGLISH))


        val param = JSONObject()
        param.put("dialogParams", dialParams)
        // Reads the id from the shared companion Session; when that Session is null, sessid is
        // omitted.
        val sesid = session?.sessionId()

        param.put("sessid", sesid)



        // The timers read audioTrackObserver or byeChannelB when they fire instead of capturing
        // them at launch. Cancelling the earlier job for the same key keeps an old timer from
        // completing the newly created deferred before its own five seconds are up.
        val existingJob = byeJobs[sessionKey]
        if (existingJob != null) {
            existingJob.cancel()
        }


        // After five seconds the matching deferred is completed, unless the job was cancelled first
        if (chatType.getShortKey() == "A") {

            audioTrackObserver =
                CompletableDeferred()


            // Stores the job so that a later bye for the same key can cancel it.
            byeJobs[sessionKey] = CoroutineScope(Dispatchers.Default).launch {
                delay(
                    5000
                )
                // Skips the completion if the job was cancelled during the delay.
                if (isActive) {
                    audioTrackObserver?.complete(
                        Unit
                    )
                }
            }

        } else {


            byeChannelB =
                CompletableDeferred()


            byeJobs[sessionKey] = CoroutineScope(Dispatchers.Default).launch {
                delay(
                    5000
                )
                if (isActive) {
                    byeChannelB?.complete(
                        Unit
                    )
                }
            }
        }

        // The request is sent right away; the timer runs independently of the send.
        request.put("params", param)
        sendMessage(request.toString())


    }



    public fun getReconnectCount(): Int {
        return failures
    }

    /**
     * Adds the byte count to stats before routing, so the bytes are counted even when the chosen
     * channel is null.
     */
    public fun sendMediaBytes(data: ByteArray, socket: ej0.d_2) {
        stats.binaryBytesTransmitted += data.size.toLong()
        if (connectionState == 2) {

            secondaryChannel?.e(data)
        } else {
            primaryChannel?.e(data)
        }
    }

}
