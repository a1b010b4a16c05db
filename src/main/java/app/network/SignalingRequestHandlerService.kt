/*
 * Builds and sends the signaling messages a meeting client writes to one MessageSocket: login,
 * logout, media invites and hang-ups, video subscriptions, moderation, chat, polls, reactions and
 * screen-share permission. Most requests take a fresh id from a per-instance counter and read
 * conference code, client ids and dial numbers from the shared sessionInfo. The finished JSON is
 * either wrapped by buildRequest and written straight to the socket, or handed with its id to
 * RequestSender. A sessid made once per instance goes with login, logout, invites and hang-ups.
 * Keep-alive pings run between startPing and stopPing, and isConnected depends on flags set by
 * closeSocket and disconnect.
 */
package app.network

import app.meeting.api.AnalyticsLogger
import app.network3.JsonBuilders
import app.network3.RecurringTask
import app.question.QuestionPayload
import app.session.model.AttendeeState
import app.session.model.MediaStatus
import app.session.model.MuteAction
import app.session.model.SessionInfo2
import app.session.model.SignalingConstants
import app.session.model.StreamType
import common.ClientConfig
import common.IdGenerator
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import meeting.model.SessionType
import signaling.SignalingConnection
import socket.MessageSocket

/**
 * sessionInfo is a var and is read at each send, so replacing it changes what later requests carry
 * but not requests already sent.
 */
class SignalingRequestHandlerService(
    val socket: MessageSocket,
    override var sessionInfo : SessionInfo2
): SignalingConnection
{

    // Shared by every method that sends a numbered request. The invite ids returned by
    // sendMediaInvite come from this counter too, so they interleave with all other request ids.
    private var requestCounter = 0
    // Counts on its own, apart from requestCounter, so notification ids and request ids can repeat
    // each other's values.
    private var notificationCounter = 0
    // Generated once when the instance is built. It is sent as sessid by login, logout,
    // endSession, stopMedia, sendMediaInvite and stopScreenShare, so a new instance sends a new
    // sessid.
    private var sessionId = IdGenerator.generateId()
    private val mediaIdsByType = mutableMapOf<StreamType, String>()

    // The task body calls sendPing and ignores its Boolean result. startPing starts the task and
    // stopPing cancels it.
    private val pingTask = RecurringTask("zcon_ping", 10000L, 0L) { sendPing() }

    // The request's own entries come first; id, jsonrpc and method are appended after them.
    fun buildRequest(method: SignalingConstants.Method, id:Any, params: JsonObject): JsonObject {
        // Values are converted to text here, so an Int id of 7 goes out as the string "7", and a
        // String id such as the msgId in sendScreenShareResponse goes out unchanged.
        val baseMap = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("id", id.toString()),
            JsonBuilders.stringEntry("jsonrpc", ClientConfig.jsonRpcVersion),
            JsonBuilders.stringEntry("method", method.key)
        )
        // Map plus lets the right-hand map win on a duplicate key. A params object that already
        // holds id, jsonrpc or method therefore has those values replaced, not sent twice. The
        // replaced key keeps its original position.
        return JsonObject(params + baseMap)
    }

    // Pre-increment, so the first call returns 1, then 2, 3 and so on. Every call uses up a number
    // whether or not the send that follows succeeds.
    fun nextRequestId(): Int = ++requestCounter
    fun nextNotificationId(): Int = ++notificationCounter


    /** Viewer id for viewers, the RTCP user id when requested, otherwise the session's client id. */
    fun getClientId(includeRtcp: Boolean): String {
        // The viewer test runs first, so for a viewer the includeRtcp flag has no effect.
        return if (sessionInfo.meetingDetails.isViewer()){
            // The !! throws a NullPointerException when rtcpCredentials is null. This happens in
            // both this branch and the RTCP branch; only the plain client-id branch never reads
            // the credentials.
            sessionInfo.meetingDetails.rtcpCredentials!!.viewerId
        }
        else if (includeRtcp) {
            sessionInfo.meetingDetails.rtcpCredentials!!.rtcpUserid
        } else {
            sessionInfo.sessionParams.clientId
        }
    }
    // Writes the ZCON_LOGIN request straight to the socket. resume calls it with the user's own
    // audio and video statuses and includeRtcp false. Any caller can pass other statuses, or null
    // to leave that medium out of the av block.
    override fun login(audioStatus: MediaStatus?, videoStatus: MediaStatus?, includeRtcp: Boolean) {
        // The av block always starts with max_count "1". Each non-null status adds its call id and
        // its state. With both statuses null, av holds only max_count.
        val map = mutableMapOf(JsonBuilders.stringEntry("max_count" , "1"))

        if (audioStatus != null)
        {
            val (callIdKey, callIdValue) = JsonBuilders.stringEntry("a_callId", audioStatus.callId)
            map[callIdKey] = callIdValue

            // The state comes from the mic flag. A status with isMicEnabled true sends
            // "audio":"UNMUTE", and false sends "MUTE".
            val (audioKey, audioValue) = JsonBuilders.stringEntry("audio",if (audioStatus.isMicEnabled) "UNMUTE" else "MUTE")
            map[audioKey] = audioValue
        }

        if (videoStatus != null)
        {
            val (callIdKey, callIdValue) = JsonBuilders.stringEntry("v_callId", videoStatus.callId)
            map[callIdKey] = callIdValue

            // The video state depends only on isLocalVideoEnabled. The mic flag of videoStatus is
            // not read here.
            val (videoKey, videoValue) = JsonBuilders.stringEntry("video",if (videoStatus.isLocalVideoEnabled) "UNMUTE" else "MUTE")
            map[videoKey] = videoValue
        }

        // The id is taken before the payload is built. A failure while building still uses up the
        // number.
        val requestId = nextRequestId()

        // The platform name is lowercased. Version code is the only numeric entry; every other
        // device field is sent as a string.
        val info = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type", sessionInfo.deviceInfo.platformName.lowercase()),
            JsonBuilders.stringEntry("os_version", sessionInfo.deviceInfo.osVersion),
            "device_info" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("device_type", sessionInfo.deviceInfo.deviceType),
                JsonBuilders.stringEntry("device_model", sessionInfo.deviceInfo.deviceModel),
                JsonBuilders.stringEntry("app_Version", sessionInfo.deviceInfo.appVersion),
                JsonBuilders.numberEntry("app_version_code",  sessionInfo.deviceInfo.appVersionCode)
            )
        )

        // The inner message object is turned into text with toString and stored as a string value.
        // Receivers get JSON text inside a string, not a nested object. REQ_UNMUTE is the string
        // "true", while the other two preferences are real booleans.
        val subscriberdetails = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("recipient", ClientConfig.recipient),
            JsonBuilders.stringEntry("type", "append"),
            JsonBuilders.stringEntry("protocol", "subscriberdetails"),
            JsonBuilders.stringEntry("message", JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("displayname",  sessionInfo.user.displayName),
                JsonBuilders.stringEntry("clientid", getClientId(includeRtcp)),
                JsonBuilders.stringEntry("role", sessionInfo.sessionParams.role),
                JsonBuilders.stringEntry("action", "add"),
                JsonBuilders.stringEntry("type", ClientConfig.clientType),
                "mypreferences" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.booleanEntry("SWITCH_PRESENTER", true),
                    JsonBuilders.booleanEntry("KICK_OUT", true),
                    JsonBuilders.stringEntry("REQ_UNMUTE", "true")
                )
            ).toString())
        )

        // The top-level mute and vmute flags read sessionInfo.user's statuses, not the arguments.
        // They agree with the av block when called through resume, but a caller passing different
        // statuses sends both views. getClientId is called again with the same flag for clientid.
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("token", sessionInfo.tokenParams.token),
            JsonBuilders.stringEntry("clientid", getClientId(includeRtcp)),
            JsonBuilders.stringEntry("MeetingKey", sessionInfo.meetingName),
            JsonBuilders.stringEntry("zcon", "true"),
            JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("login", ClientConfig.loginValue),
            JsonBuilders.stringEntry("passwd", ClientConfig.passwordValue),
            JsonBuilders.booleanEntry("isBORSupported", true),
            JsonBuilders.stringEntry("media_id", sessionInfo.mediaId),
            JsonBuilders.stringEntry("ws_media_split", "true"),
            JsonBuilders.stringEntry("cid", AnalyticsLogger.FeatureLogger.cid()),
            // loginParams and userVariables are empty objects
            "loginParams" to JsonBuilders.jsonObjectOf(),
            "userVariables" to JsonBuilders.jsonObjectOf(),
            "av" to JsonObject(map),
            JsonBuilders.stringEntry("zcon_version", ClientConfig.zconVersion),
            "ss" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("max_count",  "1")),
            "info" to info,
            "subscriberdetails" to subscriberdetails,
            JsonBuilders.stringEntry("auto_expiry", "true"),
            JsonBuilders.stringEntry("sessid", sessionId),
            JsonBuilders.stringEntry("mute", (!sessionInfo.user.audioStatus.isMicEnabled).toString()),
            JsonBuilders.stringEntry("vmute", (!sessionInfo.user.videoStatus.isLocalVideoEnabled).toString()),
            JsonBuilders.stringEntry("webGrid", sessionInfo.sessionParams.webGrid)
        )

        // The outgoing object is {"params":{...}} followed by the id, jsonrpc and method entries
        // that buildRequest appends.
        val req = buildRequest(SignalingConstants.Method.ZCON_LOGIN, requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))

        // The Boolean returned by send is discarded, so a failed login write is not reported to
        // the caller.
        socket.send(req.toString())
    }

    // Sends the END_SESSION / CLOSE message through RequestSender under ZCON_LOGOUT. It uses
    // sessionParams.clientId even for viewers, unlike login, which may use the viewer id.
    override fun logout() {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("protocol", "END_SESSION"),
            JsonBuilders.stringEntry("type","CLOSE"),
            JsonBuilders.stringEntry("clientid", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("zcon","true"),
            JsonBuilders.stringEntry("conf_code",sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("sessid",sessionId),
            JsonBuilders.stringEntry("message","End Session"),
            JsonBuilders.stringEntry("recipient","*")
        )
        RequestSender.send(this,SignalingConstants.Method.ZCON_LOGOUT,requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
    }

    // closeInitiated becomes true only when close reports success. No code here resets it, so
    // after a successful close isConnected stays false for this instance.
    override fun closeSocket(): Boolean {return socket.close(1001,"SESSION_CLOSED").also { if (it) closeInitiated = true }}

    // Uses the same ZCON_LOGOUT method as logout. end=true sends type END and false sends CLOSE.
    // end_conf is "true" in both cases, and no protocol key is added.
    override fun endSession(end: Boolean) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type",if (end) "END" else "CLOSE"),
            JsonBuilders.stringEntry("end_conf","true"),
            JsonBuilders.stringEntry("clientid", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("message","End Session"),
            JsonBuilders.stringEntry("zcon","true"),
            JsonBuilders.stringEntry("conf_code",sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("sessid",sessionId),
            JsonBuilders.stringEntry("recipient","*")
        )
        RequestSender.send(this,SignalingConstants.Method.ZCON_LOGOUT,requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
    }

    // Only the conference code changes between calls. The action, the extend flag and the code
    // string are fixed.
    override fun extendSession() {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("conf_code",sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("action","extend_session"),
            JsonBuilders.booleanEntry("extend",true),
            JsonBuilders.stringEntry("code","1108")
        )
        RequestSender.send(this,SignalingConstants.Method.SESSION_EXPIRY,requestId,
            JsonBuilders.jsonObjectOf("params" to params)
        )
    }


    // first becomes width and second becomes height, each as decimal text. A pair of (1280, 720)
    // sends "1280" and "720".
    override fun changeScreenShareResolution(resolution: Pair<Int, Int>) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("width", resolution.first.toString()),
            JsonBuilders.stringEntry("height", resolution.second.toString())
        )
        RequestSender.send(this,SignalingConstants.Method.SS_RES_CHANGE,requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
    }

    override fun sendQuestion(
        questionId: String,
        question: String,
        questionedBy: String,
        questionedById: String,
        time: String,
        isAnonymous: Boolean
    ) {
        // QuestionPayload builds the record from the arguments, and its result goes in as the
        // message string sent to the panel.
        val message = QuestionPayload.buildQuestionRecord(
            questionId,
            question, questionedBy,
            questionedById,
            time, isAnonymous)
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type","QES"),
            JsonBuilders.stringEntry("to","panel"),
            JsonBuilders.stringEntry("message",message)
        )
        // Here zcon "true" sits at the top level beside params rather than inside it.
        RequestSender.send(this,SignalingConstants.Method.WEBINAR_PANEL_PROTOCOL,requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon","true"),
            "params" to params
        ))
    }

    // Sends a one-element clients array. zcon is a JSON boolean here, while many other methods
    // send the string "true".
    override fun subscribeVideo(
        clientId: String,
    ) {
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("mode", SignalingConstants.Mode.SUBSCRIBE.key),
            "clients" to JsonBuilders.jsonArrayOf(JsonPrimitive(clientId)),
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_VIDE_SUBSCRIBE, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Same method key and shape as subscribeVideo, but for many ids at once. An empty list still
    // sends a request, with an empty clients array.
    override fun subscribeClients(
        clientIds: List<String>,
    ) {
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("mode", SignalingConstants.Mode.SUBSCRIBE.key),
            "clients" to JsonArray(clientIds.map{JsonPrimitive(it)})
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_VIDE_SUBSCRIBE, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Differs from subscribeVideo only in the UNSUBSCRIBE mode key. The method key is the same
    // ZCON_VIDE_SUBSCRIBE.
    override fun unsubscribeVideo(
        clientId: String,
    ) {
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("mode", SignalingConstants.Mode.UNSUBSCRIBE.key),
            "clients" to JsonBuilders.jsonArrayOf(JsonPrimitive(clientId)),
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_VIDE_SUBSCRIBE, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // The list form of unsubscribeVideo. An empty list sends an empty clients array.
    override fun unsubscribeClients(
        clientIds: List<String>,
    ) {
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("mode", SignalingConstants.Mode.UNSUBSCRIBE.key),
            "clients" to JsonArray(clientIds.map{JsonPrimitive(it)})
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_VIDE_SUBSCRIBE, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Not a JSON-RPC request: no buildRequest wrapping and no counter id is used. The id field
    // carries getClientId(false), which is the viewer id for viewers. This is the only sender here
    // that returns the socket's send result.
    override fun sendPing(): Boolean {
        val messagePayload = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("id", getClientId(false)),
            JsonBuilders.stringEntry("inc", ClientConfig.jsonRpcVersion),
            JsonBuilders.stringEntry("message", SignalingConstants.Message.ZCON_PING.key)
        )
        return socket.send(messagePayload.toString())
    }

    override fun disconnect() {
        // The flag is set before cancel, so isConnected already reads false while the socket is
        // torn down. Nothing in this class clears it.
        dropped = true
        socket.cancel()
    }

    // Hangs up one media call with VERTO_BYE. The base dialog sets every use flag to the string
    // "false". Map plus then lets the per-type map override: VIDEO turns useVideo to "true",
    // SCREEN_SHARE turns screenShare to "true", and any other type keeps both false. Each branch
    // also adds destination_number and remote_caller_id_number, which the base lacks.
    override fun stopMedia(mediaType: StreamType, callId: String) {
        val dialogParams = JsonObject(JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("useVideo", "false"),
            JsonBuilders.stringEntry("screenShare", "false"),
            JsonBuilders.stringEntry("useMic", "false"),
            JsonBuilders.stringEntry("useSpeak", "none"),
            JsonBuilders.stringEntry("useCamera", "any"),
            JsonBuilders.stringEntry("tag", ClientConfig.tagValue),
            JsonBuilders.stringEntry("localTag",null),
            JsonBuilders.stringEntry("login", "anonymous"),
            JsonBuilders.stringEntry("callID", callId),
            JsonBuilders.stringEntry("caller_id_name", sessionInfo.user.displayName),
            JsonBuilders.stringEntry("caller_id_number", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("outgoingBandwidth", "default"),
            JsonBuilders.stringEntry("incomingBandwidth", "default"),
            JsonBuilders.stringEntry("remote_caller_id_name", "Outbound Call")
        ) + (when (mediaType) {
                StreamType.VIDEO->JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("useVideo", "true"),
                    JsonBuilders.stringEntry("destination_number", sessionInfo.sessionParams.videoNumber),
                    JsonBuilders.stringEntry("remote_caller_id_number", sessionInfo.sessionParams.videoNumber)
                )
                StreamType.SCREEN_SHARE-> JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("screenShare", "true"),
                    JsonBuilders.stringEntry("destination_number", sessionInfo.sessionParams.screenShareNumber),
                    JsonBuilders.stringEntry("remote_caller_id_number", sessionInfo.sessionParams.screenShareNumber)
                )
                else-> JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("destination_number", sessionInfo.sessionParams.defaultNumber),
                    JsonBuilders.stringEntry("remote_caller_id_number", sessionInfo.sessionParams.defaultNumber)
                )
            }))

        // mute and vmute are always "true" in the hang-up, whatever the current media state.
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.VERTO_BYE, requestId,
            JsonBuilders.jsonObjectOf(
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("sessid", sessionId),
                    "dialogParams" to dialogParams,
                    JsonBuilders.stringEntry("mute", "true"),
                    JsonBuilders.stringEntry("vmute", "true")
                )
            ))
    }

    // Asks the server to end the target client's screen share. from is this client's sessionParams
    // id, not the token's fromClientId.
    override fun terminateScreenShare(toClientId: String) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION, requestId,
            JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("zcon", "true"),
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                    JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                    JsonBuilders.stringEntry("to", toClientId),
                    JsonBuilders.stringEntry("action", "SS_TERMINATE")
                )
            ))

    }

    // Written straight to the socket with zcon as a boolean. The sender id is whatever the caller
    // passes, not read from sessionInfo.
    override fun sendLayoutChange(fromId: String, layoutMode: SignalingConstants.Layout) {

        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("from",fromId),
            JsonBuilders.stringEntry("layout",layoutMode.key),
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_VIDEO_LAYOUT_CHANGE, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // enable only picks the method: ZCON_CONTROLS when true, MC_ACTION when false. The payload is
    // the same either way, with the new name under the key "Overridename".
    override fun renameParticipant(enable:Boolean,toClientId: String,newName: String) {
        val requestId = nextRequestId()
        RequestSender.send(this, if (enable) SignalingConstants.Method.ZCON_CONTROLS else SignalingConstants.Method.MC_ACTION, requestId,
            JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("zcon", "true"),
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("action", "CHANGE_DISPLAY_NAME"),
                    JsonBuilders.stringEntry("Overridename",newName),
                    JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                    JsonBuilders.stringEntry("to", toClientId),
                    JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode)
                )
            ))
    }

    // The action and feature id both come from the LockAction value. The message is addressed to
    // "*", and the caller supplies from.
    override fun sendMeetingState(idOfPresenter: String, meetingState: SignalingConstants.LockAction) {

        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("from",idOfPresenter),
            JsonBuilders.stringEntry("to","*"),
            JsonBuilders.stringEntry("action",meetingState.action),
            JsonBuilders.stringEntry("feature_id",meetingState.featureId),
            JsonBuilders.stringEntry("meeting_id",sessionInfo.meetingName)
        )
        val req = buildRequest(SignalingConstants.Method.MC_ACTION, requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Roles are compared as exact, case-sensitive strings. Tracing the codes: presenter to
    // participant sends from "4", to "6"; cohost to participant sends from "3", to "2"; presenter
    // to cohost sends from "4", to "7". Any role other than presenter sends from "3".
    override fun requestUnmute(fromId: String,toId: String,fromRole: String,toRole: String, type:String) {

        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("protocol","REQUEST_UNMUTE"),
            JsonBuilders.stringEntry("from", if (fromRole == "presenter") "4" else "3"),
            JsonBuilders.stringEntry("to",
                if (fromRole == "presenter" && toRole == "participant")
                    "6" else if (fromRole == "cohost" && toRole == "participant") "2" else "7"
            ), /* from PRESENTER to PARTICIPANT - 6, from COHOST to PARTICIPANT - 2 */
            "CLIENT" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("from",fromId),
                JsonBuilders.stringEntry("to",toId),
                JsonBuilders.stringEntry("protocol","REQUEST_UNMUTE")
            ),
            "server" to JsonBuilders.jsonObjectOf(
                "ivr" to if (type == "PHONE") JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("file", "host_unmute_phone"),
                    JsonBuilders.stringEntry("type", "PHONE")
                ) else JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("file", ""),
                    JsonBuilders.stringEntry("type", "")
                ),
                "settings" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("honor","0"),
                    JsonBuilders.stringEntry("name", "ALLOW_PARTICIPANTS_TO_A_UNMUTE")
                )
            ),
        )

        RequestSender.send(this, SignalingConstants.Method.ZCON_FORWARD, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type","ANDROID"),
            "params" to params))
    }
    // Phone variant of requestUnmute. The to code is fixed at "9", the client block's to is an
    // empty object, and the ivr block always names the phone prompt. The client block key is lower
    // case here, while requestUnmute writes "CLIENT".
    override fun requestUnmutePhone(fromId: String, fromRole: String) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("protocol","REQUEST_UNMUTE"),
            JsonBuilders.stringEntry("from", if (fromRole == "presenter") "4" else "3"),
            JsonBuilders.stringEntry("to","9"),
            "client" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("from",fromId),
                "to" to JsonBuilders.jsonObjectOf(),
                JsonBuilders.stringEntry("protocol","REQUEST_UNMUTE")
            ),
            "server" to JsonBuilders.jsonObjectOf(
                "ivr" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("file", "host_unmute_phone"),
                    JsonBuilders.stringEntry("type", "PHONE")
                ),
                "settings" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("honor","0"),
                    JsonBuilders.stringEntry("name", "ALLOW_PARTICIPANTS_TO_A_UNMUTE")
                )
            ),
        )

        RequestSender.send(this, SignalingConstants.Method.ZCON_FORWARD, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type","ANDROID"),
            "params" to params))
    }

    override fun sendKnockResult(
        idOfPresenter: String,
        state: SignalingConstants.ResponseAction,
        knockIds: List<String>
    ) {

        val requestId = nextRequestId()
        // Each id becomes its own object. The ids "a" and "b" give
        // [{"knock_id":"a"},{"knock_id":"b"}], and an empty list sends [].
        val knockIdArray = buildJsonArray {
            for (id in knockIds)
            {
                val knockData = JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("knock_id",id)
                )
                add(knockData)
            }
        }

        // This value already holds the outer "params" key, so it goes to buildRequest as is.
        // participant_info is the two-character string "{}", not an object.
        val params = JsonBuilders.jsonObjectOf(
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                JsonBuilders.stringEntry("from", idOfPresenter),
                "knockId" to knockIdArray,
                JsonBuilders.stringEntry("participant_info","{}"),
                JsonBuilders.stringEntry("result",state.action),
                JsonBuilders.stringEntry("type","result")
            )
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_KNOCK, requestId, params)

        socket.send(req.toString())

    }

    // client_id and type are always present. Each attendee flag is added only when it is non-null.
    override fun sendAttendeeState(attendeeState:AttendeeState, presenterClientId: String) {
        val fields = mutableListOf(
            JsonBuilders.stringEntry("client_id" ,sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("type" ,ClientConfig.clientType),
        )

        // For example, isAudioMuted true with the other two null sends only client_id, type, and
        // AUDIO's api name set to MUTE's api name.
        attendeeState.isAudioMuted?.let {
            fields += JsonBuilders.stringEntry(StreamType.AUDIO.apiName, if (it) MuteAction.MUTE.apiName else MuteAction.UNMUTE.apiName)
        }
        attendeeState.isVideoMuted?.let {
            fields += JsonBuilders.stringEntry(StreamType.VIDEO.apiName, if (it) MuteAction.MUTE.apiName else MuteAction.UNMUTE.apiName)
        }
        attendeeState.isRaiseHand?.let {
            fields += JsonBuilders.stringEntry("raise_hand", if (it) "true" else "false")
        }

        val requestId = nextRequestId()
        // The attendees map is built from the fields list with toMap. If two entries had the same
        // key, the later one would win.
        RequestSender.send(this, SignalingConstants.Method.ATTENDEE_STATE, requestId,
            JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("zcon", "true"),
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                    JsonBuilders.stringEntry("from", presenterClientId),
                    JsonBuilders.stringEntry("src", "CLIENT"),
                    "attendees" to JsonObject(fields.toMap())
                )
            ))
    }

    // from is the token's fromClientId, not sessionParams.clientId.
    override fun switchToVideoConference() {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_PROPERTY, requestId, JsonBuilders.jsonObjectOf(
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                JsonBuilders.stringEntry("from", sessionInfo.tokenParams.fromClientId),
                "property" to JsonBuilders.jsonObjectOf(JsonBuilders.stringEntry("SWITCH_TO_VIDEO_CONFERENCING", "ENABLE"))
            )
        ))
    }

    // Sent straight on the socket, with custom_msg as a hand-written JSON string.
    // sendScreenShareInfo sends the same fields through RequestSender and then also reports a
    // bitrate.
    override fun startScreenShare() {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("state", "connected"),
            JsonBuilders.stringEntry("type", "info"),
            JsonBuilders.stringEntry("custom_msg", "{\"screenType\":\"window\"}")
        )
        val req = buildRequest(SignalingConstants.Method.SCREENSHARE_PERMISSION_METHOD, requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
        socket.send(req.toString())
    }

    override fun setAttendeeCanScreenShare(enable: Boolean, terminate: Boolean) {
        // ATTENDEE_CAN_SS is always sent. TERMINATE is added as a boolean only when terminate is
        // true, and the list is spread into the property object.
        val properties = mutableListOf<Pair<String, JsonElement>>(
            JsonBuilders.stringEntry("ATTENDEE_CAN_SS", if (enable) "ENABLE" else "DISABLE")
        )
        if (terminate) {
            properties.add(JsonBuilders.booleanEntry("TERMINATE", true))
        }
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_PROPERTY, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                "property" to JsonBuilders.jsonObjectOf(*properties.toTypedArray())
            )
        ))
    }

    // forAll sends the target "**" and ignores participantClientId. muteAll, by contrast,
    // addresses "*".
    override fun lowerHand(participantClientId: String, forAll: Boolean) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("action", "LOWER_HAND"),
                JsonBuilders.stringEntry("type", "MOBILE_APP"),
                JsonBuilders.stringEntry("from", sessionInfo.tokenParams.fromClientId),
                JsonBuilders.stringEntry("to", if (forAll) "**" else participantClientId),
                JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode)
            )
        ))
    }

    // One MC_ACTION for everyone. mute true sends A_MUTE and false sends A_UNMUTE, from the
    // token's client id.
    override fun muteAll(mute: Boolean) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION, requestId,
            JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("zcon", "true"),
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("action", if (mute) "A_MUTE" else "A_UNMUTE"),
                    JsonBuilders.stringEntry("from", sessionInfo.tokenParams.fromClientId),
                    JsonBuilders.stringEntry("to", "*"),
                    JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode)
                )
            ))
    }

    // recordingType may be null and is passed through to stringEntry as is. Every other value,
    // including the uuid, is a fixed literal.
    override fun startRecording(recordingType : String?) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.SS_RECORD_METHOD, requestId,
            JsonBuilders.jsonObjectOf(
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("conference_code", sessionInfo.sessionParams.conferenceCode),
                    JsonBuilders.stringEntry("record_method",recordingType),
                    JsonBuilders.stringEntry("recording_reconnect", "false"),
                    JsonBuilders.stringEntry("protocol","MEDIA_RECORD"),
                    JsonBuilders.stringEntry("channel_type","av"),
                    JsonBuilders.stringEntry("uuid","Example-meeting-record-start")
                )
            ))
    }


    override fun showPollResult(pollId: String, show: Boolean) {
        val requestId = nextRequestId()
        // A WEBINAR session uses the webinar panel method, and any other session type uses the
        // meeting panel method. The payload is the same for both.
        RequestSender.send(this, if (sessionInfo.meetingDetails.sessionType == SessionType.WEBINAR) SignalingConstants.Method.WEBINAR_PANEL_PROTOCOL else SignalingConstants.Method.MEETING_PANEL_PROTOCOL, requestId,
            JsonBuilders.jsonObjectOf(
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("type", if (show) "POLL_RESULT_EVERYONE_SHOW" else "POLL_RESULT_EVERYONE_HIDE"),
                    JsonBuilders.stringEntry("to", "public"),
                    JsonBuilders.stringEntry("message", JsonBuilders.jsonObjectOf(
                        JsonBuilders.stringEntry("id", pollId)
                    ).toString()),
                    JsonBuilders.stringEntry("zcon", "true")
                )
            ))

    }


    // Writes the text exactly as given, with no id, no wrapping and no check of the send result.
    override fun sendRaw(json: String) {
        socket.send(json)
    }

    // Start or stop differs only by the action value. The request id is drawn inline from the
    // counter.
    override fun setTranscript(enableState : Boolean) {
        RequestSender.send(this, SignalingConstants.Method.ZCON_TRANSCRIPT, nextRequestId(),
            JsonBuilders.jsonObjectOf(
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("protocol", "rev_transcript"),
                    JsonBuilders.stringEntry("action", if (enableState) "start" else "stop")
                )
            ))

    }

    override fun reportBitrate(mediaType: StreamType,bitrate: Int) {
        val requestId = nextRequestId()
        // Only VIDEO and AUDIO have their own labels. SCREEN_SHARE and any other type are sent as
        // "SS".
        val mediaTypeValue = when(mediaType)
        {
            StreamType.VIDEO->"Video"
            StreamType.AUDIO->"Audio"
            else->"SS"
        }
        // The integer division truncates: 1024000 becomes "1024", 1500 becomes "1", and anything
        // under 1000 becomes "0".
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("client_id", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("current_bitrate", (bitrate/1000).toString()),
            JsonBuilders.stringEntry("media_type", mediaTypeValue),
            JsonBuilders.stringEntry("type", "bit_rate_change"),
            JsonBuilders.stringEntry("SRC", "CLIENT")
        )
        val req = buildRequest(SignalingConstants.Method.UPLOAD_REMB_STATE, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // The count is sent as the caller's string, unparsed, with zcon inside params.
    override fun sendVideoCount(videoCount: String){
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("videoCount",videoCount),
            JsonBuilders.stringEntry("zcon","true")
        )
        val req = buildRequest(SignalingConstants.Method.ZCON_PPP_VIDEO_COUNT, requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Sends a single ATTENDEE_CAN_A_UNMUTE property through MC_PROPERTY, set to ENABLE or DISABLE.
    override fun setAttendeeCanUnmute(enable: Boolean) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("conf_code",sessionInfo.sessionParams.conferenceCode),
            JsonBuilders.stringEntry("from",sessionInfo.sessionParams.clientId),
            "property" to JsonBuilders.jsonObjectOf(JsonBuilders.stringEntry("ATTENDEE_CAN_A_UNMUTE",
                if (enable) "ENABLE" else "DISABLE"))
        )
        RequestSender.send(this,SignalingConstants.Method.MC_PROPERTY,requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon","true"),
            "params" to params
        ))
    }

    // The message text goes out to "public" unchanged, under the webinar panel method.
    override fun sendWebinarChat(message: String) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type","WBNR_CHAT"),
            JsonBuilders.stringEntry("to","public"),
            JsonBuilders.stringEntry("message",message)
        )
        RequestSender.send(this,SignalingConstants.Method.WEBINAR_PANEL_PROTOCOL,requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon","true"),
            "params" to params
        ))
    }

    // Sends a VERTO_INVITE straight on the socket and returns the id it used. The only other
    // senders here that return something are sendPing, with the send result, and closeSocket, with
    // the close result. For the "V" key, sourceSSRC is the first token after the first FID group
    // line. "a=ssrc-group:FID 1111 2222" splits to " 1111 2222", then to ["", "1111", "2222"],
    // giving "1111". An SDP without that line throws IndexOutOfBounds. Other types send "123".
    override fun sendMediaInvite(mediaType: StreamType, mediaStatus: MediaStatus, sdp: String, syncId : String?): Int {
        // destination_number and remote_caller_id_number are picked by the same rule: VIDEO uses
        // videoNumber, SCREEN_SHARE uses screenShareNumber, and anything else uses defaultNumber.
        val dialogParams = JsonObject(JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("useVideo",mediaStatus.isLocalVideoEnabled),
            JsonBuilders.booleanEntry("screenShare",mediaType == StreamType.SCREEN_SHARE),
            JsonBuilders.stringEntry("useMic","default"),
            JsonBuilders.stringEntry("useSpeak","any"),
            JsonBuilders.stringEntry("tag",ClientConfig.tagValue),
            JsonBuilders.stringEntry("login",ClientConfig.loginValue),
            JsonBuilders.stringEntry("destination_number", when (mediaType) {StreamType.VIDEO -> sessionInfo.sessionParams.videoNumber
                StreamType.SCREEN_SHARE-> sessionInfo.sessionParams.screenShareNumber
                else-> sessionInfo.sessionParams.defaultNumber
            }),
            JsonBuilders.stringEntry("caller_id_name", sessionInfo.user.displayName),
            JsonBuilders.stringEntry("caller_id_number", sessionInfo.sessionParams.clientId),
            JsonBuilders.stringEntry("outgoingBandwidth", "default"),
            JsonBuilders.stringEntry("incomingBandwidth", "default"),
            JsonBuilders.stringEntry("callID", mediaStatus.callId),
            JsonBuilders.stringEntry("remote_caller_id_name", "Outbound Call"),
            JsonBuilders.stringEntry("remote_caller_id_number", when (mediaType) {
                StreamType.VIDEO -> sessionInfo.sessionParams.videoNumber
                StreamType.SCREEN_SHARE-> sessionInfo.sessionParams.screenShareNumber
                else-> sessionInfo.sessionParams.defaultNumber
            }),
            JsonBuilders.stringEntry("reconnect", mediaStatus.isReconnect.toString())
        ) + when (mediaType)
        {
            StreamType.SCREEN_SHARE->
                JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("media_type",mediaType.keyU),
                    JsonBuilders.stringEntry("mediaType", mediaType.keyU),
                    JsonBuilders.stringEntry("mediaVariant", mediaType.keyU),
                    JsonBuilders.stringEntry("mode", mediaType.keyU),
                    JsonBuilders.stringEntry("useMic","none"),
                    JsonBuilders.stringEntry("useSpeak","none"),
                    JsonBuilders.booleanEntry("useCamera",false),
                    JsonBuilders.stringEntry("RES_STATUS","true"),
                    JsonBuilders.stringEntry("enableScreenQuality","1"),
                    JsonBuilders.stringEntry("video_height", mediaStatus.screenShareResolution!!.second.toString()),
                    JsonBuilders.stringEntry("video_width", mediaStatus.screenShareResolution.first.toString()),
                    "videoParams" to JsonBuilders.jsonObjectOf(
                        JsonBuilders.numberEntry("vertoBestFrameRate",5),
                        JsonBuilders.numberEntry("minFrameRate",1),
                        JsonBuilders.stringEntry("chromeMediaSource","desktop")
                    )
                )
            else -> JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("media_type",mediaType.keyU),
                JsonBuilders.stringEntry("mediaType",mediaType.apiName),
                JsonBuilders.stringEntry("mediaVariant",mediaType.apiName)
            )
        })

        // Video takes the SSRC from the first FID group in the SDP.
        val sourceSsrc = if (mediaType.keyU == "V") sdp.split("a=ssrc-group:FID")[1].split(" ")[1] else "123"
        val requestId = nextRequestId()
        // mute and vmute come from the mediaStatus argument, not from sessionInfo.user.
        var inviteParams = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("mute", (!mediaStatus.isMicEnabled).toString()),
            JsonBuilders.stringEntry("vmute", (!mediaStatus.isLocalVideoEnabled).toString()),
            JsonBuilders.stringEntry("sourceSSRC", sourceSsrc),
            JsonBuilders.stringEntry("sdp", sdp),
            JsonBuilders.stringEntry("sessid", sessionId),
            "dialogParams" to dialogParams
        )
        // syncID is added only when a value is given. Map plus appends it after dialogParams.
        if (syncId != null)
        {
            inviteParams = JsonObject(inviteParams + JsonBuilders.stringEntry("syncID",syncId))
        }
        val inviteRequest = buildRequest(SignalingConstants.Method.VERTO_INVITE, requestId, JsonBuilders.jsonObjectOf(
            "params" to inviteParams
        ))

        socket.send(inviteRequest.toString())
        return requestId
    }

    // Only value changes with enable. The bitrates, video_state and ws_reconnect are fixed
    // strings.
    override fun setRembUse(enable: Boolean) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("value",if (enable) "TRUE" else "FALSE"),
            JsonBuilders.stringEntry("audio_bitrate", "40"),
            JsonBuilders.stringEntry("video_bitrate", "512"),
            JsonBuilders.stringEntry("video_state", "mute"),
            JsonBuilders.stringEntry("ss_bitrate", "2048"),
            JsonBuilders.stringEntry("conserve_ss_bw", "1024"),
            JsonBuilders.stringEntry("ws_reconnect", "false")
        )
        val req = buildRequest(SignalingConstants.Method.SET_REMB_USE, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.booleanEntry("zcon", true),
            "params" to params
        ))
        socket.send(req.toString())
    }

    // Differs from kickOut in that from is the token's fromClientId and zcon "true" is sent at the
    // top level. kickOut takes from as an argument and sends no zcon.
    override fun kickParticipant(participantClientId: String) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION,requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to
                JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("action", "KICK_OUT"),
                    JsonBuilders.stringEntry("meeting_id", sessionInfo.meetingName),
                    JsonBuilders.stringEntry("feature_id","300"),
                    JsonBuilders.stringEntry("from", sessionInfo.tokenParams.fromClientId),
                    JsonBuilders.stringEntry("to", participantClientId),
                    JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode)
                )
        ))
    }

    // Same KICK_OUT action as kickParticipant, with the sender id supplied by the caller.
    override fun kickOut(presenterClientId: String, participantClientId: String) {
        val requestId = nextRequestId()
        RequestSender.send(this,SignalingConstants.Method.MC_ACTION,requestId,
            JsonBuilders.jsonObjectOf(
                "params" to
                    JsonBuilders.jsonObjectOf(
                        JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode),
                        JsonBuilders.stringEntry("from", presenterClientId),
                        JsonBuilders.stringEntry("to", participantClientId),
                        JsonBuilders.stringEntry("action", "KICK_OUT"),
                        JsonBuilders.stringEntry("meeting_id", sessionInfo.meetingName),
                        JsonBuilders.stringEntry("feature_id", "300")
                    )
            ))
    }

    // Role requests go as the other moderation actions do (mc_action in this conference); the action names are
    // the requests' own, as no reply in the tree names them.
    override fun changeRole(fromId: String, fromRole: String) =
        sendRoleAction("CHANGE_ROLE", fromId, JsonBuilders.stringEntry("role", fromRole))

    // from is this client's sessionParams id, and the target goes under "to". changeRole instead
    // puts the role under "role" and sends no "to".
    override fun promote(toClientId: String) =
        sendRoleAction("PROMOTE", sessionInfo.sessionParams.clientId, JsonBuilders.stringEntry("to", toClientId))

    // The target pair sits between from and conf_code. Each call uses up one request id, drawn
    // inline.
    private fun sendRoleAction(action: String, fromId: String, target: Pair<String, JsonElement>) {
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("action", action),
                JsonBuilders.stringEntry("from", fromId),
                target,
                JsonBuilders.stringEntry("conf_code", sessionInfo.sessionParams.conferenceCode)
            )
        ))
    }

    // A new featureId is generated on every call, so repeated requests are separate. A response is
    // expected to echo it through sendScreenShareResponse's featureId.
    override fun requestScreenSharePermission(name: String) {
        RequestSender.send(this, SignalingConstants.Method.SCREENSHARE_PERMISSION_METHOD, nextRequestId(), JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("type", "request"),
                JsonBuilders.stringEntry("action", "1"),
                JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                JsonBuilders.stringEntry("requesterName", name),
                JsonBuilders.stringEntry("featureId", IdGenerator.generateId())
            )
        ))

    }

    // The JSON-RPC id is msgId as given, not a counter value, so no request number is used up.
    // isAllow true sends code "20", and false sends "40".
    override fun sendScreenShareResponse(
        msgId: String,
        requesterId: String,
        featureId: String,
        isAllow: Boolean
    ) {

        val jsonRpcRequest = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("action", "1"),
                JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                JsonBuilders.stringEntry("to", requesterId),
                JsonBuilders.stringEntry("featureId", featureId),
                JsonBuilders.stringEntry("type", "response"),
                JsonBuilders.stringEntry("code", if (isAllow) "20" else "40")
            )
        )
        // Goes out through sendRaw, which means a direct socket write.
        sendRaw(buildRequest(SignalingConstants.Method.SCREENSHARE_PERMISSION_METHOD, msgId, jsonRpcRequest).toString())
    }

    // from is the lowercase "client". The reactions object uses the emoji code as its key and the
    // count as a number, so a code with count 3 sends {code:3}.
    override fun sendEmoji(emojiCode : String,count : Int) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("from", "CLIENT".lowercase()),
            JsonBuilders.stringEntry("stream_id", sessionInfo.sessionParams.clientId),
            "reactions" to JsonBuilders.jsonObjectOf(
                JsonBuilders.numberEntry(emojiCode,count)
            )
        )
        RequestSender.send(this, SignalingConstants.Method.ZCON_LIVE_EMOJI, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to params
        ))
    }
    // This is the one place that hands the JsonObject itself to socket.sendMessage instead of
    // sending its string form.
    override fun sendEditMeetingTitle() {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("type", "persistent"),
            JsonBuilders.stringEntry("message", "TitleEdit"),
            JsonBuilders.stringEntry("zcon", "true"),
            JsonBuilders.stringEntry("recipient", "*"),
            JsonBuilders.stringEntry("protocol", "EDIT_MEETING")
        )
        val request = buildRequest(SignalingConstants.Method.ZCON_EVENT, requestId, JsonBuilders.jsonObjectOf(
            "params" to params
        ))
        socket.sendMessage(request)
    }
    // zcon "true" appears both at the top level and inside params.
    override fun sendChat(message: String) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.ZCON_MESSAGE, requestId,
            JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("zcon", "true"),
                "params" to JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("type", "CHAT"),
                    JsonBuilders.stringEntry("message", message),
                    JsonBuilders.stringEntry("zcon", "true"),
                    JsonBuilders.stringEntry("recipient","*")
                )
            ))
    }

    // A true flag picks the first action of each pair: AUDIO true sends A_UNMUTE and false A_MUTE,
    // VIDEO true sends V_UNMUTE, HAND_RISE true sends RAISE_HAND. Any other source returns before
    // nextRequestId, so nothing is sent and no id is used.
    override fun setMediaMute(mediaType: SignalingConstants.MediaSource2, mute: Boolean) {

        val base = mapOf(
            JsonBuilders.stringEntry("type", ClientConfig.clientType),
            JsonBuilders.stringEntry("from", getClientId(false))
        )
        val params = when(mediaType)
        {
            SignalingConstants.MediaSource2.AUDIO ->
                base + JsonBuilders.stringEntry("action", if (mute) "A_UNMUTE" else "A_MUTE")
            // Only the video branch adds origin USER_ACTION.
            SignalingConstants.MediaSource2.VIDEO ->
                base + JsonBuilders.stringEntry("action", if (mute) "V_UNMUTE" else "V_MUTE") + JsonBuilders.stringEntry("origin", "USER_ACTION")
            SignalingConstants.MediaSource2.HAND_RISE ->
                base + JsonBuilders.stringEntry("action", if (mute) "RAISE_HAND" else "LOWER_HAND")
            else -> {return}
        }

        // The params map becomes an object, and zcon is a boolean placed after it.
        RequestSender.send(this, SignalingConstants.Method.ZCON_CONTROLS, nextRequestId(), JsonBuilders.jsonObjectOf(
            "params" to JsonObject(params),
            JsonBuilders.booleanEntry("zcon", true)
        ))
    }


    // Uses two request ids: one for this info message and one inside reportBitrate. The bitrate
    // call sends media_type "SS" with current_bitrate "1024".
    override fun sendScreenShareInfo() {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.SCREENSHARE_PERMISSION_METHOD, requestId, JsonBuilders.jsonObjectOf(
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("from", sessionInfo.sessionParams.clientId),
                JsonBuilders.stringEntry("state", "connected"),
                JsonBuilders.stringEntry("type", "info"),
                JsonBuilders.stringEntry("custom_msg", JsonBuilders.jsonObjectOf(
                    JsonBuilders.stringEntry("screenType","window")
                ).toString())
            ))
        )

        reportBitrate(StreamType.SCREEN_SHARE, 1024000)
    }


    // Screen-share hang-up sent straight on the socket under VERTO_BYE. It differs from stopMedia:
    // useVideo and screenShare are real booleans set true, the tag is the literal "android", the
    // type is ss_stop, and there are no mute or vmute flags.
    override fun stopScreenShare(screenShareCallId: String) {
        val requestId = nextRequestId()
        val params = JsonBuilders.jsonObjectOf(
            "dialogParams" to JsonBuilders.jsonObjectOf(
                JsonBuilders.booleanEntry("useVideo",true),
                JsonBuilders.booleanEntry("screenShare",true),
                JsonBuilders.stringEntry("useMic","none"),
                JsonBuilders.stringEntry("useSpeak","none"),
                JsonBuilders.booleanEntry("useCamera",false),
                JsonBuilders.stringEntry("tag","android"),
                JsonBuilders.stringEntry("localTag",null),
                JsonBuilders.stringEntry("login","anonymous"),
                "videoParams" to JsonBuilders.jsonObjectOf(),
                JsonBuilders.stringEntry("destination_number",sessionInfo.sessionParams.screenShareNumber),
                JsonBuilders.stringEntry("caller_id_name",sessionInfo.user.displayName),
                JsonBuilders.stringEntry("caller_id_number",sessionInfo.sessionParams.clientId),
                JsonBuilders.stringEntry("outgoingBandwidth","default"),
                JsonBuilders.stringEntry("incomingBandwidth","default"),
                JsonBuilders.stringEntry("callID",screenShareCallId),
                JsonBuilders.stringEntry("remote_caller_id_name","Outbound Call"),
                JsonBuilders.stringEntry("remote_caller_id_number",sessionInfo.sessionParams.screenShareNumber)
            ),
            JsonBuilders.stringEntry("sessid",sessionId),
            JsonBuilders.stringEntry("type","ss_stop")
        )
        val innerParams = JsonBuilders.jsonObjectOf("params" to params)
        socket.send(buildRequest(SignalingConstants.Method.VERTO_BYE,requestId,innerParams).toString())
    }

    // Mutes or unmutes one participant with the same action names as muteAll, addressed to that
    // participant's id.
    override fun setParticipantMute(participantClientId: String, mute: Boolean) {
        val requestId = nextRequestId()
        RequestSender.send(this, SignalingConstants.Method.MC_ACTION, requestId, JsonBuilders.jsonObjectOf(
            JsonBuilders.stringEntry("zcon", "true"),
            "params" to JsonBuilders.jsonObjectOf(
                JsonBuilders.stringEntry("action", if (mute) "A_MUTE" else "A_UNMUTE"),
                JsonBuilders.stringEntry("from", sessionInfo.tokenParams.fromClientId),
                JsonBuilders.stringEntry("to", participantClientId),
                JsonBuilders.stringEntry("conf_code",  sessionInfo.sessionParams.conferenceCode)
            )
        ))
    }

    // Starts the recurring ping task; stopPing cancels it.
    override fun startPing() {
        pingTask.start()
    }

    // Set only by a successful closeSocket and never cleared in this class.
    private var closeInitiated = false
    // Set by disconnect and reconnect and never cleared in this class.
    private var dropped = false

    // With false nothing happens. With true it sends the login through resume.
    override fun start(sendLogin: Boolean) {
        if (sendLogin) resume()
    }

    // Reads only the two flags, not the socket. It returns true before any login has been sent, as
    // long as neither close nor disconnect has run.
    override fun isConnected(): Boolean = !closeInitiated && !dropped

    override fun isCloseInitiated(): Boolean = closeInitiated

    // Delegates to disconnect, so afterwards dropped is true and isConnected returns false.
    override fun reconnect() = disconnect()

    // Logs in with the user's current audio and video statuses and includeRtcp false. A non-viewer
    // therefore identifies with sessionParams.clientId.
    override fun resume() = login(sessionInfo.user.audioStatus, sessionInfo.user.videoStatus, false)

    // Cancels the ping task started by startPing.
    override fun stopPing(){
        pingTask.cancel()
    }

}
