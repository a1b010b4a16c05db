package com.zoho.vertortc

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import errors.ErrorReporter
import media.MediaStatus
import media.MediaType
import media.SignalingListener
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.SessionDescription
import java.util.Locale
import java.util.Queue
import java.util.UUID

internal class ZWConSignaling(
    private var meetingData: MeetingData,
    private val appVersion: String,
    private val appVersionCode: Int,
    val vertoCallbacks: VertoCallback
) : SignalingListener {

    private lateinit var context: Context
    private lateinit var mediaStatus: MediaStatus
    private lateinit var vMediaStatus: MediaStatus
    private var isCoOrg: Boolean = false

    private var serverType = 0

    private var requestId = 0

    private val callIdInviteIdMap = hashMapOf<UUID, Int>()

    private var attendeeList: LinkedHashMap<String, MeetingAttendee> = linkedMapOf()

    private lateinit var screenShareView: ScreenShareRenderer
    private lateinit var ssRenderer: ScreenShareRendererThread
    private var imageQueue: Queue<JpegImageData>? = null
    private var ssRendererInitialised: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())

    @Synchronized
    private fun getScreenShareView(width: Int?, height: Int?) {
        // The renderer is built on the main thread because it takes a Context and is handed to UI
        // callbacks. This method returns before the posted block runs.
        mainHandler.post {
            try {
                screenShareView = ScreenShareRenderer(context)
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.report(e)
                return@post
            }
            try {
                // A renderer thread left from an earlier call is quit before the new one replaces
                // it. Otherwise two threads would feed the same view.
                if (this::ssRenderer.isInitialized && ssRenderer.isAlive) {
                    ssRenderer.quit()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.report(e)
            }
            // A failure here is reported and the view is not delivered. The flag set below still
            // turns true.
            try {
                val ssCallback = ScreenShareCallback(this)
                ssRenderer = ScreenShareRendererThread(width, height, ssCallback)
                screenShareView.init(ssRenderer)
                vertoCallbacks.onScreenShareView(screenShareView)
                // Frames that arrived before the view existed are rendered once the renderer is
                // attached.
                if (imageQueue != null) {  // If there was image data in the queue render that image.
                    imageIsOnQueue()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ErrorReporter.report(e)
            }
        }
        // This flag is set on the calling thread right away, before the posted renderer setup has
        // finished or even started.
        if ((meetingData.startBroadCast.broadcastStarted == 1) || isCoOrg) {
            ssRendererInitialised = true
        }
    }

    private fun getSendOfferRequest(
        description: SessionDescription?,
        reConnect: Boolean,
        width: Int?,
        height: Int?,
        sjpgpInvited: Boolean,
        mediaTypeString: String
    ): JsonRpcRequest? {

        val invite = JSONObject()

        // The ENGLISH locale keeps uppercasing independent of the device locale. A string that
        // matches no MediaType constant throws IllegalArgumentException.
        val mediaType = MediaType.valueOf(mediaTypeString.uppercase(Locale.ENGLISH))

        // Video invites read vMediaStatus and all other types read mediaStatus. The chosen
        // lateinit field must be assigned before this runs, or the access throws.
        val mediaStatus = if (mediaType == MediaType.VIDEO) this.vMediaStatus else this.mediaStatus

        val isPresenter = meetingData.params?.role.equals("presenter", false)
        // Both identities come from the same MediaStatus, so local and remote fields here hold the
        // same caller data.
        val localIdentity = mediaStatus.callerIdentity
        val remoteIdentity = mediaStatus.callerIdentity

        // This check comes before reconnect, so a presenter with sjpgpInvited always gets
        // ss_invite, even on reconnect.
        if (isPresenter && sjpgpInvited) {
            val dialogParams = JSONObject()
            dialogParams.put("login", "anonymous")
            dialogParams.put("destination_number", meetingData.params?.ssUri)
            dialogParams.put("caller_id_name", localIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", ssCallId.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", meetingData.params?.ssUri)
            dialogParams.put("media_type", "SSJPG")
            dialogParams.put("screenShare", "true")
            dialogParams.put("reconnect", "false")
            dialogParams.put("localTag", "null")
            dialogParams.put("useCamera", "none")
            dialogParams.put("useSpeak", "any")
            dialogParams.put("useMic", "none")
            dialogParams.put("useVideo", "true")
            dialogParams.put("tag", "remoteSSVideo")
            val videoParams = JSONObject()
            videoParams.put("chromeMediaSource", "desktop")
            videoParams.put("maxHeight", "959")
            videoParams.put("maxWidth", "443")
            videoParams.put("chromeMediaSourceId", "+R0\\\\/n13L9CyzTMBwqP1shA==")
            dialogParams.put("videoParams", videoParams)


            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())

            // org.json drops a key whose value is null, so a null width or height leaves that
            // field out of the request.
            invite.put("res_width", width).toString()
            invite.put("res_height", height).toString()
            invite.put("no_of_grids", "1")
            invite.put("img_format", "jpg")
            val sendOfferRequest =
                JsonRpcRequest("verto.ss_invite", requestId++)
            sendOfferRequest.put("params", invite)
            return sendOfferRequest
        } else if (reConnect) {
            val dialogParams = JSONObject()
            dialogParams.put("login", "anonymous")
            dialogParams.put("destination_number", meetingData.params?.ssUri)
            dialogParams.put("caller_id_name", localIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", ssCallId.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", meetingData.params?.ssUri)
            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())
            invite.put("no_of_grids", "1")
            invite.put("img_format", "jpg")
            val sendOfferRequest =
                JsonRpcRequest("verto.ssjpgp_invite", requestId++)
            sendOfferRequest.put("params", invite)
            return sendOfferRequest
        } else {
            var callId: UUID? = null
            when (mediaType) {
                MediaType.AUDIO -> callId = audioCallId
                MediaType.VIDEO -> callId = videoCallId
                else -> callId = ssCallId
            }

            // On server type 1, a configured secondary server with allow-to-talk off yields null,
            // so no invite is sent. Callers must handle the null.
            if (serverType == 1) {
                if (!meetingData.secondaryServer.isNullOrEmpty() && !meetingData.allowToTalkState.allowToTalkEnabled) {
                    return null
                }
            }

            val dialogParams = JSONObject()
            if (meetingData.videoState.localVideoEnabled) {
                dialogParams.put("useVideo", "true")
            } else {
                dialogParams.put("useVideo", "false")
            }
            dialogParams.put("screenShare", "false")
            dialogParams.put("useMic", "default")
            dialogParams.put("useSpeak", "any")
            dialogParams.put("tag", "android")
            dialogParams.put("localTag", mediaType)
            dialogParams.put("login", "anonymous")
            dialogParams.put("videoParams", JSONObject())

            dialogParams.put("destination_number", localIdentity.destination)
            dialogParams.put("caller_id_name", remoteIdentity.name)
            dialogParams.put("caller_id_number", remoteIdentity.number)
            dialogParams.put("outgoingBandwidth", "default")
            dialogParams.put("incomingBandwidth", "default")
            dialogParams.put("callID", callId?.toString())
            dialogParams.put("remote_caller_id_name", "Outbound Call")
            dialogParams.put("remote_caller_id_number", remoteIdentity.destination)
            dialogParams.put("media_type", mediaType.value)
            dialogParams.put("mediaType", mediaType.name.lowercase(Locale.ENGLISH))
            dialogParams.put("mediaVariant", mediaType.name.lowercase(Locale.ENGLISH))
            dialogParams.put("reconnect", meetingData.isReconnect.toString())
            invite.put("sdp", description?.description)
            invite.put("dialogParams", dialogParams)
            invite.put("sessid", sessionId?.toString())
            if (meetingData.audioState.micEnabled) {
                invite.put("mute", "false")
            } else {
                invite.put("mute", "true")
            }
            if (meetingData.videoState.localVideoEnabled) {
                invite.put("vmute", "false")
            } else {
                invite.put("vmute", "true")
            }
            // The request is built with the current counter, then the counter moves on. The map
            // stores counter - 1, which is the id just sent. For example, with requestId 7 the
            // invite goes out as 7, the counter becomes 8, and the map records callId -> 7.
            val sendOfferRequest =
                JsonRpcRequest(INVITE_METHOD, requestId)

            requestId++
            if (callId != null) {
                callIdInviteIdMap[callId] = requestId - 1
            }
            sendOfferRequest.put("params", invite)
            sendOfferRequest.toString()
            return sendOfferRequest
        }
    }

    @Throws(JSONException::class)
    private fun getStartRecordingRequest(recordingFlag: Boolean): JsonRpcRequest {
        val startRecord = JsonRpcRequest(SS_RECORD_METHOD, requestId++)
        val params = JSONObject()
        params.put("conference_code", meetingData.params?.conferenceCode)
        params.put("record_method", "START")
        params.put("zcon", "true")
        params.put("recording_reconnect", "false")
        params.put("protocol", "MEDIA_RECORD")
        params.put("channel_type", "av")
        // Start and stop send the same uuid value, so the stop pairs with the start.
        params.put("uuid", "Acme-meeting-record-start")
        startRecord.put("params", params)
        return startRecord
    }

    private fun getStopRecordingRequest(recordingFlag: Boolean): JsonRpcRequest {
        val stopRecord = JsonRpcRequest(SS_RECORD_METHOD, requestId++)
        val params = JSONObject()
        params.put("conference_code", meetingData.params?.conferenceCode)
        params.put("record_method", "STOP")
        params.put("zcon", "true")
        params.put("protocol", "MEDIA_RECORD")
        params.put("channel_type", "av")
        params.put("uuid", "Acme-meeting-record-start")
        stopRecord.put("params", params)
        return stopRecord
    }

    private fun getSubscriberDetailsMessage(): JsonRpcRequest {
        val subscriberDetailsMsg = JsonRpcRequest("zcon_event", requestId++)
        val subscriberDetailsParams = JSONObject()
        subscriberDetailsParams.put("type", "append")
        val message = JSONObject()
        message.put("displayname", mediaStatus.callerIdentity.name)
        message.put("clientid", meetingData.params?.clientid)
        message.put("role", meetingData.params?.role)
        message.put("action", "add")
        message.put("type", "MOBILE_APP")
        message.put("mypreferences", "")
        val myPreferences = JSONObject()

        // Here the preferences are sent as strings. The login message below sends them as
        // booleans.
        if (isCoOrg) {
            myPreferences.put("SWITCH_PRESENTER", "true")
        } else {
            myPreferences.put("SWITCH_PRESENTER", "false")
        }

        myPreferences.put("KICK_OUT", "true")

        message.put("mypreferences", myPreferences)

        // The message is sent as a serialized string inside params, not as a nested object.
        // Receivers must parse it again.
        subscriberDetailsParams.put("message", message.toString())
        subscriberDetailsParams.put("zcon", "true")
        subscriberDetailsParams.put("recipient", "*")
        subscriberDetailsParams.put("protocol", "subscriberdetails")
        subscriberDetailsMsg.put("params", subscriberDetailsParams)
        return subscriberDetailsMsg
    }

    private fun getZConLoginRequest(
        callName: String,
        isAudioCall: Boolean,
        isVideoCall: Boolean
    ): JsonRpcRequest {
        val loginRequest = JsonRpcRequest(JsonRpcRequest.ZCON_LOGIN, requestId++)
        val params = JSONObject()

        // Each call id is created only the first time it is needed and is never replaced here. All
        // invites after login reference these same values.
        if (audioCallId == null) {
            audioCallId = UUID.randomUUID()
        }

        if (videoCallId == null) {
            videoCallId = UUID.randomUUID()
        }

        if (ssCallId == null) {
            ssCallId = UUID.randomUUID()
        }

        val audioParams = JSONObject()
        audioParams.put("max_count", "1")

        if (isAudioCall) {
            audioParams.put("a_callId", audioCallId)
            audioParams.put("audio", if (meetingData.audioState.micEnabled) "UNMUTE" else "MUTE")
        }

        // Both ids share the single "av" object. A pure video login still sends the "max_count"
        // entry there, just without the audio keys.
        if (isVideoCall) {
            audioParams.put("v_callId", videoCallId)
            audioParams.put("video", if (meetingData.videoState.localVideoEnabled) "UNMUTE" else "MUTE")
        }

        if (serverType == 2) {
            params.put("secondary_server", meetingData.secondaryServer)
            params.put("unique_id", meetingData.uniqueId)
        }

        val screenShareParams = JSONObject()
        screenShareParams.put("max_count", "1")

        // The session id is replaced on every login. Invites built afterwards carry the new value,
        // not the one from an earlier session.
        sessionId = UUID.randomUUID()

        params.put("token", meetingData.token)

        // The token must contain at least one '_'; without one, tmp[1] throws
        // IndexOutOfBoundsException. For example, "abc_123_x" gives the clientid "123".
        val tmp = meetingData.token.split('_')

        params.put("clientid", tmp[1])
        params.put("zcon", "true")
        params.put("zcon_version", "1.32")

        params.put("webGrid", meetingData.params?.webGrid)
        params.put("conf_code", meetingData.params?.conferenceCode)
        params.put("login", "anonymous")
        params.put("passwd", "welcome")
        params.put("loginParams", JSONObject())
        params.put("userVariables", JSONObject())

        params.put("av", audioParams)

        params.put("ss", screenShareParams)
        params.put("sessid", sessionId?.toString())

        // Media id, hand state and mute are sent only on reconnect. A fresh login leaves these
        // fields out.
        if (meetingData.isReconnect) {
            params.put("media_id", meetingData.mediaId)
            if (meetingData.handState.handRaised) {
                params.put("hand_raised", "true")
            } else {
                params.put("hand_raised", "false")
            }
            if (meetingData.audioState.micEnabled) {
                params.put("mute", "false")
            } else {
                params.put("mute", "true")
            }
        }

        val subscriberDetails = JSONObject()
        subscriberDetails.put("type", "append")
        subscriberDetails.put("recipient", "*")
        subscriberDetails.put("protocol", "subscriberdetails")
        val info = JSONObject()
        info.put("type", "android")

        val deviceInfo = JSONObject()
        deviceInfo.put("device_type", Build.MANUFACTURER)
        deviceInfo.put("device_model", Build.MODEL)
        deviceInfo.put("app_Version", appVersion)
        // The version code is sent only when positive, so a zero or negative value leaves the key
        // out.
        if (appVersionCode > 0)
            deviceInfo.put("app_version_code", appVersionCode)

        info.put("device_info", deviceInfo)
        info.put("os_version", Build.VERSION.RELEASE)

        params.put("info", info)

        val message = JSONObject()

        message.put("displayname", mediaStatus.callerIdentity.name)
        message.put("clientid", tmp[1])
        message.put("role", meetingData.params?.role)
        message.put("action", "add")
        message.put("type", "MOBILE_APP")
        val myPreferences = JSONObject()

        myPreferences.put("SWITCH_PRESENTER", false)
        myPreferences.put("KICK_OUT", true)
        message.put("mypreferences", myPreferences)

        subscriberDetails.put("message", message.toString())

        params.put("subscriberdetails", subscriberDetails)

        params.put("ws_media_split", "true")

        loginRequest.put("params", params)

        return loginRequest
    }

    /**
     * Attendee events arrive either as a JSON string or as a JSONObject. Only the string branch
     * catches all exceptions. In the object branch, a missing "mypreferences" throws out of this
     * method.
     */
    private fun handleAttendee(arg: Any?) {
        if (arg is String) {
            try {
                val json = JSONObject(arg)
                val clientId = json.optString("clientid")
                val action = json.optString("action")
                val displayName = json.optString("displayname")
                val role = json.optString("role")
                val myPreferences = json.optJSONObject("mypreferences")
                val switchPresenter = myPreferences?.optBoolean("SWITCH_PRESENTER")
                val type = json.optString("type")

                if (action == "add") {
                    val attendee = MeetingAttendee(
                        displayName,
                        clientId,
                        role,
                        AttendeePreferences(switchPresenter!!),
                        deviceType = type,
                        joinedTime = -1L
                    )
                    // The LinkedHashMap keeps join order. A repeated "add" for the same clientid
                    // replaces the entry but keeps its original position.
                    attendeeList[clientId] = attendee
                    vertoCallbacks.onAttendeeJoined(attendee, attendeeList)
                }

                // A "delete" for an unknown clientid is ignored and fires no callback.
                if (action == "delete") {
                    val attendee = attendeeList[clientId]
                    if (attendee != null) {
                        attendeeList.remove(clientId)
                        vertoCallbacks.onAttendeeLeft(
                            attendee, attendeeList
                        )
                    }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        } else if (arg is JSONObject) {
            val json = arg
            val clientId = json.optString("clientid")
            val action = json.optString("action")

            if (action == "delete") {
                val attendee = attendeeList[clientId]
                if (attendee != null) {
                    attendeeList.remove(clientId)
                    vertoCallbacks.onAttendeeLeft(
                        attendee, attendeeList
                    )
                }
            }

            if (action == "add") {
                val displayName = json.optString("displayname")
                val role = json.optString("role")
                val myPreferences = json.optJSONObject("mypreferences")
                val switchPresenter = myPreferences?.optBoolean("SWITCH_PRESENTER")
                val preferences = AttendeePreferences(switchPresenter!!)

                val info = json.optJSONArray("info")

                // Defaults used when neither the info array nor the top-level fields give a value.
                var attendeeType = "WEB"
                var joinedTime: Long = -1
                try {
                    // A missing or empty "info" array throws here. It is caught, so the top-level
                    // fields below can still fill in the values.
                    if (info!!.getJSONObject(0).has("type")) {
                        attendeeType = info.getJSONObject(0).getString("type")
                    }
                    if (info.getJSONObject(0).has("joinedTime")) {
                        // This stores an offset from now, not a timestamp. For example, a
                        // joinedTime of 1000 read at now = 5000 gives -4000. getInt also fails on
                        // values beyond the Int range.
                        joinedTime =
                            info.getJSONObject(0)
                                .getInt("joinedTime") - System.currentTimeMillis()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // Top-level "type" and "joinedTime" run after the info values, so when present
                // they override them.
                try {
                    if (arg.has("type")) {
                        attendeeType = arg.getString("type")
                    }
                    if (arg.has("joinedTime")) {
                        joinedTime = arg.getInt("joinedTime").toLong()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

                val attendee = MeetingAttendee(
                    displayName,
                    clientId,
                    role,
                    preferences,
                    deviceType = attendeeType,
                    joinedTime = joinedTime
                )

                attendeeList[clientId] = attendee
                vertoCallbacks.onAttendeeJoined(
                    attendee, attendeeList
                )
            }
        }
    }

    companion object {
        /**
         * These ids live in the companion object, so every instance shares them and they outlive
         * any one instance. A later login or reconnect reuses the same call ids.
         */
        private var audioCallId: UUID? = null
        private var sessionId: UUID? = null
        private var ssCallId: UUID? = null
        private var videoCallId: UUID? = null

        private val INVITE_METHOD: String = JsonRpcRequest.SEND_INVITE
        private val SS_RECORD_METHOD: String = JsonRpcRequest.SS_RECORD
    }

}
