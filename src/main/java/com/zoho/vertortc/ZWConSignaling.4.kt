package com.zoho.vertortc

import android.graphics.Rect
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import kotlinx.coroutines.Job
import mg.SocketConnection
import org.json.JSONObject
import rm.CallType
import rm.ConnectionStats
import rm.MediaStatus
import rm.VertoSignaling

class ZWConSignaling constructor() : VertoSignaling {
    companion object {
        private const val CALL_STATE_RECORDING = "recording"
        private const val CALL_STATE_ALL_MUTED = "a_mute_all"
        private const val CALL_STATE_MEDIA_ID = "media_id"
        private const val CALL_STATE_AUDIO = "audio"
        private const val CALL_STATE_AUDIO_MUTE = "MUTE"
        private const val CALL_STATE_AUDIO_UNMUTE = "UNMUTE"
        private const val CALL_STATE_VIDEO = "video"
        private const val CALL_STATE_HAND_RAISE = "raise_hand"
        private const val SHOW_ATTENDEES = "show_attendees"
        private const val START_BROADCAST = "start_broadcast"
        private const val BROADCAST_STARTED = "broadcast_started"
        private const val CALL_STATE_FEATURES = "features"
        private const val CALL_STATE_ALLOW_TO_TALK = "allow_to_talk"
        private const val CALL_STATE_ALLOW_TO_TALK_AV = "allow_to_talk_av"
        private const val AUDIO = "audio"
        private const val MODE = "mode"
        private const val VIDEO = "video"
        private const val ALLOWED_ACTIONS = "allowed_actions"
        private const val STEREO = "stereo"
        private const val MESSAGE = "message"
        private const val SECONDARY_SERVER = "secondary_server"
        private const val ATTENDEE_CAN_SS = "attendee_can_ss"
        private const val ATTENDEE_CAN_A_UNMUTE = "attendee_can_a_unmute"
        private const val clientType = "MOBILE_APP"
        private val LOGGED_IN_MESSAGE = "logged in"
        private val STATE = "state"
        private val MODE_DO_NOT_CONNECT = "DONOTCONNECT"
        private val MODE_SEND_ONLY = "SENDONLY"
        private val MODE_RECEIVE_ONLY = "RECEIVEONLY"
        private val MODE_SEND_AND_RECEIVE = "SENDRECV"
        private var audioCallId = UUID.randomUUID()
        private var videoCallId = UUID.randomUUID()
        private var ssCallId = UUID.randomUUID()
        internal val inviteWaitingJobMap = HashMap<CallType, Job>()

        private var socketPS: SocketConnection? = null
        private var socketSS: SocketConnection? = null
    }

    private lateinit var mediaStatus: MediaStatus
    private var serverType = 0
    private var isREMB: Boolean = false
    private var lastMessageReceivedTime: Long? = null
    private var wsConnectionRunnable: Timer? = null
    private lateinit var stats: ConnectionStats
    private lateinit var zps: ByteArray
    private lateinit var zpe: ByteArray
    private var imageQueue: Queue<JpegImageData>? = null
    private lateinit var screenShareView: ScreenShareRenderer
    private var isStereo: Boolean = false
    private var ssRendererInitialised = false
    internal lateinit var vertoCallbacks: VertoCallback
    private lateinit var meetingData: MeetingData
    private lateinit var attendeeList: LinkedHashMap<String, MeetingAttendee>
    private val callIdInviteIdMap = HashMap<UUID, Int>()
    private lateinit var audioState: AudioStateNew
    private lateinit var videoState: VideoStateNew
    private lateinit var handState: HandState
    private lateinit var allowToTalkState: AllowToTalkState
    internal lateinit var ackMessage: String

    private fun handleBinaryDataResponse(bytes: ByteArray?) {
        val bytesArray: ByteArray = bytes ?: return
        stats.bytesReceived += bytesArray.size
        // Frames starting with zps carry a text header whose second line holds space-separated
        // tokens: either a "RES" command or frame metadata for the next image.
        if (startsWith(bytesArray, zps)) {
            val receivedMessage = String(bytesArray)
            val receivedMessageLines = receivedMessage.split("\n")
            // A header with fewer than two lines has no token line, so the frame is dropped.
            if (receivedMessageLines.size < 2) return
            var receivedMessageTokens: List<String>? = receivedMessageLines[1].split(" ")
            // On server type 1 a RES line is kept in meetingData so a later type 2 instance can
            // replay it.
            if ((serverType == 1) &&
                (receivedMessageTokens[0] == "RES")) {
                meetingData.res = receivedMessageTokens
            }
            // On server type 2 a stored RES overrides whatever tokens arrived, and is consumed so
            // it is replayed only once. Resetting ssRendererInitialised forces the renderer to be
            // rebuilt for that resolution.
            if ((serverType == 2) &&
                meetingData.res != null) {
                ssRendererInitialised = false
                receivedMessageTokens = meetingData.res
                meetingData.res = null
            }
            // Check if RES command or event
            if (receivedMessageTokens != null && receivedMessageTokens[0] == "RES") {
                if (receivedMessageTokens.size < 3) return
                // The resolution is scaled to 70% unless the sixth token is 1. For example, "RES
                // 1920 1080" gives 1344x756, while "RES 1920 1080 x x 1" keeps 1920x1080.
                var scaleFactor = 0.7
                if (receivedMessageTokens.size > 5) {
                    if (receivedMessageTokens[5].toIntOrNull() == 1) scaleFactor = 1.0
                }
                val resWidth = receivedMessageTokens[1].toIntOrNull() ?: return
                val resHeight = receivedMessageTokens[2].toIntOrNull() ?: return
                val width = (resWidth * scaleFactor).toInt()
                val height = (resHeight * scaleFactor).toInt()
                // When the renderer already matches the scaled size, only an acknowledgement is
                // sent; any other size rebuilds the renderer through getScreenShareView.
                if (ssRendererInitialised && this::screenShareView.isInitialized
                        && screenShareView.getRendererThread().width == width
                        && screenShareView.getRendererThread().height == height) {
                    // An empty ackMessage means no acknowledgement is sent.
                    if (ackMessage.length > 0) {
                        sendBytes(ackMessage.toByteArray())
                    }
                } else {
                    getScreenShareView(width, height)
                }
            } else if (ssRendererInitialised && receivedMessageTokens != null) {
                // Tokens are read by position: 1 timestamp, 2 type, 3 fps, 4 image value, 5
                // sequence, 6 quality, 7 dimensions.
                if (receivedMessageTokens.size < 8) return
                val imgVal = receivedMessageTokens[4]
                val currentfps = receivedMessageTokens[3].toIntOrNull() ?: return
                val timestamp = receivedMessageTokens[1]
                val qval = receivedMessageTokens[6].toIntOrNull() ?: return
                val seq = receivedMessageTokens[5]
                val type = receivedMessageTokens[2]
                val dim = receivedMessageTokens[7]
                // The dimension token is cut from index 5 to one before the end. For example,
                // "rect=[10,20,30,40]" yields "10,20,30,40". Anything shorter than 6 characters is
                // rejected so the substring bounds stay valid.
                if (dim.length < 6) return
                var dims = dim.substring(5, dim.length-1).split(",")
                if (dims.size < 4) return
                val left = dims[0].toIntOrNull() ?: return
                val top = dims[1].toIntOrNull() ?: return
                val right = dims[2].toIntOrNull() ?: return
                val bottom = dims[3].toIntOrNull() ?: return
                val rect = Rect(left, top, right, bottom)
                // Bytes start out null; the raw frame that follows fills them in.
                val data = JpegImageData(null, currentfps, qval, timestamp, imgVal, seq, rect)
                if (imageQueue == null) {
                    imageQueue = LinkedList()
                }
                imageQueue?.offer(data)
            }
        } else if (startsWith(bytesArray, zpe)) {
            val receivedMessage = String(bytesArray)
            imageIsOnQueue()
        } else {
            imageQueue?.firstOrNull()?.apply {
                this.bytes = bytesArray
            }
        }
    }

    private fun handleErrorResponse(callSocket: SocketConnection?, frameMessage: JSONObject, callback: VertoInternalCallbacks?) {
        var callType: CallType? = null
        // -1 stands for a missing id and matches no stored invite.
        val inviteId = frameMessage.optInt("id", -1)

        if (inviteId != -1) {
            // The error id is matched against the invite id stored for each call type. A match
            // removes the mapping, so a repeated error for the same id is ignored.
            when (inviteId) {
                callIdInviteIdMap[audioCallId] -> {
                    callIdInviteIdMap.remove(audioCallId)
                    callType = CallType.AUDIO
                }
                callIdInviteIdMap[videoCallId] -> {
                    callIdInviteIdMap.remove(videoCallId)
                    callType = CallType.VIDEO
                }
                callIdInviteIdMap[ssCallId] -> {
                    callIdInviteIdMap.remove(ssCallId)
                    callType = CallType.SS
                }
            }
        }

        callType?.let {
            // The pending invite wait job is cancelled before the error is reported, so its
            // timeout does not also fire.
            inviteWaitingJobMap.remove(it)?.cancel()
            vertoCallbacks.onInviteError(it, frameMessage.toString())
        }
    }

    private fun handleMessageResponse(frameMessage: JSONObject, callback: VertoInternalCallbacks) {
        val eventMsg = frameMessage.optString(MESSAGE)
        // ackId stays 0 unless the frame carries joinedTime.
        var ackId = "0".toLong()
        // The server ping is answered with a pong that echoes the same id.
        if (eventMsg == "zcon_ping") {
            val eventDataId = frameMessage.optString("id")
            val json = getPongResponse(eventDataId).toString()
            sendMessage(json)
        } else if (eventMsg == LOGGED_IN_MESSAGE) {
            val state = frameMessage.getJSONObject(STATE)
            val isRecordingOn = state.optBoolean(CALL_STATE_RECORDING)
            val recordingId = state.optString("recording_state")
            // getBoolean and getString throw when these keys are absent, so a login state without
            // them aborts the handler.
            val isAllMuted = state.getBoolean(CALL_STATE_ALL_MUTED)
            val mediaId = state.getString(CALL_STATE_MEDIA_ID)
            var joinedTime = 0L
            try {
                // sessionDuration takes precedence over sessionStartedTime when both are present.
                // The value is subtracted from the current time in milliseconds.
                if (frameMessage.has("sessionStartedTime")) {
                    joinedTime = frameMessage.getInt("sessionStartedTime").toLong()
                }
                if (frameMessage.has("sessionDuration")) {
                    joinedTime = frameMessage.getInt("sessionDuration").toLong()
                }
                joinedTime = System.currentTimeMillis() - joinedTime
                if (frameMessage.has("joinedTime")) {
                    val timeKey = frameMessage.getInt("joinedTime").toLong()
                    ackId =  System.currentTimeMillis() - timeKey
                }
                // The session start is reported only when the subtraction is non-negative.
                if (joinedTime > -1) {
                    vertoCallbacks.onSessionStartTime(joinedTime, ackId)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Only server type 1 records a secondary server, and "not_found" means there is none.
            if (serverType == 1 &&
                frameMessage.has(SECONDARY_SERVER) &&
                frameMessage.getString(SECONDARY_SERVER) != "not_found")
                meetingData.secondaryServer = frameMessage.getString(SECONDARY_SERVER)

            if (state.has(CALL_STATE_AUDIO)) {
                val audio_value = state.getString(CALL_STATE_AUDIO)
                if (audio_value == CALL_STATE_AUDIO_MUTE) {
                    audioState.micEnabled = false
                } else if (audio_value == CALL_STATE_AUDIO_UNMUTE) {
                    audioState.micEnabled = true
                }
            }

            if (state.has(CALL_STATE_VIDEO)) {
                val video_value = state.getString(CALL_STATE_VIDEO)
                // Video state uses the same MUTE/UNMUTE strings as audio.
                if (video_value == CALL_STATE_AUDIO_MUTE) {
                    videoState.localVideoEnabled = false
                } else if (video_value == CALL_STATE_AUDIO_UNMUTE) {
                    videoState.localVideoEnabled = true
                }
            }

            if (state.has(CALL_STATE_HAND_RAISE)) {
                handState.handRaised = (state.getString(CALL_STATE_HAND_RAISE)=="true")
            }

            if (state.has(CALL_STATE_ALLOW_TO_TALK)) {
                allowToTalkState.allowToTalkEnabled = (state.getString(CALL_STATE_ALLOW_TO_TALK)=="true")
            }

            if (state.has(CALL_STATE_ALLOW_TO_TALK_AV)) {
                allowToTalkState.allowToTalkWithVideoEnabled = (state.getString(CALL_STATE_ALLOW_TO_TALK_AV)=="true")
            }

            if (state.has(BROADCAST_STARTED)) {
                meetingData.startBroadCast.broadcastStarted = state.getInt(BROADCAST_STARTED)
            }

            var isHandRaiseAllowed = false
            var splitAV = false
            var isQaDisabled = false
            var showAttendees = false
            val preference = Preference(canUseCdp = true, confPer = true, isReMb = isREMB)
            if (frameMessage.has(CALL_STATE_FEATURES)) {
                val features = frameMessage.getJSONObject(CALL_STATE_FEATURES)
                if (features.has(AUDIO)) {
                    val audios = features.getJSONObject(AUDIO)
                    val mode = audios.getString(MODE)

                    // Each mode sets both directions. An unrecognised mode leaves the previous
                    // flags unchanged.
                    if (mode == MODE_DO_NOT_CONNECT) {
                        audioState.micAllowed = false
                        audioState.speakerAllowed = false
                    } else if (mode == MODE_SEND_ONLY) {
                        audioState.micAllowed = true
                        audioState.speakerAllowed = false
                    } else if (mode == MODE_RECEIVE_ONLY) {
                        audioState.micAllowed = false
                        audioState.speakerAllowed = true
                    } else if (mode == MODE_SEND_AND_RECEIVE) {
                        audioState.micAllowed = true
                        audioState.speakerAllowed = true
                    }

                    val allowedActions = audios.getJSONArray(ALLOWED_ACTIONS)
                    audioState.allowedActions.clear()
                    for (i in 0 until allowedActions.length()) {
                        audioState.allowedActions.add(allowedActions.get(i).toString())
                    }
                } else {
                    audioState.micAllowed = false
                    audioState.speakerAllowed = false
                }

                if (features.has(VIDEO)) {
                    val videoKey = features.get(VIDEO)
                    // The video feature is either an object with a mode or a boolean. A true
                    // boolean leaves the allowed flags as they were.
                    when (videoKey) {
                        is JSONObject -> {
                            val videos = videoKey
                            val mode = videos.getString(MODE)
                            if (mode == MODE_DO_NOT_CONNECT) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = false
                            } else if (mode == MODE_SEND_ONLY) {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = false
                            } else if (mode == MODE_RECEIVE_ONLY) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = true
                            } else if (mode == MODE_SEND_AND_RECEIVE) {
                                videoState.localVideoAllowed = true
                                videoState.remoteVideoAllowed = true
                            }

                            val allowedActions = videos.getJSONArray(ALLOWED_ACTIONS)
                            videoState.allowedActions.clear()
                            for (i in 0 until allowedActions.length()) {
                                videoState.allowedActions.add(allowedActions.get(i).toString())
                            }
                        }
                        is Boolean -> {
                            if (!videoKey) {
                                videoState.localVideoAllowed = false
                                videoState.remoteVideoAllowed = false
                            }
                        }
                    }
                } else {
                    videoState.localVideoEnabled = false
                    videoState.remoteVideoEnabled = false
                }

                // getString throws when hand_raise is missing, so features must always carry it.
                if (features.getString("hand_raise") == "ENABLE")
                    isHandRaiseAllowed = true
                handState.handRaiseAllowed = isHandRaiseAllowed

                if (features.has("split_av")) {
                    if (features.getString("split_av") == "ENABLE") {
                        splitAV = true
                    }
                }

                if (features.has(STEREO)) {
                    val stereo = features.getString(STEREO)
                    isStereo = stereo == "ENABLE"
                }

                if (features.has("disable_qa")) {
                    val qa = features.getString("disable_qa")
                    isQaDisabled = qa == "ENABLE"
                }

                if (features.has(CALL_STATE_ALLOW_TO_TALK)) {
                    allowToTalkState.allowToTalkAllowed = features.getString(CALL_STATE_ALLOW_TO_TALK) == "ENABLE"
                }

                // Screen share and unmute default to allowed when the keys are absent.
                preference.attendeeCanSS = features.optBoolean(ATTENDEE_CAN_SS, true)
                preference.attendeeCanUnmute = features.optBoolean(ATTENDEE_CAN_A_UNMUTE, true)

                if (features.has(SHOW_ATTENDEES)) {
                    showAttendees = features.getString(SHOW_ATTENDEES) == "ENABLE"
                }

                if (features.has(START_BROADCAST)) {
                    meetingData.startBroadCast.startBroadcastEnabled = features.getString(START_BROADCAST) == "ENABLE"
                }
            }

            // On reconnect, the media id and the all-muted state from the server are not applied,
            // so the local values are kept.
            if (mediaId != null && !meetingData.isReconnect) {
                meetingData.mediaId = mediaId
            }
            if (isAllMuted && !meetingData.isReconnect) {
                audioState.micEnabled = false
            }

            // The subscriber details request is sent before the local attendee is registered and
            // login success is reported.
            val json = getSubscriberDetailsMessage().toString()
            sendMessage(json)

            val participantId = mediaStatus.session.getParticipantId()
            // The client id and role must be set, or the !! throws.
            val clientid = meetingData.params?.clientid!!
            val role = meetingData.params?.role!!
            val preferences = AttendeePreferences(isCam = false)

            val attendee = MeetingAttendee(participantId, clientid, role, preferences, true, clientType, joinedTime)
            attendeeList[attendee.clientId] = attendee
            vertoCallbacks.onAttendeeJoined(attendee, attendeeList)

            vertoCallbacks.onLoginSuccess(audioState, videoState, handState, isRecordingOn,
                    splitAV, isQaDisabled, allowToTalkState,
                    showAttendees = showAttendees, preferences = preference,
                    recordingId = recordingId, isSS = serverType == 2)

            callback.onRegisterSuccess()
            // Any earlier idle timer is cancelled first, so only one watchdog runs per login.
            clearWSConnectionRunnable()
            // Closes the socket once no message has arrived for more than a minute
            wsConnectionRunnable = Timer("WS connectionRunnable", false).apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        val currentTime = System.currentTimeMillis()
                        val diff = currentTime - (lastMessageReceivedTime ?: currentTime)
                        if (diff > 60000) {
                            val serverType = getServerType()
                            try {
                                // Server type 2 uses the screen share socket; every other type
                                // uses the primary socket. Close failures are ignored so the idle
                                // callback still fires.
                                if (serverType == 2)
                                    socketSS?.close(1000, "No message received for 30 seconds")
                                else
                                    socketPS?.close(1000, "No message received for 30 seconds")
                            } catch (ex: Exception) {}
                            vertoCallbacks.websocketConnectionIsIdle(getServerType() == 2)
                            clearWSConnectionRunnable()
                        }
                    }
                }, 0, 10000L)
            }

            // REMB is switched on only after login has completed.
            if (isREMB) {
                toggleREMB(true)
            }
        } else if (eventMsg == "logged in failed" ||
            eventMsg == "loggedin status") {
            val reason = frameMessage.optString("reason")
            val code = frameMessage.optString("code")
            serverType.let {
                vertoCallbacks.onLoginFail(code, reason, it)
            }
        } else if (eventMsg == "invite sucess") {
            // getJSONObject throws when the invite response has no state.
            val state = frameMessage.getJSONObject("state")
            if (state.has(CALL_STATE_AUDIO)) {
                val audio_value = state.getString(CALL_STATE_AUDIO)
                // Any value other than MUTE, including unknown ones, counts as enabled.
                audioState.micEnabled = (audio_value != CALL_STATE_AUDIO_MUTE)
            }
            if (state.has(CALL_STATE_VIDEO)) {
                val video_value = state.optString(CALL_STATE_VIDEO)
                videoState.localVideoEnabled = (video_value != CALL_STATE_AUDIO_MUTE)
            }
            vertoCallbacks.onInviteSuccess(audioState, videoState)
        }
    }
}
