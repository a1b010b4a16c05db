/*
 * Handles the signalling side of a meeting session: inbound JSON arrives through
 * handleSessionMessage and handleResponse, and replies go out through sendMessage and sendStatus.
 * A login-state message fills the lateinit state holders for audio, video, hand raise,
 * allow-to-talk, recording and features. It then records the local attendee, notifies the listener
 * adapter and starts a 10-second watchdog timer. Error responses are matched back to the audio,
 * video or screen-share request that caused them, by sync id or by numeric request id, and the
 * pending job for that media type is then cancelled and the error reported. Companion fields hold
 * the channels, call ids and per-media jobs shared by all instances.
 */
package session.signaling

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Job
import org.json.JSONException
import org.json.JSONObject
import screencapture.ScreenCapture
import app.talk.CallObserver
import app.talk.MediaType2
import app.talk.TalkMediaStatus
import app.talk.WsStats
import websocket.WebSocketClient
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import kotlin.concurrent.fixedRateTimer

/**
 * Implements CallObserver so the call layer can push audio toggles and video-loss events; the
 * audioEnabled3 constructor flag fixes which id-matching scheme handleResponse uses.
 */
class SignalingClient(
    val callback: SignalingListenerAdapter,
    val sessionName: String,
    val maxAttempts: Int,
    val messageHandler: MessageHandler,
    val headers: Map<String, String>?,
    val timestamp: Long,
    val audioEnabled: Boolean,
    val audioEnabled3: Boolean
) : CallObserver {

    /**
     * Every hook defaults to a no-op, so a subclass overrides only the events it needs; each may
     * throw JSONException while reading its payload.
     */
    abstract class MessageHandler {
        @Throws(JSONException::class)
        open fun onStatus(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onDisconnected(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onChatEvent(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onAudioEvent(param: JSONObject) {}

        @Throws(JSONException::class)
        open fun onMediaChanged(param: JSONObject) {}
    }

    /**
     * Shared by all instances. The lateinit strings must be assigned before handleSessionMessage
     * runs, since reading one that is unset throws UninitializedPropertyAccessException; several
     * are compared against message names and feature modes.
     */
    companion object {
        const val syncIdKey = "syncID"
        const val causeKey = "cause"
        lateinit var KEY_SESSION_ID: String
        lateinit var SESSION_STATE_KEY: String
        lateinit var LEVEL_1: String
        lateinit var LEVEL_20: String
        lateinit var LEVEL_9: String
        lateinit var LEVEL_30: String
        lateinit var SESSION_KEY_TYPE: String
        lateinit var TIME_KEY: String
        lateinit var KEY_404: String
        lateinit var ERROR_CODE_KEY: String
        lateinit var LEVEL_2: String
        lateinit var LEVEL_3: String
        lateinit var LEVEL_40: String
        /**
         * One pending job per media type; handleResponse removes and cancels the entry when an
         * error comes back for that type.
         */
        val SESSION_HANDLERS: HashMap<MediaType2, Job> = HashMap()
        /**
         * Which channel the watchdog timer cancels depends on connectionState: 2 selects the
         * secondary channel, any other value the primary.
         */
        var primaryChannel: WebSocketClient? = null
        var secondaryChannel: WebSocketClient? = null
        /**
         * These three ids are the lookup keys into ackCounts and audioSessionIds when an error
         * response is matched to a media type.
         */
        var audioCallId: String? = null
        var videoCallId: String? = null
        var screenShareSyncId: String? = null
    }

    /**
     * Maps a call id to the numeric request id sent for it; read only when audioEnabled3 is false.
     */
    val ackCounts: HashMap<String, Int> = HashMap()
    /**
     * Maps a call id, as a string, to the sync id sent for it; read only when audioEnabled3 is
     * true. A null call id is looked up under the string "null", because toString on a null
     * String? gives that text.
     */
    val audioSessionIds: HashMap<String, String> = HashMap()
    var activityResultHandler: ScreenCapture? = null
    var listener: Callback2? = null
    /**
     * These holders are read and written by handleSessionMessage without checks, so each must be
     * set before a message that touches it arrives.
     */
    lateinit var session2: MeetingData
    lateinit var mediaStatus: TalkMediaStatus
    lateinit var stats: WsStats
    lateinit var audioState: AudioState2
    lateinit var videoState: VideoState2
    lateinit var handRaiseState: HandState
    lateinit var allowToTalkState: AllowToTalkState
    lateinit var recordingInfo: RecordingInfo
    lateinit var featureInfo: LoginFeatureInfo

    private var retryCount: Int = 0
    /**
     * Compared against 1 and 2 throughout: 1 gates the secondary-server, broadcast and
     * start-broadcast updates, while 2 selects the secondary channel and is passed on as a flag to
     * the listener.
     */
    var connectionState: Int = 0
    /**
     * Post-incremented by each outbound JSON-RPC request built here, so every request gets the
     * next id.
     */
    var requestCounter: Int = 0

    var sessionKey: String? = null
    var appVersion: String? = null

    var audioEnabled2: Boolean = false
    var connected: Boolean = false
    var reconnectPending: Boolean = false
    var muted: Boolean = false

    lateinit var participants: LinkedHashMap<String, MeetingAttendee>
    private var activity: AppCompatActivity? = null
    private var callbackListener: ScreenShareRenderer.ScreenShareListener? = null
    private var timer: Timer? = null
    /**
     * Read by the watchdog timer; while it stays null the timer never cancels a channel.
     */
    private var callStartTime: Long? = null

    /**
     * Only enabling sends anything, a dialog request built from LEVEL_9; disabling is ignored
     * here.
     */
    override fun setAudioEnabled(enabled: Boolean) {
        if (enabled) {
            val dialogRequest = buildDialogRequest(LEVEL_9)
            sendMessage(dialogRequest.toString())
        }
    }

    /**
     * Dispatches on the "message" field, and a ping is answered with a pong echoing its id and
     * nothing else. In the login-state branch each nested get call throws JSONException if its key
     * is missing or mistyped. That aborts the rest of the handling, except inside the timing try
     * block, which catches it.
     */
    fun handleSessionMessage(json: JSONObject, connectionType: PeerConnectionCallback) {
        // Stays 0 unless "joinedTime" is present.
        var joinedDuration: Long = "0".toLong()
        val sessionId = json.optString("message")
        if (sessionId == "zcon_ping") {
            val respData = json.optString("id")
            // optString returns an empty string rather than null for a missing key, so the !! here
            // cannot throw.
            val response = buildPongMessage(respData!!)
            sendMessage(response.toString())
            return
        }

        if (sessionId == KEY_SESSION_ID) {
            // Fresh holders on every login-state message, so feature flags absent from this
            // message take the defaults of these classes instead of keeping earlier values.
            recordingInfo = RecordingInfo()
            featureInfo = LoginFeatureInfo()
            val cause = json.getJSONObject(SESSION_STATE_KEY)
            recordingInfo.recordingEnabled = cause.optBoolean("recording")
            recordingInfo.recordingState = cause.optString("recording_state")

            // Both reads throw if "a_mute_all" or "media_id" is absent, ending the handler before
            // any state below is changed.
            val muteAll = cause.getBoolean("a_mute_all")
            val mediaId = cause.getString("media_id")

            var sessionStartTime: Long = 0
            try {
                if (json.has("sessionStartedTime")) {
                    // Any parse failure jumps to the catch and leaves sessionStartTime at whatever
                    // was set so far.
                    sessionStartTime = System.currentTimeMillis() - json.getLong("sessionStartedTime")
                }
                // The stored value is the time elapsed in the session. When both keys are
                // present, "sessionDuration" wins over "sessionStartedTime" because it is read
                // second.
                if (json.has("sessionDuration")) {
                    sessionStartTime = json.getInt("sessionDuration").toLong()
                }
                if (json.has("joinedTime")) {
                    val joinedTime = json.getLong("joinedTime")
                    joinedDuration = System.currentTimeMillis() - joinedTime
                }

                // Example: a "sessionDuration" of 5000 gives 5000 and the listener is told; a
                // negative elapsed time, as when the start time is later than the device clock, is
                // not reported.
                if (sessionStartTime > -1) {
                    callback.onBandwidthChanged(sessionStartTime, joinedDuration)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }


            // A secondary server is recorded only on connection state 1, and the literal
            // "not_found" counts as no server.
            if (connectionState == 1) {
                if (json.has("secondary_server") && json.getString("secondary_server") != "not_found") {
                    session2.secondaryServer = json.getString("secondary_server")
                }
            }

            // Values other than MUTE or UNMUTE leave the mic flag as it was; the video block below
            // follows the same rule.
            if (cause.has("audio")) {
                val audio = cause.getString("audio")
                if (audio == "MUTE") audioState.micEnabled = false
                else if (audio == "UNMUTE") audioState.micEnabled = true
            }

            if (cause.has("video")) {
                val video = cause.getString("video")
                if (video == "MUTE") videoState.localVideoEnabled = false
                else if (video == "UNMUTE") videoState.localVideoEnabled = true
            }

            // Each flag is set only when its key is present, and only the exact string "true"
            // counts as true.
            if (cause.has("raise_hand")) handRaiseState.handRaised = cause.getString("raise_hand") == "true"
            if (cause.has("allow_to_talk")) allowToTalkState.allowToTalkEnabled = cause.getString("allow_to_talk") == "true"
            if (cause.has("allow_to_talk_av")) allowToTalkState.allowToTalkWithVideoEnabled = cause.getString("allow_to_talk_av") == "true"

            if (cause.has("broadcast_started") && connectionState == 1) {
                session2.startBroadCast.broadcastStarted = cause.getInt("broadcast_started")
            }

            // Without a "features" object none of the permission flags below change.
            if (json.has("features")) {
                val featuresJson = json.getJSONObject("features")

                if (featuresJson.has("audio")) {
                    val audioJson = featuresJson.getJSONObject("audio")
                    val audioMode = audioJson.getString("mode")
                    // A mode matching none of the four constants leaves both audio permissions
                    // unchanged; the video mode below behaves the same way.
                    when (audioMode) {
                        ERROR_CODE_KEY -> {
                            audioState.micAllowed = false
                            audioState.speakerAllowed = false
                        }
                        LEVEL_2 -> {
                            audioState.micAllowed = true
                            audioState.speakerAllowed = false
                        }
                        LEVEL_3 -> {
                            audioState.micAllowed = false
                            audioState.speakerAllowed = true
                        }
                        LEVEL_40 -> {
                            audioState.micAllowed = true
                            audioState.speakerAllowed = true
                        }
                    }
                    // "allowed_actions" is required once audio is present. The list is cleared and
                    // then refilled in array order, and an empty array leaves it empty because max
                    // is -1.
                    val actions = audioJson.getJSONArray("allowed_actions")
                    audioState.allowedActions.clear()
                    var j = 0
                    // Example: with 3 actions max is 2, so the loop adds indexes 0, 1 and 2 and
                    // breaks after index 2.
                    val max = actions.length() - 1
                    if (j <= max) {
                        while (true) {
                            audioState.allowedActions.add(actions.get(j).toString())
                            if (j == max) break
                            j++
                        }
                    }
                } else {
                    // A missing audio section denies both mic and speaker.
                    audioState.micAllowed = false
                    audioState.speakerAllowed = false
                }

                if (featuresJson.has("video")) {
                    val videoData = featuresJson.get("video")
                    // The video feature may be an object with a mode or a plain boolean: false
                    // denies both video permissions, and true leaves them as they were.
                    if (videoData is JSONObject) {
                        val videoJson = videoData
                        val videoMode = videoJson.getString("mode")
                        when (videoMode) {
                            ERROR_CODE_KEY -> {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = false
                            }
                            LEVEL_2 -> {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = false
                            }
                            LEVEL_3 -> {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = true
                            }
                            LEVEL_40 -> {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = true
                            }
                        }
                        val actions = videoJson.getJSONArray("allowed_actions")
                        videoState.allowedActions.clear()
                        var j = 0
                        val max = actions.length() - 1
                        if (j <= max) {
                            while (true) {
                                videoState.allowedActions.add(actions.get(j).toString())
                                if (j == max) break
                                j++
                            }
                        }
                    } else if (videoData is Boolean) {
                        if (!videoData) {
                            videoState.localVideoAllowed = false
                            videoState.remoteVideoAllowed = false
                        }
                    }
                } else {
                    videoState.localVideoAllowed = false
                    videoState.remoteVideoAllowed = false
                }

                // Unlike its neighbours, "hand_raise" is read with getString and no has check, so
                // a missing key throws and skips everything after it, including the subscribe
                // message and the attendee record.
                handRaiseState.handRaiseAllowed = featuresJson.getString("hand_raise") == "ENABLE"
                if (featuresJson.has("split_av")) featureInfo.isSplitAV = featuresJson.getString("split_av") == "ENABLE"
                if (featuresJson.has("stereo")) featureInfo.isStereo = featuresJson.getString("stereo") == "ENABLE"
                if (featuresJson.has("disable_qa")) featureInfo.isDisableQA = featuresJson.getString("disable_qa") == "ENABLE"
                if (featuresJson.has("allow_to_talk")) allowToTalkState.allowToTalkAllowed = featuresJson.getString("allow_to_talk") == "ENABLE"

                featureInfo.isHlsMode = featuresJson.optBoolean("hls_mode", false)
                featuresJson.optBoolean("attendee_can_ss", true)
                featuresJson.optBoolean("attendee_can_a_unmute", true)

                if (featuresJson.has("show_attendees")) featureInfo.isShowAttendee = featuresJson.getString("show_attendees") == "ENABLE"
                if (featuresJson.has("start_broadcast") && connectionState == 1) {
                    session2.startBroadCast.startBroadcastEnabled = featuresJson.getString("start_broadcast") == "ENABLE"
                    featureInfo.isStartBroadcastEnabled = featuresJson.getString("start_broadcast") == "ENABLE"
                }
            }

            // On a reconnect the stored media id and mic state are kept; mute-all forces the mic
            // off only on a first connection.
            if (mediaId != null && !session2.isReconnect) session2.mediaId = mediaId
            if (muteAll && !session2.isReconnect) audioState.micEnabled = false

            // The subscribe message goes out only after all the state above has been applied.
            val subscribeMessage = buildSubscriberMessage()
            sendMessage(subscribeMessage.toString())

            val sessionId = mediaStatus.talkMediaParams.getSessionId()
            // The !! calls throw if params, its clientId or its role is null.
            val userId = session2.params?.clientId!!
            val role = session2.params?.role!!
            val attendee = MeetingAttendee(
                sessionId,
                userId,
                role,
                ConnectionRoleHolder(false),
                true,
                "MOBILE_APP",
                sessionStartTime
            )
            // Keyed by client id, so a repeated login for the same user replaces the earlier entry
            // before the listener receives the map.
            participants[userId] = attendee
            callback.onAttendeeAdded(attendee, participants)

            // The last argument tells the listener whether connection state 2, the one that uses
            // the secondary channel, is active.
            callback.onMeetingStateChanged(audioState, videoState, handRaiseState, allowToTalkState, recordingInfo, featureInfo, connectionState == 2)
            connectionType.onReady()

            cancelReconnectTimer()
            // Every 10 s: once callStartTime is more than a minute old, the active channel is cancelled.
            val timer = fixedRateTimer("WS connectionRunnable", false, 0L, 10000L) {
                val currentTime = System.currentTimeMillis()
                val startTime = callStartTime
                // Example: with callStartTime at 0 ms, the check at 70000 ms finds 70000 > 60000
                // and cancels the channel. Exceptions from cancel are swallowed, so the listener
                // is still told and cancelReconnectTimer still runs.
                if (startTime != null && currentTime - startTime > 60000L) {
                    try {
                        if (connectionState == 2) secondaryChannel?.cancel()
                        else primaryChannel?.cancel()
                    } catch (_: Exception) { }
                    callback.onMuteStateChanged(connectionState == 2)
                    cancelReconnectTimer()
                }
            }
            this.timer = timer

            // When a reconnect is pending, REMB settings are sent with true once the session is
            // set up.
            if (reconnectPending) sendRembSettings(true)
        }
        else if (sessionId == "logged in failed" || sessionId == "loggedin status") {
            // Both failure messages end here, reporting code, reason and the current connection
            // state; optString gives an empty string rather than null, so the !! calls never
            // throw.
            val reason = json.optString("reason")
            val code = json.optString("code")
            callback.onError(code!!, reason!!, connectionState)
            return
        }
        else if (sessionId == "invite sucess") {
            // A missing audio or video key leaves that flag as it is, and any value other than
            // MUTE turns it on.
            val jsonObject = json.getJSONObject("state")
            if (jsonObject.has("audio")) {
                val audio_state = jsonObject.getString("audio")
                audioState.micEnabled = audio_state != "MUTE"
            }
            if (jsonObject.has("video")) {
                val video_state = jsonObject.optString("video")
                videoState.localVideoEnabled = video_state != "MUTE"
            }
            callback.onAudioVideoStateChanged(audioState, videoState)
        }
    }

    /**
     * Builds a JSON-RPC 2.0 "wpp" request that forwards DISCONNECTED_A_SR_MODE to the panel,
     * taking and advancing requestCounter.
     */
    fun sendDisconnectedMessage() {
        val data = JSONObject()
        data.put("method", "wpp")
        data.put("jsonrpc", "2.0")
        data.put("id", requestCounter++)
        val json1 = JSONObject()
        json1.put("type", "FWD")
        json1.put("to", "panel")
        json1.put("message", "DISCONNECTED_A_SR_MODE")
        json1.put("zcon", "true")
        data.put("params", json1)
        sendMessage(data.toString())
    }

    /**
     * Finds which media request an error response belongs to, using the sync-id scheme when
     * audioEnabled3 is true and the numeric-id scheme otherwise.
     */
    fun handleResponse(json: JSONObject, connectionType: PeerConnectionCallback) {
        if (audioEnabled3) {
            val errorJson = json.optJSONObject("error")
            val syncID = errorJson?.optString(syncIdKey)
            // An empty syncID, and a missing error object mapped to "" by optString, both end
            // handling. A null syncID from a missing "error" ends handling as well.
            if (syncID.isNullOrEmpty()) return
            // syncID is compared with the stored sync ids in the order audio, video, screen share.
            // The first match wins, and its entry is removed so a repeated error is not matched
            // again. A missing entry yields null, which cannot equal a non-empty syncID.
            val type = when (syncID) {
                audioSessionIds[audioCallId.toString()] -> { audioSessionIds.remove(audioCallId.toString()); MediaType2.AUDIO }
                audioSessionIds[videoCallId.toString()] -> { audioSessionIds.remove(videoCallId.toString()); MediaType2.VIDEO }
                audioSessionIds[screenShareSyncId.toString()] -> { audioSessionIds.remove(screenShareSyncId.toString()); MediaType2.SS }
                else -> null
            }
            type?.let {
                // The job is removed from the shared map and cancelled before the error is handled
                // and reported to the listener.
                SESSION_HANDLERS.remove(it)?.cancel()
                handleDestinationOutOfOrder(it, json)
                callback.onMediaError(it, json.toString())
            }
        } else {
            // -1 marks a response without a numeric id and ends handling.
            val id = json.optInt("id", -1)
            if (id == -1) return
            val type = when (id) {
                // Example: if ackCounts maps the video call id to 7 and the response id is 7, the
                // audio check fails unless audio also maps to 7. The video entry is then removed
                // and VIDEO reported.
                ackCounts[audioCallId] -> { ackCounts.remove(audioCallId); MediaType2.AUDIO }
                ackCounts[videoCallId] -> { ackCounts.remove(videoCallId); MediaType2.VIDEO }
                ackCounts[screenShareSyncId] -> { ackCounts.remove(screenShareSyncId); MediaType2.SS }
                else -> null
            }
            type?.let {
                SESSION_HANDLERS.remove(it)?.cancel()
                handleDestinationOutOfOrder(it, json)
                callback.onMediaError(it, json.toString())
            }
        }
    }

    /**
     * Only stores the flag in muted; no message is sent.
     */
    fun setScreenShareEnabled(isStart: Boolean) { this.muted = isStart }

    /**
     * Reports a video loss or recovery as a media-status JSON-RPC request with the next request
     * id. order_no is sent as a string, and the message goes through sendStatus rather than
     * sendMessage.
     */
    override fun onVideoLossStateChanged(recovered: Boolean, orderNo: Int) {
        val request = JsonRpcRequest(SignalingConstants.MEDIA_STATUS_METHOD, requestCounter++)
        val params = JSONObject()
        params.put("action", if (recovered) "recovery" else "loss_detected")
        params.put("media", "Video")
        params.put("order_no", orderNo.toString())
        request.put(SignalingConstants.PARAMS_KEY, params)
        val message = request.toString()
        sendStatus(message)
    }

}
