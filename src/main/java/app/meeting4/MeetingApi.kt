/*
 * Wraps the RTC server's REST endpoints as one suspend call each, and all of them go through send.
 * send builds the URL from the base URL, the visitor or member root and a path, adds the non-null
 * query parameters and, when a body map is given, encodes it through toJson into a JSON string.
 * post and get add the conference/{conferenceId}/{action} prefix, so most endpoints differ only in
 * their action and the keys of their map. One lazily built HttpClient fixes timeouts, default
 * headers and header-level logging for every request. Responses come back undecoded, so each
 * caller checks the status and parses the body.
 */
package app.meeting4

import app.meeting3.LayoutMode
import app.meeting3.StreamType
import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement

/**
 * The RTC server's REST API, as the request coroutines call it through [MeetingsRepository.api]: each
 * call sends one request and hands back the raw HttpResponse, which the caller decodes (success body,
 * or ErrorResponse) and logs under "RTCPMeetingsResponse". Paths sit under the base URL's
 * `_wmsrtc/v2/` (`_wmsrtc/visitor/v2/` for a visitor), as the MEX validate call's do; a conference's
 * actions under `conference/{conferenceId}/{action}`, named as the callers' logs name them. Every
 * request carries the client access token and the app's access key, which the log hides.
 */
class MeetingApi(
    private val baseUrl: String,
    private val userAgent: String,
    private val appAccessKey: String?,
    private val isVisitor: Boolean,
    private val accessToken: () -> String?,
) {

    /**
     * Built on the first request rather than at construction, so a MeetingApi that never sends
     * creates no client. Every later call reuses this one instance and its plugins.
     */
    private val client: HttpClient by lazy {
        HttpClient {
            // The same 30 s limit bounds the whole request, the connection setup and each gap
            // between socket packets. Whichever expires first fails the call with a timeout
            // exception, which send does not catch, so it reaches the caller of the API method.
            install(HttpTimeout) {
                requestTimeoutMillis = TIMEOUT
                connectTimeoutMillis = TIMEOUT
                socketTimeoutMillis = TIMEOUT
            }
            // DefaultRequest applies this block to each request, so accessToken is called again
            // every time and a renewed token is picked up without rebuilding the client.
            install(DefaultRequest) {
                header(HttpHeaders.Accept, "application/json")
                header(HttpHeaders.UserAgent, userAgent)
                // When accessToken or appAccessKey yields null, the header is left out instead of
                // being sent empty.
                accessToken()?.let { header("x-client-access-token", it) }
                appAccessKey?.let { header("x-rtcp-access-key", it) }
            }
            // HEADERS logs each request and response line with its headers but no body, so SDP
            // offers, answers and candidate lists never appear in the log.
            install(Logging) {
                logger = HttpClientLogger
                level = LogLevel.HEADERS
                // Requests whose query carries securityToken (fetchConference's) are left out of
                // the log entirely, since the token would otherwise show in the logged URL.
                filter { request -> !request.url.parameters.contains("securityToken") }
                // Only these two header names are logged with masked values; every other header is
                // logged as sent.
                sanitizeHeader { it == "x-client-access-token" || it == "x-rtcp-access-key" }
            }
        }
    }

    /** Sends [method] to [path] under the API root with the query [query] and, when given, the JSON [body]. */
    private suspend fun send(
        method: HttpMethod,
        path: String,
        body: Map<String, Any?>? = null,
        query: Map<String, Any?> = emptyMap(),
    ): HttpResponse = client.request {
        // send serves every verb: get passes only a query, post only a body map, and
        // deleteConference a DELETE with a query.
        this.method = method
        // With path conference/c1/leave, a visitor's request goes to
        // {baseUrl}/_wmsrtc/visitor/v2/conference/c1/leave and a member's to
        // {baseUrl}/_wmsrtc/v2/conference/c1/leave.
        url("$baseUrl/${if (isVisitor) "_wmsrtc/visitor" else "_wmsrtc"}/v2/$path")
        // Null values are dropped, so a null messageTime in deleteConference sends no messageTime
        // parameter at all; other values are added in their string form.
        query.forEach { (name, value) -> if (value != null) parameter(name, value) }
        // A null body means no body and no Content-Type. post always passes a map, which is empty
        // by default, so a post with nothing to send still carries the body {}.
        if (body != null) {
            contentType(ContentType.Application.Json)
            // The map is first turned into a JsonElement tree and then written with the shared
            // MeetingApiUtils.json configuration, so no serializer for Map<String, Any?> is
            // needed.
            setBody(MeetingApiUtils.json.encodeToString(JsonElement.serializer(), toJson(body)))
        }
    }

    /**
     * Every conference action posts its map as the JSON body to
     * conference/{conferenceId}/{action}.
     */
    private suspend fun post(conferenceId: String?, action: String, body: Map<String, Any?> = emptyMap()) =
        send(HttpMethod.Post, "conference/$conferenceId/$action", body)

    /**
     * GET actions send their arguments only as query parameters, never as a body.
     */
    private suspend fun get(conferenceId: String?, action: String, query: Map<String, Any?> = emptyMap()) =
        send(HttpMethod.Get, "conference/$conferenceId/$action", query = query)

    suspend fun getIpDetails(conferenceId: String, userId: String) = get(conferenceId, "ipdetails", mapOf("userId" to userId))

    /**
     * A null sessionId, stageId or messageTime is sent as JSON null inside the body, unlike a null
     * query parameter, which send drops.
     */
    suspend fun uploadProfileImage(conferenceId: String?, sessionId: String?, stageId: String?, messageTime: Long?) =
        post(conferenceId, "profileimage", mapOf("sessionId" to sessionId, "stageId" to stageId, "messageTime" to messageTime))

    suspend fun validateParticipant(conferenceId: String, token: String, userId: String, participantId: String) =
        post(conferenceId, "clienttoken", mapOf("token" to token, "userId" to userId, "participantId" to participantId))

    suspend fun fetchConference(conferenceId: String, securityToken: String) =
        get(conferenceId, "details", mapOf("securityToken" to securityToken))

    suspend fun getParticipantsDetails(conferenceId: String) = get(conferenceId, "participants")

    /**
     * Same endpoint as getParticipantsDetails, narrowed to one page: pageNumber "2" and pageSize
     * "20" give GET …/conference/{conferenceId}/participants?page=2&size=20.
     */
    suspend fun updateScreenInfo(conferenceId: String, pageNumber: String, pageSize: String) =
        get(conferenceId, "participants", mapOf("page" to pageNumber, "size" to pageSize))

    suspend fun ixvaLor(conferenceId: String) = get(conferenceId, "phoneaudio")

    /**
     * The value passed as timeoutMillis is sent under the key messageTime.
     */
    suspend fun leaveConference(conferenceId: String, sessionKey: String, userToken: String, timeoutMillis: Long?) =
        post(conferenceId, "leave", mapOf("sessionKey" to sessionKey, "userToken" to userToken, "messageTime" to timeoutMillis))

    /**
     * Unlike the other conference calls, this DELETE targets conference/{conferenceId} itself,
     * with no action segment, and sends messageTime as a query parameter instead of in a body.
     */
    suspend fun deleteConference(conferenceId: String, messageTime: Long?) =
        send(HttpMethod.Delete, "conference/$conferenceId", query = mapOf("messageTime" to messageTime))

    suspend fun endConference(conferenceId: String, messageTime: Long?) =
        post(conferenceId, "stopscreenshare", mapOf("messageTime" to messageTime))

    /**
     * mediaSpec goes as its enum name; a null mediaSpec, sdpOffer or sessionId is sent as JSON
     * null rather than omitted.
     */
    suspend fun sendOffer(
        conferenceId: String, mediaSpec: StreamType?, sdpOffer: String?, sessionId: String?,
        audioEnabled: Boolean, videoEnabled: Boolean, timeoutMs: Long?,
    ) = post(conferenceId, "offer", mapOf(
        "streamType" to mediaSpec?.name, "sdp" to sdpOffer, "sessionId" to sessionId,
        "audio" to audioEnabled, "video" to videoEnabled, "messageTime" to timeoutMs,
    ))

    suspend fun sendAnswer(conferenceId: String, streamType: StreamType, sdpAnswer: String, sessionId: String, simulcast: Boolean, messageTime: Long?) =
        post(conferenceId, "answer", mapOf(
            "streamType" to streamType.name, "sdp" to sdpAnswer, "sessionId" to sessionId,
            "simulcast" to simulcast, "messageTime" to messageTime,
        ))

    suspend fun screenShareAnswer(conferenceId: String, sdp: String, userId: String, downStreamId: String, screenShare: Boolean, messageTime: Long?) =
        post(conferenceId, "screenshare/answer", mapOf(
            "sdp" to sdp, "userId" to userId, "downStreamId" to downStreamId,
            "screenShare" to screenShare, "messageTime" to messageTime,
        ))

    /**
     * candidates is a List, so toJson turns it into a JSON array and encodes each IceCandidate2
     * with its own serializer.
     */
    suspend fun sendIceCandidate(
        conferenceId: String, streamType: StreamType, candidates: List<IceCandidate2>,
        endOfCandidates: Boolean, reconnection: Boolean, messageTime: Long?,
    ) = post(conferenceId, "icecandidates", mapOf(
        "streamType" to streamType.name, "candidates" to candidates, "endOfCandidates" to endOfCandidates,
        "reconnection" to reconnection, "messageTime" to messageTime,
    ))

    /** Another member's screen share's ICE candidates (its user id, as screenShareAnswer names it), sent as sendIceCandidate's. */
    suspend fun sendScreenShareIceCandidates(
        conferenceId: String, userId: String, candidates: List<IceCandidate2>,
        endOfCandidates: Boolean, reconnection: Boolean, messageTime: Long?,
    ) = post(conferenceId, "screenshare/icecandidates", mapOf(
        "userId" to userId, "candidates" to candidates, "endOfCandidates" to endOfCandidates,
        "reconnection" to reconnection, "messageTime" to messageTime,
    ))

    suspend fun reconnectPeer(conferenceId: String, userId: String, deviceId: String, requestTimeStamp: Long?) =
        post(conferenceId, "screenshare/reconnection", mapOf("userId" to userId, "deviceId" to deviceId, "messageTime" to requestTimeStamp))

    /** The share's start with the screen upstream's offer (shareModeSync hands the SDP and its candidate), sent as sendOffer's. */
    suspend fun startScreenShareDetailed(
        meetingId: String, sdp: String, sessionId: String, width: String, height: String,
        startTime: Long?, name: String?, replace: Boolean,
    ) = post(meetingId, "screenshare/start", mapOf(
        "sdp" to sdp, "sessionId" to sessionId, "width" to width, "height" to height,
        "messageTime" to startTime, "name" to name, "replace" to replace,
    ))

    suspend fun endPeerScreenShare(conferenceId: String, sessionId: String) =
        post(conferenceId, "screenshare/end", mapOf("sessionId" to sessionId))

    suspend fun enableVideo(conferenceId: String, messageTime: Long?) = post(conferenceId, "video/enable", mapOf("messageTime" to messageTime))

    suspend fun muteVideo(conferenceId: String, messageTime: Long?) = post(conferenceId, "video/disable", mapOf("messageTime" to messageTime))

    suspend fun updateAudioConnectionStatus(conferenceId: String, isECSPreferred: Boolean, messageTime: Long?) =
        post(conferenceId, "avstatus", mapOf("ecsPreferred" to isECSPreferred, "messageTime" to messageTime))

    suspend fun updateDownstreamStatus(conferenceId: String, enabled: Boolean, messageTime: Long?) =
        post(conferenceId, "incomingvideo", mapOf("enabled" to enabled, "messageTime" to messageTime))

    /**
     * The value passed as roomId fills the conferenceId slot of the path, and maxBitrate is sent
     * as a JSON number.
     */
    suspend fun setUpstreamMaxBitrate(roomId: String, maxBitrate: Int) =
        post(roomId, "upstream/maxbitrate", mapOf("maxBitrate" to maxBitrate))

    suspend fun acknowledgeBandwidthLayout(conferenceId: String, attempt: Int, token: String) =
        post(conferenceId, "bandwidth/acknowledgement", mapOf("attempt" to attempt, "token" to token))

    /**
     * The map's plus puts layout last, replacing any layout key already in parameters with
     * layoutMode's name.
     */
    suspend fun mexAcknowledgement(conferenceId: String, layoutMode: LayoutMode, parameters: Map<String, Any?>) =
        post(conferenceId, "mex/acknowledgement", parameters + ("layout" to layoutMode.name))

    /**
     * A null permissions map is sent as JSON null; otherwise it becomes a nested JSON object of
     * string values.
     */
    suspend fun updateMediaPermissions(conferenceId: String, userId: String, permissions: Map<String, String>?) =
        post(conferenceId, "mediapermission", mapOf("userId" to userId, "permissions" to permissions))

    suspend fun mutePeer(confId: String, resourceId: String, mute: Boolean, askUnmute: Boolean, timestamp: Long?) =
        post(confId, "mute", mapOf("userId" to resourceId, "mute" to mute, "askUnmute" to askUnmute, "messageTime" to timestamp))

    /**
     * The value passed as requestId is sent as messageTime, and participantIds as the userIds
     * array.
     */
    suspend fun mutePeers(meetingId: String, mute: Boolean, participantIds: List<String>, askBeforeUnmute: Boolean, requestId: Long?) =
        post(meetingId, "muteall", mapOf(
            "mute" to mute, "userIds" to participantIds, "askUnmute" to askBeforeUnmute, "messageTime" to requestId,
        ))

    suspend fun setUnmuteRestriction(conferenceId: String, restrict: Boolean, userIds: List<String>, messageTime: Long?) =
        post(conferenceId, "restrictunmute", mapOf("restrict" to restrict, "userIds" to userIds, "messageTime" to messageTime))

    suspend fun kickOutPeer(conferenceId: String, userId: String) = post(conferenceId, "kickout", mapOf("userId" to userId))

    suspend fun assignHost(conferenceId: String, userId: String, token: String) =
        post(conferenceId, "assignhost", mapOf("userId" to userId, "token" to token))

    suspend fun makeCohost(conferenceId: String, userId: String) = post(conferenceId, "cohost", mapOf("userId" to userId))

    suspend fun removeCoHost(conferenceId: String, userId: String) = post(conferenceId, "cohost/remove", mapOf("userId" to userId))

    suspend fun approveJoin(conferenceId: String, userId: String) = post(conferenceId, "joinrequest/approve", mapOf("userId" to userId))

    suspend fun approveAll(conferenceId: String, userIds: List<String>) =
        post(conferenceId, "joinrequest/approveall", mapOf("userIds" to userIds))

    suspend fun rejectJoin(conferenceId: String, userId: String) = post(conferenceId, "joinrequest/reject", mapOf("userId" to userId))

    suspend fun rejectAll(conferenceId: String, userIds: List<String>) =
        post(conferenceId, "joinrequest/rejectall", mapOf("userIds" to userIds))

    suspend fun raiseSpeakerRequest(conferenceId: String, speakerId: String) =
        post(conferenceId, "speakrequest", mapOf("userId" to speakerId))

    suspend fun dropSpeakerRequest(conferenceId: String) = post(conferenceId, "speakrequest/cancel")

    suspend fun denySpeakerRequest(conferenceId: String, userId: String) =
        post(conferenceId, "speakrequest/reject", mapOf("userId" to userId))

    suspend fun requestShare(conferenceId: String, contentType: String) =
        post(conferenceId, "sharerequest", mapOf("contentType" to contentType))

    suspend fun rejectShare(conferenceId: String, userId: String, contentType: String) =
        post(conferenceId, "sharerequest/reject", mapOf("userId" to userId, "contentType" to contentType))

    suspend fun ringPeerDirect(conferenceId: String, userId: String) = post(conferenceId, "ring", mapOf("userId" to userId))

    suspend fun ringPeer(conferenceId: String, userId: String) = post(conferenceId, "ring/cancel", mapOf("userId" to userId))

    suspend fun cancelRing(conferenceId: String) = post(conferenceId, "ringall")

    suspend fun retryConnection(conferenceId: String) = post(conferenceId, "retry")

    suspend fun updateGlobalPin(conferenceId: String, userIds: List<String>) =
        post(conferenceId, "globalpin", mapOf("userIds" to userIds))

    suspend fun updateHandRaise(conferenceId: String, userId: String) =
        post(conferenceId, "globalpin/add", mapOf("userId" to userId))

    suspend fun setPeerGlobalPin(conferenceId: String, userId: String) =
        post(conferenceId, "globalpin/remove", mapOf("userId" to userId))

    suspend fun spotlightConference(conferenceId: String, messageTime: Long?) =
        post(conferenceId, "spotlight/disable", mapOf("messageTime" to messageTime))

    suspend fun setSpotlightRestriction(conferenceId: String, showOthers: Boolean, messageTime: Long?) =
        post(conferenceId, "spotlight/visibility", mapOf("showOtherSpeakers" to showOthers, "messageTime" to messageTime))

    /**
     * reaction becomes the whole body: its keys are the top-level JSON fields, with no wrapping
     * object.
     */
    suspend fun sendReactions(conferenceId: String, reaction: Map<String, Any>) = post(conferenceId, "reactions", reaction)

    /**
     * logs is already a JsonElement, so toJson nests it unchanged under the key logs.
     */
    suspend fun sendClientLogs(conferenceId: String, logs: JsonElement) = post(conferenceId, "clientlogs", mapOf("logs" to logs))

    /**
     * The one call outside conference/{conferenceId}: it posts straight to transcript/start under
     * the API root, with locale and handleToken in the body.
     */
    suspend fun startLiveTranscription(locale: String, handleToken: String) =
        send(HttpMethod.Post, "transcript/start", mapOf("locale" to locale, "handleToken" to handleToken))

    suspend fun stopLiveTranscription(conferenceId: String) = post(conferenceId, "transcript/stop")

    /** A conference action that no dedicated call above covers (the controller's requests), posted as the others. */
    suspend fun conferenceAction(conferenceId: String, action: String, body: Map<String, Any?> = emptyMap()) =
        post(conferenceId, action, body)

    private companion object {
        // In milliseconds, used for all three HttpTimeout limits.
        const val TIMEOUT = 30_000L

        /** A request body's value as JSON: maps, lists, JSON and @Serializable values (ICE candidates) as they are. */
        fun toJson(value: Any?): JsonElement = when (value) {
            // The branches are tried in order, so an existing JsonElement is kept as is, and
            // values of no listed type fall through to their toString as a JSON string. Map keys
            // also use toString. For example, mapOf("audio" to true, "userIds" to listOf("a"),
            // "streamType" to null) encodes as {"audio":true,"userIds":["a"],"streamType":null}.
            null -> JsonNull
            is JsonElement -> value
            is String -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toJson(item) })
            is Iterable<*> -> JsonArray(value.map { toJson(it) })
            is IceCandidate2 -> MeetingApiUtils.json.encodeToJsonElement(value)
            is Enum<*> -> JsonPrimitive(value.name)
            else -> JsonPrimitive(value.toString())
        }
    }
}
