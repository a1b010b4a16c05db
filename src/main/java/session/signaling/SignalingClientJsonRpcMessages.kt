/*
 * Builds outgoing JSON-RPC 2.0 requests for the signaling channel and routes incoming messages,
 * chosen by their method value, to the callback, the session event handler or a listener. Shared
 * companion state ties the two directions together: the stored call ids decide which media an
 * incoming answer belongs to, and the per-media jobs in SESSION_HANDLERS are cancelled when that
 * answer arrives. Every request built here takes its id from requestCounter and then advances it.
 * startSession stores the activity that a later status event needs to start image projection, and
 * sendEndSession clears the call ids that answers are matched against.
 */
package session.signaling

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Job
import app.talk.CallObserver
import media.MediaType
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SessionDescription
import transport.Session
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.concurrent.BlockingQueue

/**
 * Acts as a CallObserver that keeps per-client request numbering, sync-id bookkeeping and the two
 * image queues, while call ids and media jobs live in the companion and are shared by all
 * instances.
 */
class SignalingClient : CallObserver {
    companion object {
        val MEDIA_TYPE_KEY: String
        val KEY_CLOSE: String
        val KEY_SESSION_TYPE: String
        val KEY_ANSWER: String
        val KEY_ID: String
        val KEY_PARAMS: String
        val KEY_CALL_ID: String
        val KEY_SDP: String
        val KEY_METHOD_ZCON: String
        val KEY_SHARE_MATERIAL: String
        val KEY_FEATURE_CHANGE: String
        val FEATURE_CODE_PRIMARY: String
        val FEATURE_CODE_SECONDARY: String
        val KEY_EVENT_PARAMS: String
        val KEY_EVENT_CAUSE: String
        val CAUSE_SESSION_CLOSED: String
        val KEY_STATE_CHANGED: String

        /**
         * The three call ids are compared against the call id of each incoming answer, so setting
         * or clearing them changes which media type an answer is classed as.
         */
        var audioCallId: String? = null
        var videoCallId: String? = null
        var screenShareSyncId: String? = null
        var session: Session? = null
        /**
         * Holds at most one Job per media type, because HashMap keys are unique; handleMessage
         * removes and cancels the matching job when an answer for that media arrives.
         */
        val SESSION_HANDLERS: HashMap<MediaType, Job> = HashMap()
    }

    var term: MeetingSession
    val callback: PeerConnectionCallback
    val sessionEventHandler: SessionEventHandler
    val audioEnabled3: Boolean
    /**
     * Maps a call id to the sync id expected in its answer; an entry is removed only when the
     * answer's syncID matches it.
     */
    val audioSessionIds: HashMap<String, String>
    val pendingCallIds: HashMap<String, Int>
    var participants: LinkedHashMap<String, MeetingAttendee>
    /**
     * Used with post-increment, so a message takes the current value as its id and the counter
     * moves on; for example, a counter of 5 gives id 5 and leaves 6.
     */
    var requestCounter: Int
    var sendQueue: BlockingQueue<ImageData>
    var receiveQueue: BlockingQueue<ImageData>
    var sessionStarted: Boolean
    var callState: Int
    var activity: AppCompatActivity? = null
    var currentSessionKey: String? = null
    var currentRequestId: String? = null
    var callStartTime: Long? = null
    var timer: Timer? = null
    var byeChannelB: vf0.x_2<Unit>? = null

    /**
     * Reports this client as muted and receive-only for audio, and for video too only when
     * allow-to-talk with video is enabled. With org.json, putting a null value removes the key, so
     * a missing conference code or client id leaves that field out.
     */
    fun sendAttendeeState2() {
        val msg = JSONObject()
        msg.put("method", "attendee_state")
        msg.put("jsonrpc", "2.0")
        msg.put("id", requestCounter++)
        msg.put("zcon", "true")
        val parms = JSONObject()
        parms.put("conf_code", term.params?.conferenceCode)

        // Each presenter overwrites "from", so with several presenters the last one in insertion
        // order wins, and with none the key is absent.
        for (parentItem in participants.entries) {
            if (parentItem.value.role == "presenter") {
                parms.put("from", parentItem.value.clientId)
            }
        }
        parms.put("src", "CLIENT")
        val attendees = JSONObject()
        attendees.put("client_id", term.params?.clientId)
        attendees.put("type", "MOBILE_APP")
        attendees.put("audio", "MUTE")
        attendees.put("audio_dir", "R")
        val atRemote = term.allowToTalkState
        if (atRemote != null && atRemote.allowToTalkWithVideoEnabled) {
            attendees.put("video", "MUTE")
            attendees.put("video_dir", "R")
        }
        parms.put("attendees", attendees)
        msg.put("params", parms)
        sendText(msg.toString())
    }

    /**
     * Reading the method with getString throws JSONException when it is missing. Each branch
     * returns or ends the method, so only one handler runs per message.
     */
    fun handleMessage(jsonrpcMessage: JSONObject, listener: Listen) {
        val method = jsonrpcMessage.getString(MEDIA_TYPE_KEY)
        if (method == KEY_CLOSE) {
            val action = jsonrpcMessage.optString("action")
            val status = jsonrpcMessage.optString("status")
            val reason = jsonrpcMessage.optString("reason")
            callback.onActionResult(action, status, reason)
            return
        }
        // optString returns an empty string when "action" is absent, so no case in the when
        // matches and the empty-action check below sends the params to onStatus instead.
        if (method == KEY_SESSION_TYPE) {
            val jsonObject3 = jsonrpcMessage.optJSONObject("params")
            val action2: String? = jsonObject3.optString("action")
            if (action2 != null) {
                when (action2) {
                    "resume" -> sessionEventHandler.onChatEvent(jsonObject3)
                    "end" -> sessionEventHandler.onAudioEvent(jsonObject3)
                    "pause" -> sessionEventHandler.onDisconnected(jsonObject3)
                    "start" -> sessionEventHandler.onMediaChanged(jsonObject3)
                    "pagination" -> sessionEventHandler.onStatus(jsonObject3)
                }
            }
            if (action2 == null || action2.length == 0) {
                sessionEventHandler.onStatus(jsonObject3)
                return
            }
            return
        }
        // The request is acknowledged with an answer message carrying its id before the SDP is
        // processed. The two branches differ only in sync-id checking and in which pending map is
        // cleared.
        if (method == KEY_ANSWER) {
            if (audioEnabled3) {
                val response = createAnswerMessage(jsonrpcMessage.getInt(KEY_ID)).toString()
                sendText(response)
                val callId = jsonrpcMessage.getJSONObject(KEY_PARAMS)?.getString(KEY_CALL_ID)
                val syncId = jsonrpcMessage.getJSONObject(KEY_PARAMS).optString("syncID", "")
                val answer = SessionDescription(
                    SessionDescription.Type.ANSWER,
                    jsonrpcMessage.getJSONObject(KEY_PARAMS)?.getString(KEY_SDP)
                )
                // Example: a call id equal to videoCallId cancels and removes the VIDEO job and
                // tags the answer "video"; an id matching neither stored id falls through to
                // "audio".
                var sessionKey = "audio"
                if (callId == screenShareSyncId) {
                    SESSION_HANDLERS.remove(MediaType.SS)?.cancel()
                    sessionKey = "ss"
                } else if (callId == videoCallId) {
                    SESSION_HANDLERS.remove(MediaType.VIDEO)?.cancel()
                    sessionKey = "video"
                } else {
                    SESSION_HANDLERS.remove(MediaType.AUDIO)?.cancel()
                }
                // An answer whose sync id differs from the pending offer asks for a resync instead.
                val localSyncId = audioSessionIds.get(callId)
                // If no sync id was stored for this call, get returns null, which never equals the
                // String syncId, so a resync is requested rather than the answer being applied.
                if (localSyncId != syncId) {
                    callback.onSyncRequested(sessionKey, syncId.toString())
                } else {
                    audioSessionIds.remove(callId)
                    listener.onSessionDescriptionSent(answer, sessionKey, syncId.toString())
                    // The answer's candidates are split out and passed to the listener one by one;
                    // a JSONException stops the loop, so the remaining candidates are skipped
                    // after the trace is printed.
                    val newAnswerDescription = SdpMunger.instance.splitCandidates(answer)
                    try {
                        for (candidate in newAnswerDescription.iceCandidates) {
                            listener.onIceCandidate(candidate)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                // This path does no sync-id check: it clears the pending entry for the call and
                // always hands the answer on with an empty sync id.
                val response = createAnswerMessage(jsonrpcMessage.getInt(KEY_ID)).toString()
                sendText(response)
                val callId = jsonrpcMessage.getJSONObject(KEY_PARAMS)?.getString(KEY_CALL_ID)
                val answer = SessionDescription(
                    SessionDescription.Type.ANSWER,
                    jsonrpcMessage.getJSONObject(KEY_PARAMS)?.getString(KEY_SDP)
                )
                pendingCallIds.remove(callId)
                var sessionKey = "audio"
                if (callId == screenShareSyncId.toString()) {
                    SESSION_HANDLERS.remove(MediaType.SS)?.cancel()
                    sessionKey = "ss"
                } else if (callId == videoCallId.toString()) {
                    SESSION_HANDLERS.remove(MediaType.VIDEO)?.cancel()
                    sessionKey = "video"
                } else {
                    SESSION_HANDLERS.remove(MediaType.AUDIO)?.cancel()
                }
                listener.onSessionDescriptionSent(answer, sessionKey, "")
                val newAnswerDescription2 = SdpMunger.instance.splitCandidates(answer)
                try {
                    for (candidate in newAnswerDescription2.iceCandidates) {
                        listener.onIceCandidate(candidate)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return
        }
        if (method == KEY_METHOD_ZCON) {
            handleProtocolMessage(jsonrpcMessage)
            return
        }
        // For every type except chat, each pair of consecutive backslashes is removed from the
        // message before parsing. If parseJson returns null, the poll branches pass the string
        // "null" as the id, while the !! in the QES and ANS branches throws.
        if (method == KEY_SHARE_MATERIAL) {
            val type = jsonrpcMessage.getString("type")
            when (type) {
                "POLL_START" -> {
                    val answer = jsonrpcMessage.getString("message").replace("\\\\", "")
                    val data = parseJson(answer)
                    callback.onPollClosed(data?.get("id").toString())
                }
                "QES" -> {
                    val a22 = jsonrpcMessage.getString("message").replace("\\\\", "")
                    val data = parseJson(a22)
                    callback.onFeatureMessage(data!!)
                }
                "ANS" -> {
                    val a22 = jsonrpcMessage.getString("message").replace("\\\\", "")
                    val data = parseJson(a22)
                    callback.onMessageReceived(data!!)
                }
                "WBNR_CHAT" -> {
                    val chat = jsonrpcMessage.getString("message")
                    val from = jsonrpcMessage.getString("from")
                    callback.onChatMessage(chat, from)
                }
                "POLL_REFRESH" -> if (jsonrpcMessage.getString("message") == "poll created") {
                    callback.onDisconnected()
                }
                "POLL_RESULT_EVERYONE_SHOW" -> {
                    val a22 = jsonrpcMessage.getString("message").replace("\\\\", "")
                    val data = parseJson(a22)
                    callback.onPollUpdated(data?.get("id").toString())
                }
                "POLL_RESULT_EVERYONE_HIDE" -> {
                    val a22 = jsonrpcMessage.getString("message").replace("\\\\", "")
                    val data = parseJson(a22)
                    callback.onPollCreated(data?.get("id").toString())
                }
            }
            return
        }
        if (method == KEY_FEATURE_CHANGE) {
            val params = jsonrpcMessage.getJSONObject(KEY_PARAMS)
            val action3 = params.getString("action")
            when (action3) {
                "1" -> {
                    val code = params.getString("code")
                    when (code) {
                        FEATURE_CODE_PRIMARY -> {
                        }
                        FEATURE_CODE_SECONDARY -> {
                        }
                    }
                }
                "2" -> {
                    // The request number comes from the top-level id while the other fields come
                    // from params; getString throws if any of them is missing, and actions other
                    // than "1" and "2" are ignored.
                    val featureId = jsonrpcMessage.getInt(KEY_ID)
                    val requesterId = params.getString("from")
                    val requesterName = params.getString("requesterName")
                    val featureText = params.getString("featureId")
                    callback.onFeatureRequest(featureId, requesterId, requesterName, featureText)
                }
            }
        }
    }


    /**
     * Passing null clears the stored value.
     */
    fun setStateFlow2(deferred: vf0.x_2<Unit>?) {
        byeChannelB = deferred
    }


    /**
     * Sends a CLOSE logout addressed to every recipient ("*"); the session id is left out when no
     * session is set, because a null value removes the key.
     */
    fun sendLogout() {
        val logout = JSONObject()
        logout.put("jsonrpc", "2.0")
        logout.put("method", "zcon_logout")
        val logoutParams = JSONObject()
        logoutParams.put("type", "CLOSE")
        logoutParams.put("clientid", term.params?.clientId)
        logoutParams.put("zcon", "true")
        logoutParams.put("conf_code", term.params?.conferenceCode)
        logoutParams.put("sessid", session?.sessionId())
        logoutParams.put("message", "End Session")
        logoutParams.put("protocol", "END_SESSION")
        logoutParams.put("recipient", "*")
        logout.put("params", logoutParams)
        logout.put("id", requestCounter++)
        sendText(logout.toString())
    }

    /**
     * Sends the result of the invite builder called with a null first argument and the flag set to
     * true.
     */
    fun sendHeartbeat() {
        val inviteMessage = buildInviteMessage(null, true)
        sendText(inviteMessage.toString())
    }


    fun sendEndSession(endConference: Boolean) {
        // Clearing the shared call ids first means that a later answer matches neither the
        // screen-share id nor the video id and is handled as audio.
        audioCallId = null
        videoCallId = null
        screenShareSyncId = null
        val json = JSONObject()
        json.put("jsonrpc", "2.0")
        json.put("method", "zcon_logout")
        val jSONObject2 = JSONObject()
        // Only the type field depends on endConference, so both END and CLOSE requests carry
        // end_conf set to "true".
        if (endConference) {
            jSONObject2.put("type", "END")
        } else {
            jSONObject2.put("type", "CLOSE")
        }
        jSONObject2.put("end_conf", "true")
        jSONObject2.put("clientid", term.params?.clientId)
        jSONObject2.put("message", "End Session")
        jSONObject2.put("zcon", "true")
        jSONObject2.put("conf_code", term.params?.conferenceCode)
        jSONObject2.put("sessid", session?.sessionId())
        json.put("params", jSONObject2)
        json.put("id", requestCounter++)
        sendText(json.toString())
    }

    /**
     * The method acts only when params carries a cause. The session-closed cause reports elapsed
     * times, and the state-changed cause starts image projection for the screen-share call.
     */
    fun handleStatusEvent(jsonrpcMessage: JSONObject, listener: Listen?) {
        val par = jsonrpcMessage.getJSONObject(KEY_EVENT_PARAMS)
        if (par.has(KEY_EVENT_CAUSE)) {
            val jsonrpcMsg = jsonrpcMessage.getJSONObject(KEY_EVENT_PARAMS).getString(KEY_EVENT_CAUSE)
            if (jsonrpcMsg == CAUSE_SESSION_CLOSED) {
                try {
                    // Stays 0 unless joinedTime is present; for example, a join 1000 ms ago gives
                    // 1000.
                    var sessionDuration: Long = "0".toLong()
                    if (jsonrpcMessage.has("joinedTime")) {
                        // getLong reads the timestamps as 64-bit values before they are subtracted
                        // from the current time in milliseconds.
                        val date = jsonrpcMessage.getLong("joinedTime")
                        sessionDuration = System.currentTimeMillis() - date
                    }
                    // -1 marks "unknown". A sessionStartedTime gives the time elapsed since it,
                    // and a sessionDuration, read as an int, then overrides that value.
                    var after1: Long = "-1".toLong()
                    if (jsonrpcMessage.has("sessionStartedTime")) {
                        val startedTime = jsonrpcMessage.getLong("sessionStartedTime")
                        after1 = System.currentTimeMillis() - startedTime
                    }
                    if (jsonrpcMessage.has("sessionDuration")) {
                        val durationTime = jsonrpcMessage.getInt("sessionDuration").toLong()
                        after1 = durationTime
                    }
                    // The callback fires only when one of the two keys set a value above -1. For
                    // example, sessionDuration 30 with joinedTime 1000 ms ago gives (30, 1000).
                    if (after1 > -1L) {
                        callback.onBandwidthChanged(after1, sessionDuration)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return
                }
            } else if (jsonrpcMsg == KEY_STATE_CHANGED &&
                par.optString("callID").equals(screenShareSyncId.toString(), true)
            ) {
                val activity2 = activity
                if (activity2 != null) {
                    startImageProjection(activity2)
                }
            }
        }
    }

    /**
     * Clears both queues and resets the call state before the invite goes out, and stores the
     * activity that later screen-share status events need. The invite is built with the fixed
     * arguments 720, 1480 and true.
     */
    fun startSession(currentActivity: AppCompatActivity) {
        sendQueue.clear()
        receiveQueue.clear()
        sessionStarted = true
        callState = 0
        activity = currentActivity
        sendText(
            buildInviteMessage(
                null,
                false,
                720,
                1480,
                true
            ).toString()
        )
    }
}
