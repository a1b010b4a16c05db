/*
 * STAND-IN for the meeting service (the REST API under the user's meeting base URL), which cannot be had here.
 * A small working replacement on the JDK's HTTP server: it listens on 127.0.0.1 only and keeps in memory the
 * meetings it is sent. It serves the endpoints that the app's own request code names (app.device.MeetingApi,
 * app.meeting.api.MeetingUrls, app.util3.MeetingApiUtils; with or without "/meeting", v0 or v1) and answers in
 * the shape that the app's parsers read (com.zoho.meeting.data.ScheduleResponse, MeetingList,
 * ScheduledParticipantsResponse, MeetingDetails, PasswordValidation, the knock status and the user settings that
 * MeetingApiUtils and utils.MeetingDetailsFetcher read; errors as app.network3.ServerError reads them).
 * Schedule, list, edit, cancel (the schedule form, the home's list); the organisation's members searched by e-mail (member.json,
 * the schedule form's host and co-host pickers; addMember puts one here, as its admin's adding is not over this API); user settings; a meeting's details by
 * key, knock status, password check, conference id, participant (and presenter) token (a guest's with a
 * WMS guest access token) and its media parameters (join); an instant meeting, or a scheduled one started, through session.json, and left or ended there
 * (DELETE); the signed-in user's
 * organisation (userinfo.json, the launcher: one given to each caller), a meeting's status for the auto-join poll (sessionStatus)
 * and a meeting's chat with the caller made its guest under the name it joined with (cliqAction.json),
 * and a knock the host lets in (admit);
 * a webinar's join details, a registrant's webinar token, a session's feedback and a report of abuse (kept with the meeting);
 * and the meeting's signaling socket (socketHost/{meetingKey}/{version}/{path}, app.network.WebSocketClient): a login
 * to a started meeting joins its room (logged in, the room's event list, the others told), pings are answered, a
 * logout leaves it and the host's end closes it for the others; a client's in-session events go to the others in its room
 * (a lock or unlock, kept as the meeting's; its own audio or video on or off; property changes; panel messages such as the webinar chat; reactions); a
 * knock on a locked meeting is shown to its organisers there, whose knock result lets it in or turns it away; an
 * organiser's kick-out logs the client out. The app is pointed at it by the system property meeting.baseUrl (read in
 * auth.MeetingDomainResolver: every meeting key's server and the user's default server), or by its own hook for
 * the user's server, ChatServiceProvider.setBaseUrl(server.baseUrl). Run alone: MeetingServerKt [port].
 * The same routes are served over HTTPS too (httpsBaseUrl), for the chat's requests, which open only HTTPS
 * connections: its certificate, for 127.0.0.1, is self-signed and made by the JDK's keytool when the first stand-in
 * starts; sslContext trusts it, for a test to install as a device would have a test certificate installed. The
 * chat's guest send (guestapi/v2/chats/{chat}/message) keeps each message with its chat and its guest, a
 * guest's file upload (guestapi/v2/chats/{chat}/files, multipart) keeps the file's name, type and size as a message,
 * and the chat's transcript (guestapi/v2/chats/{chat}/transcript) gives them back as a page. A webinar's Q&A as
 * MeetingApiUtils asks it (question.json: the list, a question sent, one question by id) is kept with its meeting
 * and the occurrence (instanceId) its details give every webinar.
 * An attendee's WMS socket is named by its join notification (notification/join.json: its token and the WMS session);
 * given the WMS stand-in, a question sent goes to the webinar's other attendees' sockets as the QA frame the app reads
 * (QUESTION_RAISED_ATTENDEE with the question kept), and a message or file sent to a meeting's chat goes to the chat's
 * other guests' sockets (a meeting's socket named by its join notification too) as the chat's message frame.
 * A webinar's people (participantDetails: its presenter and the holders of its tokens) are listed to a token holder.
 * A webinar's co-organiser joins with the digest of the link its organiser sent (coorganizer.json); the organiser's adding
 * of one is not over this API, so addCoOrganizer puts one here and gives the digest; any other digest is refused.
 * The organiser's change of a webinar's setting (changeSetting: the organiser's side is in no file of the app) is kept
 * with the webinar and, given the WMS stand-in, sent to its attendees' sockets as the SETTING frame the app reads.
 * A session's handouts (v1 session/{key}/handout: the list, the organiser's view, rename, delete, share,
 * revoke, bulk delete; a handout's file, open) and an organisation's recordings (recordingList.json: a page, delete, the download
 * links with the share option each keeps; its media at its play URL, a small WAV made here) as app.meetings.network.MeetingsNetworkApi
 * sends them and network.parsers reads them; a file's upload and a recording's capture are not over this API, so addHandout
 * and addRecording put them here, as the host's upload and the media server's recording would. The user details answer
 * unpaid: only upgrade, a test's call standing for the organisation buying a plan, makes an organisation paid.
 * A meeting's polls (listpolls, one poll, its results, the host's publish or hide, the members' pollresponse answers)
 * are kept with their meeting key; the host's creation of a poll is not over this API, so addPoll puts one here.
 * The RTC server's conference calls (app.meeting4.MeetingApi: _wmsrtc[/visitor]/v2/conference/{id}/{action}, the
 * conference being the started meeting under the key) are answered from the same state: the caller is the participant
 * its client access token was issued for; its offer joins it (a locked meeting's waiting room first), leave, the host's
 * and co-hosts' admits, removals, mutes and role changes, the host's end change the members, which the participants
 * call lists as ConferenceAclEntry reads them; given the WMS stand-in, a knock (a join into the waiting room) and its
 * admit or refusal are pushed to the joined host and co-hosts (HANDLE_JOIN_REQUEST, their waiting list) and to the
 * knocker (its room/join answered with it waiting); the host's
 * recording start or stop marks the meeting recording (its details' isRecording) and, given the WMS stand-in, is pushed
 * to the joined members' WMS sessions; the media and relay actions are acknowledged. Given the WMS stand-in, av/param and the RTC credentials (rtcp/wrtcp) name it as wmsMobileDomain, and a
 * member's join (start, offer, room/join) and its leave or kick-out are pushed to the conference's other joined members
 * (HANDLE_USER_IN, HANDLE_USER_OUT), and the host's co-host change to its joined members (HANDLE_MODIFIED_CO_HOSTS),
 * an admin's mute or ask to unmute of a member or a member's own mute or unmute (HANDLE_AV_STATUS) or of all (HANDLE_MUTE_ALL_STATUS),
 * a member's rename and own camera's on or off (its refreshed HANDLE_USER_IN),
 * a member's hand raised (speakrequest) or lowered (its cancel, an admin's reject) as the meeting's RAISE_HAND/LOWER_HAND frame,
 * and the server stands in for the media server too: an upstream's SDP offer is answered over WMS (the same m-lines,
 * reversed), the start's callback offers the audio and the video, the join's the video (mediaOffer), a share the others its screen (relayScreen), and a data channel's messages go to the other members' channels (a
 * picked reaction as the sender's reaction; the channel is the WebRTC stand-in's JavaDataChannel, taken by its offer), and
 * each member's channel is told its stage (the others with their camera on, on the video offer's stage streams) and the
 * speakers (the members whose audio is up and unmuted) as they change (mediaMessages).
 * A meeting's live stream (com.zoho.rtcp_player's LiveStreamingPlayerApiService, over HTTPS as its client requires):
 * the service's move of a member to it (switchToLiveStream: the ZVP_TO_HLS frame, given the WMS stand-in) issues the
 * member a viewer id and stream token, as does a webinar's stream for an attendee who asks for it (RtmpHls, while the
 * organiser streams it: streamWebinar); getclienttoken spends that token for a client access token and names the WMS
 * stand-in as the stream's socket host; verifyuser gives the viewer its stream session id (and a stateless auth), the
 * session its playlist requests (wsrtcp/master, then the media playlist it names) carry.
 */
package meetingserver

import app.chatapi.ChatRequests.ChatType
import app.chatapi.MessageType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.WebSocketServer
import app.net.ControlPacket
import app.text2.decode
import app.text2.encode
import org.webrtc.JavaDataChannel
import java.net.InetAddress
import java.nio.ByteBuffer
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.nio.channels.ServerSocketChannel
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class MeetingServer(port: Int = 0, private val wms: WmsServer? = null) : AutoCloseable {
    /** A request as a handler sees it: the path's groups, the query and the JSON body sent; guest is the chat guest's id (x-cliq-guid). */
    class Call(val path: List<String>, val query: Map<String, String>, val body: JsonObject?, val caller: String? = null, val guest: String? = null,
               val clientToken: String? = null)

    class Failure(val code: Int, message: String) : Exception(message)

    private class Route(val method: String, val path: Regex, val handle: (Call) -> Any)

    /** A reply that is no JSON: its text (or bytes), content type and headers (the live stream's session id, its playlists). */
    private class Text(val text: String, val type: String, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray = text.toByteArray())

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** The same routes over HTTPS, on a port of its own, with the self-signed certificate for 127.0.0.1. */
    private val httpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(serverContext)
    }

    /** Meeting key -> the session as sent, with what the server adds (key, links). */
    private val sessions = LinkedHashMap<String, JsonObject>()
    private var lastKey = 1000000000L

    /** zuid -> the user's settings as last sent. */
    private val settings = HashMap<String, JsonObject>()
    /** Participant token -> (meeting key, email) it was issued for. */
    private val tokens = HashMap<String, Pair<String, String>>()
    /** Client OTP (rtcp credentials) -> the conference and the user it was issued for; spent by the clienttoken validation. */
    private val otps = HashMap<String, Pair<String, String>>()
    private var otpCount = 0
    /** Meeting key -> the knocks on its locked meeting, knockId -> name. */
    private val knocks = HashMap<String, MutableMap<String, String>>()
    /** Caller (the Authorization header sent) -> its organisation: the one its schedule and settings calls named, else the one userInfo gave it. */
    private val organisations = HashMap<String, String>()
    private var lastOrganisation = 60000000L
    /** Meeting key and room ("" for the meeting itself) -> its chat: the public chat and, for a webinar, the organisers'. */
    private val chats = HashMap<Pair<String, String>, JsonObject>()
    /** Chat id -> caller token -> the guest that token was made in that chat. */
    private val guests = HashMap<String, MutableMap<String, JsonObject>>()
    /** Participant token -> the name its holder joined with (the session API's join). */
    private val joinedNames = HashMap<String, String>()
    /** Meeting key and caller -> the name of its join that named no token, for the caller's next participant token there. */
    private val joining = HashMap<Pair<String, String?>, String>()
    /** The knockIds the host has let in. */
    private val admitted = HashSet<String>()
    /** The knockIds the host has turned away. */
    private val rejected = HashSet<String>()
    /** Chat id -> the messages sent to it, in the order received. */
    private val messages = HashMap<String, JsonArray>()
    /** Meeting key -> its handouts, handoutId -> the handout as GetHandoutListNetworkResponse lists it. */
    private val handouts = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** Organisation -> its recordings, recordingId -> the recording as GetRecordingListNetworkResponse lists it. */
    private val recordings = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** The organisations on a paid plan: only upgrade puts one here (buying is not over this API); the others answer unpaid. */
    private val paid = HashSet<String>()
    /** Meeting key -> participant token -> the WMS session (sid) its attendee's socket opened (join notification). */
    private val attendeeSockets = HashMap<String, LinkedHashMap<String, String>>()
    /** Meeting key -> its co-organisers the organiser added, digest -> {email, name}. */
    private val coOrganizers = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** Meeting key -> the webinar's settings as its organiser last changed them, settingName -> settingValue. */
    private val webinarSettings = HashMap<String, LinkedHashMap<String, Boolean>>()
    /** Conference id (the meeting key, av/param's conference_code) -> user id -> the member as ConferenceAclEntry reads it. */
    private val members = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** The members' data-channel connections, by the ICE user fragment their offer named: the conference and member. */
    private val channels = HashMap<String, Pair<String, String>>()
    /** What each channel (ICE user fragment, message field) was last told by mediaMessages, and when. */
    private val told = HashMap<String, Pair<String, Long>>()
    /** The media server's clock: its media messages to the members' channels, each TICK ms. */
    private val clock = Executors.newSingleThreadScheduledExecutor { Thread(it, "media-server").apply { isDaemon = true } }.apply {
        scheduleWithFixedDelay({ runCatching { synchronized(sessions) { mediaMessages() } } }, TICK, TICK, TimeUnit.MILLISECONDS)
    }
    /** The reactions relayed over the data channels: their conference, member and emoji name. */
    private val reactions = mutableListOf<Triple<String, String, String>>()
    /** Organisation -> its members, id -> the member as network.parsers.OrganizationMemberResponse reads it. */
    private val orgMembers = HashMap<String, LinkedHashMap<String, JsonObject>>()
    /** Conference key -> its live stream's viewers, viewer id -> {name, lstoken, clientaccesstoken, sid, stateless, start}. */
    private val streams = HashMap<String, LinkedHashMap<String, JsonObject>>()
    private val streamedWebinars = HashSet<String>()

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    val httpsBaseUrl: String get() = "https://127.0.0.1:${httpsServer.address.port}"

    /** Trusts this stand-in's certificate (and only it). */
    val sslContext: SSLContext get() = clientContext

    /** One handler per endpoint. */
    private val routes = listOf(
        Route("POST", SESSIONS, ::schedule),
        Route("GET", SESSIONS, ::list),
        Route("GET", SESSION, ::details),
        Route("PUT", SESSION, ::edit),
        Route("DELETE", SESSION, ::cancel),
        Route("GET", PARTICIPANTS, ::participants),
        Route("GET", MEMBERS, ::memberSearch),
        Route("GET", USER_SETTINGS, ::userSettings),
        Route("PUT", SETTING, ::updateSettings),
        Route("GET", DETAILS, ::meetingDetails),
        Route("GET", KNOCK_STATUS, ::knockStatus),
        Route("GET", VALIDATE_PWD, ::validatePassword),
        Route("POST", SESSION_START, ::startSession),
        Route("GET", GET_CONF, ::conference),
        Route("POST", PARTICIPANT_TOKEN, ::participantToken),
        Route("GET", PRESENTER_TOKEN, ::presenterToken),
        Route("GET", AV_PARAM, ::mediaParams),
        Route("GET", Regex("/material/([^/]+)\\.pdf")) { materialFile(it.path[1]) },
        Route("GET", USER_INFO, ::userInfo),
        Route("GET", SESSION_STATUS, ::sessionStatus),
        Route("GET", CLIQ_ACTION, ::chatParams),
        Route("DELETE", SESSION_START, ::leaveSession),
        Route("PUT", SESSION_START, ::joinSession),
        Route("GET", JOIN_DETAILS) { reply(stored(it.path[1])) },
        Route("POST", SESSION_FEEDBACK, ::feedback),
        Route("POST", REPORT_ABUSE, ::reportAbuse),
        Route("POST", WEBINAR_TOKEN, ::webinarToken),
        Route("POST", CO_ORGANIZER, ::coOrganizerToken),
        Route("GET", PARTICIPANT_DETAILS, ::participantDetails),
        Route("POST", CHAT_MESSAGE, ::chatMessage),
        Route("POST", CHAT_FILES, ::chatFile),
        Route("GET", CHAT_TRANSCRIPT, ::transcript),
        Route("GET", QUESTIONS, ::questions),
        Route("POST", QUESTIONS, ::askQuestion),
        Route("POST", JOIN_NOTIFICATION, ::joinNotification),
        Route("GET", HANDOUTS, ::handoutList),
        Route("PUT", HANDOUT, ::renameHandout),
        Route("DELETE", HANDOUT) { call -> JsonObject().apply { add("handout", handoutsOf(call).remove(call.path[3]) ?: throw Failure(404, "No handout ${call.path[3]}")) } },
        Route("POST", HANDOUT, ::handoutAction),
        Route("GET", HANDOUT_OPEN, ::handoutFile),
        Route("GET", RECORDINGS, ::recordingList),
        Route("PUT", RECORDINGS, ::recordingLinks),
        Route("GET", Regex("/recording/([^/]+)/play"), ::recordingMedia),
        Route("DELETE", RECORDING) { call -> JsonObject().apply { add("recording", recordings[call.path[1]]?.remove(call.path[2]) ?: throw Failure(404, "No recording ${call.path[2]}")) } },
        Route("GET", RTCP_CREDENTIALS, ::rtcpCredentials),
        Route("GET", RTC_CONFERENCE, ::conferenceQuery),
        Route("POST", RTC_CONFERENCE, ::conferenceAction),
        Route("DELETE", RTC_CONFERENCE, ::endConference),
        Route("POST", WHITEBOARD_ACTION, ::whiteboardPermission),
        Route("GET", QUESTION) { call -> JsonObject().apply { add("question", asked(call).firstOrNull { it.asJsonObject["questionId"].asString == call.path[2] } ?: throw Failure(404, "No question ${call.path[2]}")) } },
        Route("GET", POLLS) { call -> pollReply(call.caller, pollsOf(call.path[1])) },
        Route("GET", POLL) { call -> pollReply(call.caller, listOf(poll(call.path[2]))) },
        Route("GET", POLL_RESULTS) { call -> pollReply(call.caller, listOf(poll(call.path[2]))).apply { add("pollResult", pollResult(call.path[2])) } },
        Route("PUT", SESSION_POLL, ::publishPoll),
        Route("POST", POLL_RESPONSE) { answerPoll(it, change = false) },
        Route("PUT", POLL_RESPONSE) { answerPoll(it, change = true) },
        Route("GET", RTMP_HLS, ::webinarStream),
        Route("GET", STREAM_CLIENT_TOKEN, ::streamClientToken),
        Route("GET", STREAM_VERIFY_USER, ::verifyViewer),
        Route("GET", STREAM_MASTER) { call -> playlist(call, viewerOf(call)) },
        Route("GET", STREAM_MEDIA) { call -> playlist(call, viewerOf(call)) },
    )

    init {
        for (listener in listOf(server, httpsServer)) {
            listener.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
            listener.start()
        }
    }

    override fun close() { clock.shutdownNow(); whiteboard.close(); server.stop(0); httpsServer.stop(0); socketServer.stop(); channels.keys.forEach { JavaDataChannel.connect(it, null) } }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        var code = 200
        val reply = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.path.matches(path) }
                ?: throw Failure(404, "No such endpoint: ${exchange.requestMethod} $path")
            val sent = exchange.requestBody.readBytes()
            val text = sent.decodeToString()
            val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
            val form = type.startsWith("application/x-www-form-urlencoded")
            val body = if (text.isBlank()) null else if (form) formBody(text)
                else if (type.startsWith("multipart/form-data")) multipartBody(sent, type.substringAfter("boundary=")) else JsonParser.parseString(text).asJsonObject
            val caller = exchange.requestHeaders.getFirst("Authorization")
            val guest = exchange.requestHeaders.getFirst("x-cliq-guid")
            val clientToken = exchange.requestHeaders.getFirst("x-client-access-token")
            synchronized(sessions) { route.handle(Call(route.path.matchEntire(path)!!.groupValues, query(exchange), body, caller, guest, clientToken)) }
        } catch (e: Exception) {
            code = (e as? Failure)?.code ?: 400
            // The RTC server's errors are flat, as app.meeting4.ErrorResponse reads them.
            if (path.startsWith("/_wmsrtc")) JsonObject().apply { addProperty("error", ERRORS[code] ?: "BAD_REQUEST"); addProperty("message", e.message); addProperty("code", code) }
            else JsonObject().apply { add("error", JsonObject().apply { addProperty("code", code); addProperty("message", e.message) }) }
        }
        val bytes = (reply as? Text)?.bytes ?: reply.toString().toByteArray()
        (reply as? Text)?.headers?.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.responseHeaders.add("Content-Type", (reply as? Text)?.type ?: "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(exchange: HttpExchange): Map<String, String> = pairs(exchange.requestURI.rawQuery ?: "")

    private fun pairs(text: String): Map<String, String> = text.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }

    /** A form body (the feedback's) as an object of its fields. */
    private fun formBody(text: String) = JsonObject().apply { pairs(text).forEach { (name, value) -> addProperty(name, value) } }

    /** A multipart body (the chat's file upload) as an object of its fields; a file part as {fName, content, size}. */
    private fun multipartBody(sent: ByteArray, boundary: String) = JsonObject().apply {
        for (part in String(sent, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1)) {
            val headers = part.substringBefore("\r\n\r\n")
            val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"?([^\"\r\n]*)").find(headers)?.groupValues?.get(1)?.let { URLDecoder.decode(it, "UTF-8") }
            if (fileName == null) addProperty(name, String(content.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8))
            else add(name, JsonObject().apply {
                addProperty("fName", fileName)
                addProperty("content", URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream")
                addProperty("size", content.length)
            })
        }
    }

    private fun sent(call: Call): JsonObject {
        val body = call.body ?: throw Failure(400, "No session sent")
        return body.getAsJsonObject("session") ?: body
    }

    private fun stored(key: String) = sessions[key] ?: throw Failure(404, "No meeting $key")

    private fun reply(session: JsonObject) = JsonObject().apply { add("session", session) }

    /** Whether the meeting was started or ended here (a schedule's own numeric status is not that). */
    private fun runStatus(session: JsonObject) = session.get("status")?.asString?.takeIf { it == "STARTED" || it == "ENDED" }

    /**
     * A new meeting from the session sent (its null fields left out): a fresh key, its join and start links, the organisation it
     * is held in; a webinar, its occurrence (instanceId: the key's first), under which its questions are kept.
     */
    private fun schedule(call: Call): JsonObject {
        val session = sent(call).deepCopy()
        session.entrySet().filter { it.value.isJsonNull }.map { it.key }.forEach(session::remove)
        if (!session.has("zsoid")) session.addProperty("zsoid", call.path[1])
        call.caller?.let { organisations[it] = call.path[1] }
        val key = (++lastKey).toString()
        session.addProperty("meetingKey", key)
        session.addProperty("meetingkey", key)
        session.addProperty("joinLink", "$baseUrl/$key")
        session.addProperty("startLink", "$baseUrl/start/$key")
        if (session.get("type")?.asString.equals("webinar", true) && !session.has("instanceId")) session.addProperty("instanceId", "$key-1")
        if (!session.has("startTimeMillisec")) startFromText(session)
        sessions[key] = session
        return reply(session)
    }

    /** A start sent as text (the app's schedule form: "MMM dd, yyyy hh:mm a" in the meeting's time zone) kept as its startTimeMillisec. */
    private fun startFromText(session: JsonObject) {
        val text = session.get("startTime")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        val zone = session.get("timezone")?.asString?.let { runCatching { java.time.ZoneId.of(it) }.getOrNull() } ?: java.time.ZoneId.systemDefault()
        runCatching { java.time.LocalDateTime.parse(text, java.time.format.DateTimeFormatter.ofPattern("MMM dd, yyyy hh:mm a", Locale.ENGLISH)) }
            .onSuccess { session.addProperty("startTimeMillisec", it.atZone(zone).toInstant().toEpochMilli()) }
    }

    /** The fields sent replace the meeting's; the key and links stay. */
    private fun edit(call: Call): JsonObject {
        val session = stored(call.path[2])
        for ((name, value) in sent(call).entrySet()) {
            if (name != "meetingKey" && name != "meetingkey" && !value.isJsonNull) session.add(name, value.deepCopy())
        }
        if (sent(call).has("startTime")) startFromText(session)
        return reply(session)
    }

    private fun cancel(call: Call): JsonObject = reply(sessions.remove(call.path[2]) ?: stored(call.path[2]))

    /**
     * The meeting as sent, with the fields MeetingDetailsResponse needs that the schedule did not send: its
     * event id (the key), start and end from startTimeMillisec and duration (ms), whether it is past, its
     * recordings here, no phone conference.
     */
    private fun details(call: Call): JsonObject {
        val session = stored(call.path[2]).deepCopy()
        val start = session.get("startTimeMillisec")?.asLong ?: 0L
        val end = start + (session.get("duration")?.asString?.toLongOrNull() ?: 0L)
        fun default(name: String, value: Any) { if (session.get(name)?.isJsonNull != false) session.add(name, if (value is JsonElement) value else JsonPrimitive(value.toString())) }
        default("eventId", session.get("meetingKey").asString)
        for (name in listOf("pwd", "encryptPwd", "agenda", "startLink", "timezone", "duration")) default(name, "")
        default("startTime", start.toString())
        default("endTime", end.toString())
        session.addProperty("startTimeMillisec", start)
        session.get("presenter")?.asString?.toLongOrNull()?.let { session.addProperty("presenter", it) } ?: session.addProperty("presenter", 0L)
        session.addProperty("isPastSession", end in 1 until System.currentTimeMillis())
        default("recordings", JsonArray())
        default("audioConference", JsonObject())
        // The co-hosts sent ({"email", "name"}) as MeetingDetailsResponse reads them.
        default("coHosts", session.get("coHost") ?: JsonArray())
        return reply(session)
    }

    /**
     * A page of the meetings as list entries: index counts from 1, count defaults to 20; listtype past
     * keeps the meetings whose start has gone by, any other the rest.
     */
    private fun list(call: Call): JsonObject {
        val now = System.currentTimeMillis()
        val past = call.query["listtype"] == "past"
        val entries = JsonArray()
        sessions.values.filter { (it.get("startTimeMillisec")?.asLong ?: Long.MAX_VALUE) < now == past }
            .drop(maxOf((call.query["index"]?.toInt() ?: 1) - 1, 0))
            .take(call.query["count"]?.toInt() ?: 20)
            .forEach { session ->
                entries.add(JsonObject().apply {
                    for (name in LIST_FIELDS) session.get(name)?.let { add(name, it) }
                    session.get("presenter")?.let { add("presenterZuid", it) }
                    session.get("presenter_email")?.let { add("presenterEmail", it) }
                    // network.parsers.Session's fields too, as MeetingsNetworkApi.getMeetingList reads the same list.
                    val start = session.get("startTimeMillisec")?.asLong ?: 0L
                    val presenter = session.get("presenter")?.asString?.toLongOrNull() ?: 0L
                    addProperty("meetingKey", session.get("meetingKey").asString); addProperty("presenter", presenter)
                    // A meeting another user hosts is the asking user's invitation (ListModelPojo.type).
                    if (call.query["zuid"]?.let { it != presenter.toString() } == true) addProperty("type", "participant")
                    addProperty("creatorZuid", presenter.toString()); addProperty("departmentId", 0L); addProperty("departmentName", "")
                    addProperty("pwd", session.get("password")?.asString ?: ""); addProperty("encryptPwd", ""); addProperty("offset", "")
                    addProperty("startTime", start.toString()); addProperty("endTime", (start + (session.get("duration")?.asString?.toLongOrNull() ?: 0L)).toString())
                    addProperty("sessionType", session.get("type")?.asString ?: "meeting"); addProperty("source", "")
                    addProperty("status", (runStatus(session) ?: "not_started").lowercase()); addProperty("webServer", baseUrl)
                    add("startLink", session.get("startLink")); add("meeting", JsonObject().apply { addProperty("zsoid", call.path[1]) })
                })
            }
        return JsonObject().apply { add("session", entries) }
    }

    /** The meeting's participants as sent ({"email": ...}), numbered in the order sent. */
    private fun participants(call: Call): JsonObject {
        val sentList = stored(call.path[2]).getAsJsonArray("participants") ?: JsonArray()
        val list = JsonArray()
        sentList.forEachIndexed { i, p ->
            list.add(JsonObject().apply { addProperty("id", (i + 1).toString()); add("email", p.asJsonObject.get("email")) })
        }
        return JsonObject().apply { add("participants", list) }
    }

    /** A member of the organisation (its admin's adding of one is not over this API). */
    fun addMember(zsoid: String, zuid: String, name: String, email: String) = synchronized(sessions) {
        orgMembers.getOrPut(zsoid) { LinkedHashMap() }[zuid] = JsonObject().apply {
            addProperty("id", zuid); addProperty("name", name); addProperty("email", email)
            addProperty("role", 0); addProperty("status", 1); addProperty("isMeeting", true); addProperty("isWebinar", false)
        }
    }

    /**
     * A page of the organisation's members (MeetingUrls.memberSearchUrl): those whose e-mail holds searchVal (searchBy
     * SBY_EMAIL), ignoring case; index counts from 1, count defaults to 20.
     */
    private fun memberSearch(call: Call): JsonObject {
        val query = call.query["searchVal"].orEmpty()
        val found = orgMembers[call.path[1]].orEmpty().values.filter { it.get("email").asString.contains(query, ignoreCase = true) }
            .drop(maxOf((call.query["index"]?.toInt() ?: 1) - 1, 0)).take(call.query["count"]?.toInt() ?: 20)
        return JsonObject().apply { add("members", JsonArray().apply { found.forEach { add(it.deepCopy()) } }) }
    }

    /** The user's settings as last sent (none: empty), with the user and the user's meeting server (this one). */
    private fun userSettings(call: Call): JsonObject {
        val zuid = call.query["zuid"] ?: throw Failure(400, "No zuid")
        return (settings[zuid]?.deepCopy() ?: JsonObject()).apply {
            addProperty("zuid", zuid)
            addProperty("domain", baseUrl)
        }
    }

    /** The fields sent join the user's settings. */
    private fun updateSettings(call: Call): JsonObject {
        val stored = settings.getOrPut(call.path[2]) { JsonObject() }
        call.caller?.let { organisations[it] = call.path[1] }
        for ((name, value) in (call.body ?: throw Failure(400, "No settings sent")).entrySet()) stored.add(name, value.deepCopy())
        return stored.deepCopy()
    }

    /**
     * A meeting's details as MeetingDetails reads them, from the meeting stored under the key; an unknown key is
     * answered as INVALID_KEY with an empty key.
     */
    private fun meetingDetails(call: Call): JsonObject {
        val key = call.query["meetingKey"] ?: call.query["shortenKey"] ?: throw Failure(400, "No meetingKey")
        val session = sessions[key] ?: return JsonObject().apply { addProperty("meetingKey", ""); addProperty("status", "INVALID_KEY") }
        return JsonObject().also { details ->
            details.addProperty("meetingKey", key)
            details.addProperty("type", session.get("type")?.asString ?: "meeting")
            details.addProperty("status", runStatus(session) ?: "NOT_STARTED")
            details.addProperty("isPwdProtectEnabled", !session.get("password")?.asString.isNullOrEmpty())
            details.addProperty("isLocked", session.get("isLocked")?.asBoolean ?: false)
            details.addProperty("webServer", baseUrl)
            details.addProperty("conf_code", key)
            // The organisation's plan (FeatureAvailability): its polls and handouts (a member's shared material) offered.
            details.add("featureAvailability", JsonObject().apply { listOf("meetingPolls", "webinarPolls", "webinarHandout").forEach { addProperty(it, true) } })
            for ((to, from) in DETAILS_FIELDS) session.get(from)?.takeIf { !it.isJsonNull }?.let { details.add(to, it) }
        }
    }

    /**
     * A knock on the meeting's door: an unlocked meeting lets the knocker in (UNLOCKED); on a locked one the first
     * knock is given a knockId and waits (WAITING), and the meeting's organisers on its socket are told of it; a knockId the
     * meeting never gave is answered with error 4007, one the host turned away with REJECT.
     */
    private fun knockStatus(call: Call): JsonObject {
        val key = call.path[2]
        val session = stored(key)
        val name = call.query["name"] ?: throw Failure(400, "No name")
        if (session.get("isLocked")?.asBoolean != true) return JsonObject().apply { addProperty("status", "UNLOCKED") }
        val meetingKnocks = knocks.getOrPut(key) { LinkedHashMap() }
        val knockId = call.query["knockId"]
        if (knockId != null && knockId !in meetingKnocks) {
            return JsonObject().apply {
                add("error", JsonObject().apply { addProperty("errorCode", 4007); addProperty("key", "INVALID_KNOCK_ID") })
            }
        }
        if (knockId != null && knockId in admitted) {
            val token = sessionToken().also { tokens[it] = key to meetingKnocks.getValue(knockId) }
            return JsonObject().apply { addProperty("status", "ACCEPT"); addProperty("token", token) }
        }
        if (knockId != null && knockId in rejected) return JsonObject().apply { addProperty("status", "REJECT") }
        val id = knockId ?: "${key}-${meetingKnocks.size + 1}".also { id ->
            meetingKnocks[id] = name
            val knock = JsonObject().apply {
                addProperty("knockId", id); addProperty("type", "REQUEST")
                addProperty("participant_info", JsonObject().apply { addProperty("uname", name) }.toString())
            }
            rooms[key]?.values?.filter { it.role !in ATTENDEE_ROLES }?.forEach {
                it.send(JsonObject().apply {
                    addProperty("method", "zcon_knock")
                    add("params", JsonObject().apply { add("knock_list", JsonArray().apply { add(knock) }) })
                })
            }
        }
        return JsonObject().apply { addProperty("status", "WAITING"); addProperty("knockId", id) }
    }

    /** The password t checked against the one the meeting was scheduled with (sessionId is the key). */
    private fun validatePassword(call: Call): JsonObject {
        val session = stored(call.query["sessionId"] ?: throw Failure(400, "No sessionId"))
        val password = session.get("password")?.asString.orEmpty()
        val validated = password.isEmpty() || call.query["t"] == password
        return JsonObject().apply {
            addProperty("isPwdProtectEnabled", password.isNotEmpty())
            addProperty("isPwdValidated", validated)
            addProperty("status", if (validated) "VALID" else "INVALID_PASSWORD")
        }
    }

    /**
     * The session API: a meetingKey sent names a scheduled meeting, which is started; else a new meeting is made
     * from what was sent (an instant one) and started. Answered as schedule answers.
     */
    private fun startSession(call: Call): JsonObject {
        val sentSession = call.body?.let { sent(call) } ?: JsonObject()
        val key = (sentSession.get("meetingKey") ?: sentSession.get("meetingkey") ?: call.query["meetingKey"]?.let { JsonPrimitive(it) })?.asString
        val session = if (key != null) stored(key) else {
            schedule(Call(listOf("", call.query["zsoid"] ?: sentSession.get("zsoid")?.asString ?: "-1"), call.query, JsonObject().apply {
                add("session", sentSession.deepCopy().apply { if (!has("startTimeMillisec")) addProperty("startTimeMillisec", System.currentTimeMillis()) })
            })).getAsJsonObject("session")
        }
        session.addProperty("status", "STARTED")
        return reply(session)
    }

    /** A user leaves the meeting under meetingKey; with end=true (its host) the meeting is ended. */
    private fun leaveSession(call: Call): JsonObject {
        val session = stored(call.query["meetingKey"] ?: throw Failure(400, "No meetingKey"))
        if (call.query["end"] == "true") session.addProperty("status", "ENDED")
        return reply(session)
    }

    /**
     * The session API's join (PUT): the meeting meetingKey names, or the one the participant token sent was issued for,
     * is joined under the name and role sent once it has started (or lets attendees in before its host), not after its
     * end, and with its password when it has one; the joiner is kept in its attendees, and its name with its token (the
     * one sent, else the caller's next participant token in the meeting). Answered with the session.
     */
    private fun joinSession(call: Call): JsonObject {
        val sentSession = sent(call)
        val key = sentSession.get("meetingKey")?.asString ?: tokens[sentSession.get("token")?.asString]?.first
            ?: throw Failure(404, "No meeting for this token")
        val session = stored(key)
        val status = session.get("status")?.asString
        val password = session.get("password")?.asString.orEmpty()
        when {
            status == "ENDED" -> throw Failure(410, "Meeting $key has ended")
            status != "STARTED" && session.get("isJoinBeforeHostAllowed")?.asString != "true" -> throw Failure(409, "Meeting $key has not started")
            password.isNotEmpty() && sentSession.get("password")?.asString != password -> throw Failure(401, "Invalid password")
        }
        sentSession.get("name")?.takeIf { it.isJsonPrimitive }?.asString?.let { name ->
            val token = sentSession.get("token")?.takeIf { it.isJsonPrimitive }?.asString
            if (token in tokens) joinedNames[token!!] = name else joining[key to call.caller] = name
        }
        if (!session.has("attendees")) session.add("attendees", JsonArray())
        session.getAsJsonArray("attendees").add(JsonObject().apply {
            add("name", sentSession.get("name")); addProperty("role", sentSession.get("role")?.asString ?: "attendee")
        })
        return reply(session)
    }

    /** The meeting's conference id (its key stands for it). */
    private fun conference(call: Call) = JsonObject().apply { addProperty("conf_id", stored(call.path[1]).get("meetingKey").asString) }

    /**
     * A participant token for the email sent, in the conference conf_id; its WMS user is that email, else (a guest who gave
     * none) the token's id (tokenDetails). A caller with no account (no Authorization) is given, given the WMS stand-in, a
     * WMS guest access token it issues (guestAccessToken). The caller's join of the meeting before it gives it its name (joinSession).
     */
    private fun participantToken(call: Call): JsonObject {
        val key = stored(call.query["conf_id"] ?: throw Failure(400, "No conf_id")).get("meetingKey").asString
        val token = sessionToken()
        tokens[token] = key to (call.query["email"]?.ifEmpty { null } ?: token.substringBefore("_tok_"))
        joining.remove(key to call.caller)?.let { joinedNames[token] = it }
        return JsonObject().apply { addProperty("token", token); add("tokenDetails", tokenDetails(token).apply {
            if (call.caller == null) wms?.let { addProperty("guestAccessToken", it.issueGuestToken()) } }) }
    }

    /** The presenter's token (the host's token call) in the conference conf_id; its WMS user is the meeting's presenter email. */
    private fun presenterToken(call: Call): JsonObject {
        val session = stored(call.query["conf_id"] ?: throw Failure(400, "No conf_id"))
        val key = session.get("meetingKey").asString
        val token = sessionToken()
        tokens[token] = key to (presenterEmail(session) ?: "")
        return JsonObject().apply { addProperty("token", token); add("tokenDetails", tokenDetails(token)) }
    }

    /** The presenter's email a session was sent with (a schedule's presenter_email, the SDK's start's presenterEmail). */
    private fun presenterEmail(session: JsonObject) = listOf("presenter_email", "presenterEmail").firstNotNullOfOrNull { session.get(it)?.asString }

    /**
     * A new session token (a joiner's, the presenter's, a registrant's, a co-organiser's, an admitted knock's) in the form the app reads one:
     * its id, "_tok_" and its digest (extractTokenPayload: the handout links' tokenDigest), random here.
     */
    private fun sessionToken() = "pt${tokens.size + 1}_tok_${UUID.randomUUID().toString().replace("-", "")}"

    /** The token's details: the token and its WMS user, the email (or registrant) it was issued for. */
    private fun tokenDetails(token: String) = JsonObject().apply { addProperty("token", token); addProperty("wmsUserId", tokens[token]?.second) }

    /**
     * The media parameters of a participant token as the join parser reads them: the participant (clientid, role)
     * and the conference; the relay and STUN server lists, and the SIP and media URIs that GetAuthParamsNetworkResponse
     * also reads, are empty (no media relay runs here). A token never
     * issued is refused with error 4004.
     */
    private fun mediaParams(call: Call): JsonObject {
        val (key, email) = tokens[call.query["token"]] ?: return JsonObject().apply {
            add("error", JsonObject().apply { addProperty("errorCode", 4004); addProperty("message", "No such token") })
        }
        val presenter = sessions[key]?.get("presenter_email")?.asString
        return JsonObject().apply {
            addProperty("clientid", email)
            addProperty("role", roleOf(key, email, presenter))
            addProperty("conference_code", key)
            for (name in listOf("av_turn_servers", "ss_turn_servers", "av_stun_servers", "ss_stun_servers", "av_turn_accl_servers", "ss_turn_accl_servers", "turns")) {
                add(name, JsonObject().apply { add("urls", JsonArray()); if ("stun" !in name) { addProperty("credential", ""); addProperty("username", "") } })
            }
            for (name in listOf("sip_password", "sip_username", "audio_uri", "video_uri", "ss_uri", "sip_url", "av_uri", "ipAddress",
                "Enable_Screen_Quality", "JPEG_Participant", "turn_accl_domain")) addProperty(name, "")
            addProperty("pin", 0); addProperty("force_turn", false); addProperty("systemTime", System.currentTimeMillis())
            wms?.let { add("wmsMobileDomain", wmsDomain(it)) }
        }
    }

    /**
     * The whiteboard started in the meeting a participant token was issued for (whiteBoardAction.json,
     * MeetingsNetworkApi.getWhiteBoardDetails): the meeting's board, made at the first call and kept with it, and the
     * client parameters the whiteboard server is given for this participant. Refused for a token never issued (401)
     * or a meeting not started (409).
     */
    private fun whiteboardPermission(call: Call): JsonObject {
        val (key, email) = tokens[call.query["token"]] ?: throw Failure(401, "No such token")
        val session = stored(key)
        if (runStatus(session) != "STARTED") throw Failure(409, "Meeting $key has not started")
        if (!session.has("whiteBoardId")) session.addProperty("whiteBoardId", "wb-$key")
        return JsonObject().apply {
            add("whiteBoardId", session.get("whiteBoardId"))
            addProperty("clientParams", JsonObject().apply { addProperty("meetingKey", key); addProperty("userId", email) }.toString())
        }
    }

    /** The whiteboard server's stand-in, for the meetings' boards (whiteBoardId), on the WMS stand-in's sockets. */
    val whiteboard = WhiteboardServer(wms)

    /**
     * The host starts (or stops) the whiteboard of the started meeting under the key from another device: the meeting's
     * WHITE_BOARD frame (as WmsMessageParser reads it; the start names the host's RTC user id) to the joined members.
     */
    fun startWhiteboard(key: String, started: Boolean = true) = synchronized(sessions) {
        val frame = JsonObject().apply {
            addProperty("feature", "WHITE_BOARD"); addProperty("type", if (started) "WHITE_BOARD_STARTED" else "WHITE_BOARD_STOPPED")
            add("payload", JsonObject().apply { addProperty("rtcpUserId", presenterEmail(stored(key))) })
        }
        conference(key).values.filter { it["state"].asInt == JOINED }.forEach { relay(key, it, null, frame) }
    }

    /** Where the app's WMS client connects ("wss://" + domain + "." + subdomain): the WMS stand-in. */
    private fun wmsDomain(wms: WmsServer) = JsonObject().apply { addProperty("domain", wms.domain); addProperty("subdomain", wms.subdomain) }

    /**
     * The RTC credentials of the participant token for the meeting under the key (rtcp, or wrtcp for a webinar): its
     * RTC user id (the email it was issued for), the conference, the presenter's user id, whether the meeting may be
     * joined before its host, and the WMS stand-in's domain. A token issued for another meeting is refused (401).
     */
    private fun rtcpCredentials(call: Call): JsonObject {
        val session = stored(call.path[2])
        val key = session.get("meetingKey").asString
        val (tokenKey, email) = tokens[call.query["token"]]?.takeIf { it.first == key } ?: throw Failure(401, "No token for meeting $key")
        return JsonObject().apply {
            val otp = "otp${++otpCount}-$key".also { otps[it] = key to email }
            addProperty("rtcpUserid", email); addProperty("confKey", tokenKey); addProperty("clientOtp", otp)
            addProperty("presenterRtcpUserId", presenterEmail(session) ?: "")
            addProperty("isJBH", session.get("isJoinBeforeHostAllowed")?.asBoolean ?: false)
            wms?.let { add("wmsMobileDomain", wmsDomain(it)) }
        }
    }

    /**
     * The meeting service moves a member of the started meeting under the key to the meeting's live stream (its own
     * decision, over no API of the app: so here, as addPoll): a viewer id and a stream token (lstoken, which getclienttoken
     * takes as clientotp) are issued to the member (its RTC user id) and, given the WMS stand-in, the ZVP_TO_HLS frame
     * naming them, the conference and this stand-in's HTTPS host as the stream's (wssurl) goes to the member's WMS sessions
     * sids (WmsMessageParser's MeetingEvent.ZvpToHls). Returns the frame's payload.
     */
    fun switchToLiveStream(key: String, member: String, sids: Collection<String>): JsonObject = synchronized(sessions) {
        val payload = viewer(key, member).apply { addProperty("oldRtcpUserId", member); addProperty("isOrgVideo", false) }
        wms?.deliver(sids, key, "host", JsonObject().apply { addProperty("feature", "ZVP_TO_HLS"); add("payload", payload) }.toString())
        payload
    }

    /** A viewer of the live stream of the meeting under the key, for [member]: its viewer id, stream token, the conference and this stand-in's HTTPS host as the stream's. */
    private fun viewer(key: String, member: String): JsonObject {
        conference(key)
        val viewers = streams.getOrPut(key) { LinkedHashMap() }
        val viewerId = "v${viewers.size + 1}-$key"
        val lstoken = "ls${++otpCount}-$key"
        viewers[viewerId] = JsonObject().apply { addProperty("name", member); addProperty("lstoken", lstoken) }
        return JsonObject().apply {
            addProperty("viewerId", viewerId); addProperty("wssurl", httpsBaseUrl.removePrefix("https://"))
            addProperty("lstoken", lstoken); addProperty("confKey", key)
        }
    }

    /** The organiser streams the webinar under the key (over no API of the app: so here, as addPoll); its attendees then watch it (webinarStream). */
    fun streamWebinar(key: String) = synchronized(sessions) { stored(key); streamedWebinars.add(key) }

    /**
     * The webinar's live stream for an attendee (MeetingApi.getRtmpHlsDetails, read by LibraryTokenCallback): a viewer of
     * it issued to the caller (else a guest) while the webinar is streamed; an empty answer while it is not (the stand-in's own).
     */
    private fun webinarStream(call: Call): JsonObject =
        if (call.path[1] in streamedWebinars) viewer(call.path[1], call.caller ?: call.guest ?: "guest") else JsonObject()

    /**
     * A viewer's client token for the live stream (LiveStreamingPlayerApiService.fetchClientTokenRemote, GetClientTokenResponse):
     * the viewer's stream token as clientotp is spent for a client access token; with it the conference, the viewer's name,
     * the meeting's title, presenter and start, and the WMS stand-in's host (subdomain, wmsdomain). Another token is refused (401).
     */
    private fun streamClientToken(call: Call): JsonObject {
        val key = call.query["callkey"] ?: throw Failure(400, "No callkey")
        val viewer = streams[key]?.get(call.path[1])?.takeIf { it["lstoken"]?.asString == call.query["clientotp"] }
            ?: throw Failure(401, "No stream token for viewer ${call.path[1]}")
        viewer.remove("lstoken")
        val session = stored(key)
        val token = "cat${++otpCount}-$key".also { viewer.addProperty("clientaccesstoken", it) }
        return JsonObject().apply {
            addProperty("clientaccesstoken", token); addProperty("confid", key); addProperty("dname", viewer["name"].asString)
            addProperty("title", session.get("topic")?.asString ?: ""); session.get("startTimeMillisec")?.let { add("start_time", it) }
            add("host", JsonObject().apply { add("id", session.get("presenter_email")); add("name", session.get("presenterName")) })
            // The player's socket host is subdomain + "." + wmsdomain (WebSocketConnectionHandler's path and domain).
            wms?.let { addProperty("subdomain", it.domain); addProperty("wmsdomain", it.subdomain) }
        }
    }

    /**
     * The stream server's check of a viewer (verifyUser: confkey, viewerid, its client access token as lstoken): the
     * viewer's stream session id as the body and its stateless auth in the x-stateless_auth header, both kept for its
     * playlist requests. Another token is refused (401).
     */
    private fun verifyViewer(call: Call): Text {
        val viewer = streams[call.query["confkey"]]?.get(call.query["viewerid"])
            ?.takeIf { it["clientaccesstoken"]?.asString == call.query["lstoken"] } ?: throw Failure(401, "Viewer not verified")
        val sid = viewer["sid"]?.asString ?: "sid${++otpCount}-${call.query["confkey"]}".also { viewer.addProperty("sid", it) }
        if (!viewer.has("stateless")) viewer.addProperty("stateless", UUID.randomUUID().toString())
        if (!viewer.has("start")) viewer.addProperty("start", System.currentTimeMillis())
        return Text(sid, "text/plain", mapOf("x-stateless_auth" to viewer["stateless"].asString))
    }

    /**
     * The verified viewer whose stream session id (sid) a playlist request names; another is refused (403). Its stateless auth
     * is not asked for: the JDK's server sends the header as X-stateless_auth, which the player's map lookup of
     * x-stateless_auth misses (a real server's lower-case name it finds), so the player sends none.
     */
    private fun viewerOf(call: Call): JsonObject =
        streams.values.flatMap { it.values }.firstOrNull { it["sid"]?.asString == call.query["sid"] } ?: throw Failure(403, "No stream session")

    /**
     * The live stream's playlists for a viewer (LiveStreamingVideoView's master URI, buildWsMasterUri): the master names
     * the one media playlist; the media playlist is live (no end), starts at the viewer's verification and carries the
     * date range the player reads (LiveStreamingPlayerView): the conference's start and its viewers' count (those verified).
     * No media is recorded here, so it lists no segment (its target duration and the master's bandwidth are this stand-in's own).
     */
    private fun playlist(call: Call, viewer: JsonObject): Text {
        val sid = call.query["sid"]!!
        if (call.path[0].endsWith("/master")) return Text("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nmedia?sid=$sid\n", HLS)
        val key = streams.entries.first { viewer in it.value.values }.key
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT)
        val start = format.format(Date(stored(key).get("startTimeMillisec")?.asLong ?: viewer["start"].asLong))
        val viewers = streams[key]!!.values.count { it.has("sid") }
        return Text("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            "#EXT-X-PROGRAM-DATE-TIME:${format.format(Date(viewer["start"].asLong))}\n" +
            "#EXT-X-DATERANGE:ID=\"$key\",START-DATE=\"$start\",X-CONFERENCE-STARTTIME=\"$start\",X-VIEWER-COUNT=\"$viewers\"\n", HLS)
    }

    /** The started meeting under the conference id with its members; an unknown one is refused (404), one not started or ended too (409). */
    private fun conference(id: String): LinkedHashMap<String, JsonObject> {
        val status = runStatus(stored(id))
        if (status != "STARTED") throw Failure(409, "Conference $id is ${status ?: "not started"}")
        return members.getOrPut(id) { LinkedHashMap() }
    }

    /**
     * The member a call comes from: the participant token it carries (the client access token, else a leave's
     * userToken) names the email it was issued for in this conference; first seen, it is made yet to join, the
     * meeting's presenter as its host, the others as participants, audio and video off, let share its screen.
     */
    private fun member(call: Call, id: String): JsonObject {
        val conference = conference(id)
        val token = call.clientToken ?: call.body?.get("userToken")?.takeIf { it.isJsonPrimitive }?.asString
        val email = tokens[token]?.takeIf { it.first == id }?.second ?: throw Failure(401, "No client access token for conference $id")
        return conference.getOrPut(email) {
            val host = email == presenterEmail(stored(id))
            JsonObject().apply {
                addProperty("userid", email); addProperty("dname", joinedNames.entries.firstOrNull { tokens[it.key] == id to email }?.value ?: email.substringBefore('@')); addProperty("photourl", "")
                addProperty("aclname", if (host) HOST else PARTICIPANT); addProperty("aclvalue", AUDIO_OFF or VIDEO_OFF or SCREEN_SHARE)
                addProperty("state", YET_TO_JOIN); addProperty("skipwaitingroom", host); addProperty("devicetype", 1); addProperty("owner_id", email)
            }
        }
    }

    /** The caller, who must be the conference's host or a co-host (else 403). */
    private fun admin(call: Call, id: String, hostOnly: Boolean = false) = member(call, id).also {
        val role = it["aclname"].asString
        if (role != HOST && (hostOnly || role != COHOST)) throw Failure(403, "Only the host may do this")
    }

    /** A member of the conference named by the body's userId (404 when it has none such). */
    private fun target(call: Call, id: String): JsonObject {
        val userId = call.body?.get("userId")?.asString ?: throw Failure(400, "No userId")
        return conference(id)[userId] ?: throw Failure(404, "No member $userId")
    }

    private fun targets(call: Call, id: String) = (call.body?.getAsJsonArray("userIds") ?: throw Failure(400, "No userIds"))
        .map { conference(id)[it.asString] ?: throw Failure(404, "No member ${it.asString}") }

    private fun JsonObject.flag(bit: Int, on: Boolean) = addProperty("aclvalue", if (on) get("aclvalue").asInt or bit else get("aclvalue").asInt and bit.inv())

    /** The conference's members, to a member (participants; a page of them when page, from 1, and size are given). */
    private fun conferenceQuery(call: Call): JsonElement {
        val id = call.path[1]
        member(call, id)
        return when (call.path[2]) {
            "participants" -> {
                val size = call.query["size"]?.toIntOrNull()
                val page = conference(id).values.let { all -> if (size == null) all else all.drop(((call.query["page"]?.toIntOrNull() ?: 1) - 1) * size).take(size) }
                JsonObject().apply { add("participantlist", JsonArray().apply { page.forEach { add(it.deepCopy()) } }) }
            }
            else -> throw Failure(404, "No such endpoint: ${call.path[2]}")
        }
    }

    /**
     * A conference action of the caller, as MeetingApi posts it. start: its host starts it (the start's WMS callback to
     * the host); offer and room/join: the caller joins (in a locked meeting one not let in waits in the waiting room; one
     * let in is sent the join's WMS callback on room/join), the upstream offered (its streamType: audio, video, screen) then sent
     * and its SDP answered over WMS (HANDLE_ANSWER_SDP, sdpAnswer); the start's callback offers the audio and video, the join's the video, then the audio in an offer of its own (mediaOffer); leave:
     * it has left; video/enable and video/disable (told to the others as its refreshed HANDLE_USER_IN), avstatus (its own mute, relayAudio), screenshare/start (its screen upstream's offer answered as the offer's, its screen's downstream offered to the others) and stopscreenshare (its "screenshare"; the end told to the others, relayScreen): its own media; the host's and co-hosts' kickout, screenshare/end (another's share ended so),
     * joinrequest approve/reject (one or all), mute/muteall, cohost and cohost/remove, and the host's assignhost (the
     * old host then a participant) change the others; clienttoken/refresh issues the caller a new client access token
     * (its ACL with it); speakrequest, its cancel and an admin's speakrequest/reject push the hand (relayHand); recording/consent keeps the member's answer. Any other action (SDP answers, ICE candidates, reactions, pins, rings, requests: what the media
     * server and the WMS relay carry) is taken from a member and acknowledged empty. The changed member is answered.
     */
    private fun conferenceAction(call: Call): JsonElement {
        val id = call.path[1]
        val body = call.body ?: JsonObject()
        fun on(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        return when (val action = call.path[2]) {
            "offer" -> member(call, id).apply {
                val streamType = body.get("streamType")?.asString
                when (streamType) {
                    "AUDIO_UP_STREAM" -> flag(AUDIO_OFF, false)
                    "VIDEO_UP_STREAM" -> flag(VIDEO_OFF, false)
                    "SCREEN_SHARE_UP_STREAM" -> addProperty("screenshare", true)
                    "DATA_CHANNEL" -> Regex("a=ice-ufrag:(\\S+)").find(body.get("sdp")?.asString.orEmpty())?.let { openChannel(id, this["userid"].asString, it.groupValues[1]) }
                }
                join(id, this) // after its media: its arrival tells the others of it
                body.get("sdp")?.takeIf { it.isJsonPrimitive }?.let { relay(id, this, "HANDLE_ANSWER_SDP", sdpAnswer(id, streamType, it.asString)) }
            }
            "start" -> admin(call, id, hostOnly = true).apply {
                stored(id).addProperty("conferenceStartTime", System.currentTimeMillis())
                addProperty("state", JOINED)
                relayMember(id, this, "HANDLE_USER_IN")
                relay(id, this, "HANDLE_CONFERENCE_START", conferenceFrame(id, "id").apply {
                    addProperty("userName", ""); addProperty("credential", ""); add("mediaUrls", JsonArray().apply { add(turnUrls()) })
                    add("offerDetails", JsonObject().apply { add("audio", mediaOffer(id, "audio", mapOf("$id-audio" to ssrc("$id-audio")))); add("video", mediaOffer(id, "video", stageStreams(id) + gridStreams(id))) })
                    addProperty("mediaServerIp", "127.0.0.1")
                    add("videoGridStreamIds", JsonArray().apply { gridStreams(id).keys.forEach(::add) }); add("videoGridSSRCList", JsonArray().apply { gridStreams(id).values.forEach(::add) })
                })
            }
            "room/join" -> member(call, id).apply {
                if (join(id, this) == JOINED) relay(id, this, "HANDLE_OFFER_SDP", conferenceFrame(id, "conferenceId").apply {
                    addProperty("turnUserName", ""); addProperty("turnCredential", ""); add("turnUrlsLists", turnUrls())
                    mediaOffer(id, "video", stageStreams(id) + gridStreams(id)).entrySet().forEach { (key, value) -> add(key, value) }
                    addProperty("mediaServerIp", "127.0.0.1")
                    add("videoGridStreamIds", JsonArray().apply { add(JsonArray().apply { gridStreams(id).keys.forEach(::add) }) })
                    add("videoGridSsrcList", JsonArray().apply { gridStreams(id).values.forEach(::add) })
                }).also { relay(id, this, "HANDLE_OFFER_SDP", conferenceFrame(id, "conferenceId").apply {
                    // the conference's mixed audio in an offer of its own, connectionType naming its downstream (a reading)
                    addProperty("turnUserName", ""); addProperty("turnCredential", ""); add("turnUrlsLists", turnUrls())
                    addProperty("connectionType", "AUDIO_DOWN_STREAM"); addProperty("mediaServerIp", "127.0.0.1")
                    mediaOffer(id, "audio", mapOf("$id-audio" to ssrc("$id-audio"))).entrySet().forEach { (key, value) -> add(key, value) }
                })
                    // A share running at the join: its screen's downstream offered to the newcomer too, as to the others at its start (a reading).
                    conference(id).values.filter { it !== this && it["state"].asInt == JOINED && it["screenshare"]?.asBoolean == true }.forEach { relayScreen(id, it, true, listOf(this)) } }
            }
            "leave" -> member(call, id).apply { addProperty("state", LEFT); relayMember(id, this, "HANDLE_USER_OUT") }
            "video/enable", "video/disable" -> member(call, id).apply { flag(VIDEO_OFF, action == "video/disable"); relayMember(id, this, "HANDLE_USER_IN") }
            // The own audio's mute or unmute (MeetingApi.updateAudioConnectionStatus, sendAVStatus: a reading, its
            // "ecsPreferred" the mute ToggleAudioLambda and updateAudioStatus send), told as an admin's mute by the member itself.
            "avstatus" -> member(call, id).apply { flag(AUDIO_OFF, on("ecsPreferred")); relayAudio(id, this, this, on("ecsPreferred")) }
            "screenshare/start" -> JsonPrimitive(member(call, id).apply {
                addProperty("screenshare", true)
                body.get("sdp")?.takeIf { it.isJsonPrimitive }?.let { relay(id, this, "HANDLE_ANSWER_SDP", sdpAnswer(id, "SCREEN_SHARE_UP_STREAM", it.asString)) }
                relayScreen(id, this, true)
            }["userid"].asString + "-screen")
            "stopscreenshare" -> member(call, id).apply { addProperty("screenshare", false); relayScreen(id, this, false) }
            // An admin's stop of another's share (EndScreenShareLambda; its "sessionId" the sharer's user id: a reading), ended as the
            // sharer's own and told to the sharer too (a reading), whose app then stops its own share.
            "screenshare/end" -> { admin(call, id); (conference(id)[body.get("sessionId")?.asString] ?: throw Failure(404, "No sharer"))
                .apply { addProperty("screenshare", false); relayScreen(id, this, false, conference(id).values.filter { it["state"].asInt == JOINED }) } }
            "kickout" -> { admin(call, id); target(call, id).apply { addProperty("state", LEFT); relayMember(id, this, "HANDLE_USER_OUT") } }
            "joinrequest/approve", "joinrequest/reject" -> { admin(call, id); admit(id, target(call, id), action.endsWith("approve")) }
            // Their readers take a JSON string (approveall) and an empty object (rejectall).
            "joinrequest/approveall", "joinrequest/rejectall" -> { admin(call, id); targets(call, id).forEach { admit(id, it, action.endsWith("approveall")) }
                if (action.endsWith("approveall")) JsonPrimitive("") else JsonObject() }
            "mute" -> { val by = admin(call, id); target(call, id).apply { if (on("mute")) flag(AUDIO_OFF, true); relayAudio(id, this, by, on("mute")) } }
            // A member's new name (an admin's or its own; rows28: the action and keys a reading), told as a refreshed arrival.
            "rename" -> target(call, id).apply {
                val by = member(call, id)
                if (by !== this && by["aclname"].asString !in setOf(HOST, COHOST)) throw Failure(403, "Only the host may do this")
                addProperty("dname", body.get("name")?.asString ?: throw Failure(400, "No name")); relayMember(id, this, "HANDLE_USER_IN")
            }
            // Told to the joined members (relayMuteAll); its reader takes an empty object.
            "muteall" -> {
                val by = admin(call, id)
                val named = targets(call, id).ifEmpty { conference(id).values.filter { it !== by } }
                named.forEach { if (on("mute")) it.flag(AUDIO_OFF, true) }
                relayMuteAll(id, named, by, on("mute")); JsonObject()
            }
            "cohost", "cohost/remove" -> { val by = admin(call, id, hostOnly = true)
                JsonPrimitive(target(call, id).apply { addProperty("aclname", if (action == "cohost") COHOST else PARTICIPANT) }["aclname"].asString).also { relayCoHosts(id, by) } }
            "recording/start", "recording/stop" -> { record(id, admin(call, id)["userid"].asString, action == "recording/start"); JsonObject() }
            // A member's answer to the recording's consent (MeetingsRepository.sendRecordingConsent), kept with it.
            "recording/consent" -> member(call, id).apply { add("recordingConsent", body.get("consent")) }
            "clienttoken" -> validateParticipant(call, id)
            "clienttoken/refresh" -> member(call, id).let { caller ->
                val token = "pt${tokens.size + 1}-$id".also { tokens[it] = id to caller["userid"].asString }
                JsonObject().apply { add("useracl", caller["aclvalue"]); addProperty("clientaccesstoken", token) }
            }
            // The own hand's raise and lower (MeetingsClientImpl.raiseHand/lowerOwnHand): their readers take a JSON string.
            "speakrequest", "speakrequest/cancel" -> { relayHand(id, member(call, id), action == "speakrequest"); JsonPrimitive("") }
            // An admin lowers a member's hand (MeetingsClientImpl.lowerHand: its reader takes an empty object).
            "speakrequest/reject" -> { admin(call, id); relayHand(id, target(call, id), false); JsonObject() }
            "assignhost" -> { val by = admin(call, id, hostOnly = true); target(call, id).also { if (it !== by) { it.addProperty("aclname", HOST); by.addProperty("aclname", PARTICIPANT) } } }
            else -> { member(call, id); JsonObject() }
        }.let { if (it is JsonObject && it.has("userid")) it.deepCopy() else it }
    }

    /**
     * The participant's validation (clienttoken, MeetingController.validateConference): the client OTP the RTC credentials
     * gave for this conference and user is spent for a client access token, answered as ConferenceInfo2 reads it: the
     * conference, the server time, the member (made as its first call makes it) with its role and state, and that token as
     * the session token a leave names it by. An OTP not issued for this conference and user is refused (401).
     */
    private fun validateParticipant(call: Call, id: String): JsonObject {
        val otp = call.body?.get("token")?.asString
        val email = otps[otp]?.takeIf { it.first == id && it.second == call.body?.get("userId")?.asString }?.second
            ?: throw Failure(401, "No client OTP for conference $id")
        val token = "pt${tokens.size + 1}-$id".also { tokens[it] = id to email }
        val member = member(Call(call.path, call.query, call.body, clientToken = token), id)
        otps.remove(otp)
        return JsonObject().apply {
            addProperty("confid", id); addProperty("time", System.currentTimeMillis())
            addProperty("clientaccesstoken", token); addProperty("sessionToken", token)
            add("user", JsonObject().apply {
                addProperty("userId", email); add("displayName", member["dname"]); add("photoUrl", member["photourl"])
                add("aclName", member["aclname"]); add("aclValue", member["aclvalue"]); add("state", member["state"])
                add("skipWaitingRoom", member["skipwaitingroom"])
            })
        }
    }

    /**
     * The member joins the conference (offer, room/join): in a locked meeting one not let in waits in the waiting room (its
     * knock told to the host and co-hosts); one newly joined is told to the others (HANDLE_USER_IN). Its new state.
     */
    private fun join(id: String, member: JsonObject): Int {
        val waits = stored(id).get("isLocked")?.asBoolean == true && member["aclname"].asString != HOST && member["state"].asInt !in setOf(APPROVED, JOINED)
        val joined = member["state"].asInt == JOINED
        val knocked = member["state"].asInt == IN_WAITING_ROOM
        return (if (waits) IN_WAITING_ROOM else JOINED).also { member.addProperty("state", it); if (it == JOINED && !joined) relayMember(id, member, "HANDLE_USER_IN")
            if (it == IN_WAITING_ROOM && !knocked) relayJoinRequest(id, member, "waiting_room")
        }
    }

    /**
     * A member's join request as it changes (HandleJoinRequestResponse's fields; its status as app.meeting3.WaitingRoomState
     * names it) to the conference's joined host and co-hosts, whose waiting list it feeds, and to the member, whose held join
     * waits for it (its admit or refusal). The opr HANDLE_JOIN_REQUEST and the module "waitingroom" are guesses; userId is
     * the member too.
     */
    private fun relayJoinRequest(id: String, member: JsonObject, status: String) {
        val frame = JsonObject().apply {
            addProperty("conferenceId", id); addProperty("currentStatus", status); addProperty("messageTime", System.currentTimeMillis())
            addProperty("module", "waitingroom"); add("userIds", JsonArray().apply { add(member["userid"]) }); add("userId", member["userid"])
            add("actionid", JsonNull.INSTANCE)
        }
        conference(id).values.filter { it === member || it["state"].asInt == JOINED && it["aclname"].asString in setOf(HOST, COHOST) }
            .forEach { relay(id, it, "HANDLE_JOIN_REQUEST", frame) }
    }

    /**
     * A member's arrival (HANDLE_USER_IN: its name, type, audio and video as HandleUserInResponse reads them) or departure
     * (HANDLE_USER_OUT) to the conference's other joined members.
     */
    private fun relayMember(id: String, member: JsonObject, opr: String) {
        val acl = member["aclvalue"].asInt
        val frame = JsonObject().apply {
            addProperty("conferenceId", id); addProperty("messageTime", System.currentTimeMillis())
            add("userId", member["userid"]); add("userName", member["dname"])
            if (opr == "HANDLE_USER_IN") {
                addProperty("memberType", "active"); add("deviceType", member["devicetype"]); addProperty("joinedTime", System.currentTimeMillis())
                add("audio", JsonObject().apply { addProperty("muted", acl and AUDIO_OFF != 0) })
                add("video", JsonObject().apply { addProperty("muted", acl and VIDEO_OFF != 0) })
                if (member["aclname"].asString == COHOST) add("cohostsDetails", JsonObject().apply { add("userIds", JsonArray().apply { add(member["userid"]) }) })
            }
        }
        conference(id).values.filter { it !== member && it["state"].asInt == JOINED }.forEach { relay(id, it, opr, frame) }
    }

    /**
     * A member's share started or stopped, to the conference's other joined members: its screen's downstream offered
     * (HANDLE_OFFER_SDP as ConferenceInfo reads it, connectionType SCREEN_SHARE_DOWN_STREAM: one video m-line of the share's
     * stream, with screenShareDetails naming its sharer) or its end (HANDLE_SCREEN_SHARE_END, HandleScreenShareEndResponse's
     * fields). Readings: the oprs, the connectionType, the stream's id (the start's answer) and shareType (ShareContentType's).
     */
    private fun relayScreen(id: String, member: JsonObject, started: Boolean, to: List<JsonObject> = conference(id).values.filter { it !== member && it["state"].asInt == JOINED }) {
        val sharer = member["userid"].asString
        val stream = "$sharer-screen"
        to.forEach { other ->
            if (started) relay(id, other, "HANDLE_OFFER_SDP", conferenceFrame(id, "conferenceId").apply {
                addProperty("turnUserName", ""); addProperty("turnCredential", ""); add("turnUrlsLists", turnUrls())
                addProperty("connectionType", "SCREEN_SHARE_DOWN_STREAM"); addProperty("mediaServerIp", "127.0.0.1")
                mediaOffer(id, "video", mapOf(stream to ssrc(stream))).entrySet().forEach { (key, value) -> add(key, value) }
                add("screenShareDetails", JsonObject().apply {
                    addProperty("conferenceId", id); addProperty("screenSharerId", sharer); addProperty("streamId", stream)
                    addProperty("ssrc", ssrc(stream).toString()); addProperty("isDownStreamRestricted", false); addProperty("shareType", "screen")
                })
            })
            else relay(id, other, "HANDLE_SCREEN_SHARE_END", JsonObject().apply {
                addProperty("conferenceId", id); addProperty("screenSharerId", sharer); addProperty("messageTime", System.currentTimeMillis()); add("actionid", JsonNull.INSTANCE)
            })
        }
    }

    /**
     * An admin's mute of [member] (or its ask to unmute, [muted] false), or the member's own ([by] itself), to the conference's joined members, as
     * HandleAVStatusResponse reads it (connectionHostId the member, actionUserId the admin; the opr HANDLE_AV_STATUS a guess
     * after the type's name).
     */
    private fun relayAudio(id: String, member: JsonObject, by: JsonObject, muted: Boolean) {
        val frame = JsonObject().apply {
            addProperty("conferenceId", id); addProperty("messageTime", System.currentTimeMillis()); add("connectionHostId", member["userid"])
            add("audio", JsonObject().apply { addProperty("muted", muted) }); add("actionUserId", by["userid"])
        }
        conference(id).values.filter { it["state"].asInt == JOINED }.forEach { relay(id, it, "HANDLE_AV_STATUS", frame) }
    }

    /**
     * An admin's mute of [named] (or its ask to unmute, [muted] false) to the conference's joined members, as
     * HandleMuteAllStatusResponse reads it (excludedIds the members not named; the opr HANDLE_MUTE_ALL_STATUS a guess after
     * the type's name).
     */
    private fun relayMuteAll(id: String, named: List<JsonObject>, by: JsonObject, muted: Boolean) {
        val frame = JsonObject().apply {
            addProperty("conferenceId", id); add("actionUserId", by["userid"]); addProperty("messageTime", System.currentTimeMillis())
            add("audio", JsonObject().apply { addProperty("muted", muted) }); add("actionid", JsonNull.INSTANCE)
            add("excludedIds", JsonArray().apply { conference(id).values.filter { it !in named }.forEach { add(it["userid"]) } })
        }
        conference(id).values.filter { it["state"].asInt == JOINED }.forEach { relay(id, it, "HANDLE_MUTE_ALL_STATUS", frame) }
    }

    /**
     * The host's co-host change to the conference's joined members: all its co-hosts now (HandleModifiedCoHostsResponse's
     * fields; the opr HANDLE_MODIFIED_CO_HOSTS a guess after the type's name).
     */
    private fun relayCoHosts(id: String, by: JsonObject) {
        val frame = JsonObject().apply {
            addProperty("conferenceId", id); add("actionUserId", by["userid"]); addProperty("messageTime", System.currentTimeMillis())
            add("module", JsonNull.INSTANCE); add("actionid", JsonNull.INSTANCE)
            add("cohostUserIds", JsonArray().apply { conference(id).values.filter { it["aclname"].asString == COHOST }.forEach { add(it["userid"]) } })
        }
        conference(id).values.filter { it["state"].asInt == JOINED }.forEach { relay(id, it, "HANDLE_MODIFIED_CO_HOSTS", frame) }
    }

    /**
     * A member's hand raised or lowered to the conference's joined members, as the meeting's frame WmsMessageParser reads
     * ({"feature": RAISE_HAND or LOWER_HAND, "payload": {raise_hand_id or lower_hand_id: its RTC user id}}); no opr.
     */
    private fun relayHand(id: String, member: JsonObject, raised: Boolean) {
        val feature = if (raised) "RAISE_HAND" else "LOWER_HAND"
        val frame = JsonObject().apply { addProperty("feature", feature); add("payload", JsonObject().apply { add("${feature.lowercase()}_id", member["userid"]) }) }
        conference(id).values.filter { it["state"].asInt == JOINED }.forEach { relay(id, it, null, frame) }
    }

    /**
     * The conference as its RTC callbacks name it ([idName] its id's key: ConferenceDetails' "id", ConferenceInfo's
     * "conferenceId"): its title, its host's user id and name, and when its host started it.
     */
    private fun conferenceFrame(id: String, idName: String) = JsonObject().apply {
        val session = stored(id)
        val host = presenterEmail(session)
        addProperty(idName, id); addProperty("title", session.get("topic")?.asString ?: "")
        host?.let { addProperty("conferenceHostId", it) }
        host?.let { members[id]?.get(it)?.get("dname") }?.let { add("conferenceHostName", it) }
        session.get("conferenceStartTime")?.let { add("startTime", it) }
    }

    /**
     * The media server's answer to an upstream's [offer], as HandleAnswerSdpResponse reads it: the same m-lines in order,
     * each in the reverse direction (the server receives what is sent), under the server's own ICE credentials, with its
     * candidates; connectionType names the offer's stream type back (a guess, as the offer names it).
     */
    private fun sdpAnswer(id: String, streamType: String?, offer: String): JsonObject {
        val reverse = mapOf("sendrecv" to "recvonly", "sendonly" to "recvonly", "recvonly" to "sendonly", "inactive" to "inactive")
        val mids = mutableListOf<String>()
        val answer = offer.lines().filter { it.isNotEmpty() && !it.startsWith("a=msid:") }.joinToString("\r\n", postfix = "\r\n") { line ->
            when {
                line.startsWith("o=") -> "o=- ${System.currentTimeMillis()} 1 IN IP4 127.0.0.1"
                line.startsWith("a=ice-ufrag:") -> "a=ice-ufrag:$id"
                line.startsWith("a=ice-pwd:") -> "a=ice-pwd:${id.reversed()}$id"
                line.startsWith("a=mid:") -> line.also { mids += line.substring(6) }
                else -> reverse[line.removePrefix("a=")]?.let { "a=$it" } ?: line
            }
        }
        return JsonObject().apply {
            addProperty("conferenceId", id); addProperty("connectionType", streamType); addProperty("answerSdp", answer)
            addProperty("messageTime", System.currentTimeMillis())
            add("remoteIceCandidates", JsonArray().apply { serverCandidates(mids).forEach { add(it.toString()) } })
        }
    }

    /**
     * The media server's offer of a downstream to a member, as StreamSetupDetails reads it: one [kind] m-line it sends a
     * stream of [streams] (its id to its SSRC; the m-line's msid names the stream and its track), with its candidates, the
     * streams' ids and SSRCs. Which streams the server offers is in no file: the start's audio is the conference's mixed
     * audio, and a start's or join's video the stage's streams then the grid's page (stageStreams, gridStreams), guesses.
     */
    private fun mediaOffer(id: String, kind: String, streams: Map<String, Long>) = JsonObject().apply {
        addProperty("offerSdp", "v=0\r\no=- ${System.currentTimeMillis()} 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n" + streams.keys.withIndex().joinToString("") { (mid, stream) ->
            "m=$kind 9 UDP/TLS/RTP/SAVPF ${if (kind == "audio") 111 else 96}\r\nc=IN IP4 0.0.0.0\r\na=ice-ufrag:$id\r\na=ice-pwd:${id.reversed()}$id\r\n" +
                "a=mid:$mid\r\na=sendonly\r\na=msid:$stream $stream-$kind\r\na=ssrc:${streams[stream]} cname:$id\r\n"
        })
        add("remoteIceCandidates", JsonArray().apply { serverCandidates(streams.keys.indices.map { "$it" }).forEach(::add) })
        add("streamIds", JsonArray().apply { streams.keys.forEach(::add) }); add("ssrcList", JsonArray().apply { streams.values.forEach(::add) })
    }

    /**
     * The conference's grid streams (id to SSRC) a member's video downstream carries, which its grid's page subscribes the
     * members' videos to (GridPageNavigation, over mex/acknowledgement): a page of GRID_PAGE (a guess: the app's portrait
     * page of 3 by 2 tiles).
     */
    private fun gridStreams(id: String) = (1..GRID_PAGE).associate { "$id-grid$it" to ssrc("$id-grid$it") }

    /**
     * The conference's stage streams (id to SSRC), offered before the grid's: the videos the media server picks for a member
     * (its video message, mediaMessages). STAGE is a guess: the stage's size the client takes when none is set (participantCount).
     */
    private fun stageStreams(id: String) = (1..STAGE).associate { "$id-stage$it" to ssrc("$id-stage$it") }

    /** A stream's SSRC: an unsigned 32-bit number from its id. */
    private fun ssrc(stream: String) = stream.hashCode().toLong() and 0xffffffffL

    /** The media server's ICE candidates: one host candidate per m-line (a loopback address; no media server listens there). */
    private fun serverCandidates(mids: List<String>) = mids.mapIndexed { index, mid ->
        JsonObject().apply {
            addProperty("sdpMLineIndex", index); addProperty("sdpMid", mid)
            addProperty("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 ${40000 + index} typ host")
        }
    }

    /** The TURN URL group the RTC callbacks name (see relay). */
    private fun turnUrls() = JsonArray().apply { add("turn:127.0.0.1:3478") }

    /**
     * An RTC callback ({"opr": [opr]} and its fields; without [opr] the meeting's own frame) to the member's WMS sessions: the sockets its join notifications
     * named with a token issued to it in this conference (its RTC user id is its WMS user there). The TURN details the
     * callbacks carry name one TURN URL on the loopback (the engine's ICE server needs one; no relay runs there: a guess at
     * the standard port).
     */
    private fun relay(id: String, member: JsonObject, opr: String?, frame: JsonObject) {
        val sids = attendeeSockets[id]?.filterKeys { tokens[it]?.second == member["userid"].asString }?.values ?: return
        wms?.relay(sids, frame.apply { opr?.let { addProperty("opr", it) } })
    }

    /** The media server's end of a member's data channels: their connection, by the ICE user fragment its offer named. */
    private fun openChannel(id: String, userId: String, ufrag: String) {
        channels[ufrag] = id to userId
        JavaDataChannel.connect(ufrag) { _, data -> synchronized(sessions) { channelMessage(id, userId, data) } }
    }

    /**
     * The media server's media messages to each joined member's data channel, as DispatchDataChannelMessage reads them: its
     * stage when it changes ({"video": stage stream id -> user id, as a JSON text}: the other members with their camera on,
     * the speakers first, on its stage streams in order; the first marks the channel's media ready) and the speakers ({"speakers":
     * their user ids, as a JSON text}: the joined members whose audio is on, an audio upstream offered and not muted; no audio
     * level is measured here), each when it changes and every REFRESH ms while it names anyone (the client forgets a speaker
     * unnamed for 10 s, and a member's stage told before its arrival). Readings: these rules, REFRESH and the packet's type
     * (PAGE_DETAILS') are in no file.
     */
    private fun mediaMessages() {
        val now = System.currentTimeMillis()
        channels.forEach { (ufrag, owner) ->
            val joined = runCatching { conference(owner.first).values.filter { it["state"].asInt == JOINED } }.getOrNull() ?: return@forEach
            if (joined.none { it["userid"].asString == owner.second }) return@forEach
            val speakers = joined.filter { it["aclvalue"].asInt and AUDIO_OFF == 0 }.map { it["userid"].asString }
            val stage = joined.filter { it["userid"].asString != owner.second && it["aclvalue"].asInt and VIDEO_OFF == 0 }.map { it["userid"].asString }
                .sortedBy { it !in speakers }
            tell(ufrag, owner.first, "video", JsonObject().apply { stageStreams(owner.first).keys.zip(stage).forEach { (stream, user) -> addProperty(stream, user) } }.toString(), now, stage.isNotEmpty())
            tell(ufrag, owner.first, "speakers", JsonArray().apply { speakers.forEach(::add) }.toString(), now, speakers.isNotEmpty())
        }
    }

    /** Sends the channel [ufrag] the message {[field]: [text]} unless it was told that already (and [refresh] is not due). */
    private fun tell(ufrag: String, id: String, field: String, text: String, now: Long, refresh: Boolean) {
        val last = told["$ufrag $field"]
        if (last?.first == text && (!refresh || now - last.second < REFRESH)) return
        val packet = ControlPacket().apply {
            this.id = app.meeting4.MessageType.PAGE_DETAILS.value; type = 1; value1 = id; value2 = ""; value3 = ""; value4Key = "[]"
            value4Value = JsonObject().apply { addProperty(field, text) }.toString()
        }
        if (JavaDataChannel.send(ufrag, "receiveChannel", packet.encode())) told["$ufrag $field"] = text to now
    }

    /**
     * A member's data-channel message, a control packet as app.text2's codec packs it (MediaController.sendDataChannelText:
     * the type, the conference, the recipients as a JSON array, the payload), relayed as the media server would: to the
     * joined recipients it names (none: the others) on their connections' "receiveChannel". A picked reaction (a custom
     * message whose text ends in "-zm-liveZomoji", requestToSpeak) goes on as the sender's reaction, handleUserReaction with
     * its userId and smileyCode, as DataChannelEventHandler reads it. Readings: the relay, its label and the reaction's form
     * are in no file.
     */
    private fun channelMessage(id: String, from: String, data: ByteArray) {
        val packet = decode(ByteBuffer.wrap(data))
        val to = packet.value4Key?.let { JsonParser.parseString(it).asJsonArray.map { user -> user.asString } }.orEmpty()
        val text = packet.value4Value?.let { JsonParser.parseString(it).asJsonObject["customData"] }?.takeIf { it.isJsonPrimitive }?.asString
        if (text?.endsWith("-zm-liveZomoji") == true) {
            reactions += Triple(id, from, text.removeSuffix("-zm-liveZomoji"))
            packet.value4Value = JsonObject().apply {
                addProperty("operation", "handleUserReaction")
                add("customData", JsonObject().apply { addProperty("userId", from); addProperty("smileyCode", text) })
            }.toString()
        }
        packet.value2 = packet.value2.orEmpty(); packet.value3 = packet.value3.orEmpty() // the codec reads an empty one as none
        val recipients = conference(id).values.map { it["userid"].asString to it["state"].asInt }
            .filter { (user, state) -> state == JOINED && if (to.isEmpty()) user != from else user in to }.map { it.first }
        val bytes = packet.encode()
        channels.filterValues { it.first == id && it.second in recipients }.keys.forEach { JavaDataChannel.send(it, "receiveChannel", bytes) }
    }

    /**
     * The host's (a co-host's) recording start or stop: the meeting is marked recording (isRecording, as its details carry
     * it) or not, and the joined members' WMS sessions get the recording's push (HandleRecordingResponse's fields) as
     * HANDLE_RECORDING_STARTED or _STOPPED (the opr names, the recording id and the reason "initiate" are guesses).
     */
    private fun record(id: String, by: String, on: Boolean) {
        stored(id).addProperty("isRecording", on)
        val frame = JsonObject().apply {
            addProperty("actionUserId", by); addProperty("recordingId", "rec-$id"); addProperty("conferenceId", id)
            addProperty("messageTime", System.currentTimeMillis()); addProperty("reason", 1); add("actionid", JsonNull.INSTANCE)
        }
        conference(id).values.filter { it["state"].asInt == JOINED }
            .forEach { relay(id, it, if (on) "HANDLE_RECORDING_STARTED" else "HANDLE_RECORDING_STOPPED", frame) }
    }

    /** A waiting member let in (approved) or turned away (rejected), told to the admins; one not waiting is refused (409). */
    private fun admit(id: String, member: JsonObject, approve: Boolean): JsonObject {
        if (member["state"].asInt != IN_WAITING_ROOM) throw Failure(409, "${member["userid"].asString} is not waiting")
        member.addProperty("state", if (approve) APPROVED else REJECTED)
        relayJoinRequest(id, member, if (approve) "approved_waiting_room" else "rejected_waiting_room")
        return member.deepCopy()
    }

    /** The host ends the conference: every member has left and the meeting is ENDED. */
    private fun endConference(call: Call): JsonObject {
        val id = call.path[1]
        if (call.path[2].isNotEmpty()) throw Failure(404, "No such endpoint: ${call.path[2]}")
        admin(call, id, hostOnly = true)
        conference(id).values.forEach { it.addProperty("state", LEFT) }
        stored(id).addProperty("status", "ENDED")
        return JsonObject()
    }

    // ── A meeting's polls (MeetingUrls' listpolls, poll results, the host's publish and the members' pollresponse), as
    //    network.parsers' poll replies read them; the host's creation of a poll is not over this API (addPoll). ──
    /** Poll id -> its meeting key, the poll as PollNetworkResponse reads it, its options, the answers by caller (the Authorization sent, "" for none). */
    private class StoredPoll(val key: String, val poll: JsonObject, val options: JsonArray, val answers: LinkedHashMap<String, List<String>> = LinkedHashMap())
    private val polls = LinkedHashMap<String, StoredPoll>()

    /** A started poll the host put in the meeting (category "1" star rating, with five stars; "2" single, "3" multiple choice). Its id. */
    fun addPoll(key: String, question: String, category: String, options: List<String>): String = synchronized(sessions) {
        val id = "p${polls.size + 1}-$key"
        val poll = JsonObject().apply {
            addProperty("pollId", id); addProperty("question", question); addProperty("category", category); addProperty("type", "poll")
            addProperty("zuid", "host"); addProperty("zsoid", ""); addProperty("pollStatus", 2); addProperty("pollResultsShown", "0")
            addProperty("time", System.currentTimeMillis().toString()) // when it was put in, as the poll list shows it
        }
        polls[id] = StoredPoll(key, poll, JsonArray().apply { options.forEachIndexed { i, text ->
            add(JsonObject().apply { addProperty("pollId", id); addProperty("id", "$id-o${i + 1}"); addProperty("index", "${i + 1}"); addProperty("text", text) })
        } })
        id
    }

    private fun poll(id: String) = polls[id] ?: throw Failure(404, "No poll $id")

    private fun pollsOf(key: String) = polls.values.filter { it.key == key }

    /**
     * The host launches a poll while the webinar runs: kept as addPoll does and, given the WMS stand-in, sent to the
     * meeting's attendees' sockets as the POLL frame {"feature":"POLL","type":"POLL_LAUNCH","payload": the poll, its
     * options and settings} (WebinarWMSUtil: PollResultDispatcher's LivePollResultResponse, WmsMessageParser's PollStarted).
     */
    fun launchPoll(key: String, question: String, category: String, options: List<String>): String = synchronized(sessions) {
        val id = addPoll(key, question, category, options)
        relayPoll(poll(id), "POLL_LAUNCH", pollReply(null, listOf(poll(id))))
        id
    }

    /** A POLL frame of the poll's meeting to the sockets of its attendees (those that sent their join notification). */
    private fun relayPoll(stored: StoredPoll, type: String, payload: JsonObject) {
        val frame = JsonObject().apply { addProperty("feature", "POLL"); addProperty("type", type); add("payload", payload) }
        attendeeSockets[stored.key]?.values?.let { wms?.deliver(it, stored.key, stored.poll["zuid"].asString, frame.toString()) }
    }

    /** The polls with their options and star settings; isAnswered is the caller's (none: false). */
    private fun pollReply(caller: String?, list: List<StoredPoll>) = JsonObject().apply {
        add("polls", JsonArray().apply { list.forEach { add(it.poll.deepCopy().apply { addProperty("isAnswered", (caller ?: "") in it.answers) }) } })
        add("polloption", JsonArray().apply { list.forEach { addAll(it.options) } })
        add("pollsetting", JsonArray().apply { list.filter { it.poll["category"].asString == "1" }.forEach {
            add(JsonObject().apply { addProperty("pollId", it.poll["pollId"].asString); addProperty("totalStars", "5"); addProperty("minLabel", ""); addProperty("maxLabel", "") })
        } })
    }

    /** The votes counted by answer. */
    private fun pollResult(id: String) = JsonObject().apply {
        val answers = poll(id).answers.values.flatten()
        addProperty("totalVotes", poll(id).answers.size)
        add("Responses", JsonArray().apply { answers.groupingBy { it }.eachCount().forEach { (response, count) ->
            add(JsonObject().apply { addProperty("response", response); addProperty("count", count.toString()) })
        } })
    }

    /**
     * The host shows or hides the results (poll.isPollResultsShown "1" or "0"); shown ones go to the attendees' sockets as
     * the POLL frame POLL_RESULT_PUBLISH (payload: the poll, its options and settings, and its pollResult), hidden ones as
     * POLL_RESULT_HIDE (payload: the poll's id, as WmsMessageParser reads it).
     */
    private fun publishPoll(call: Call): JsonObject {
        val stored = poll(call.path[2])
        val shown = call.body?.getAsJsonObject("poll")?.get("isPollResultsShown")?.asString ?: throw Failure(400, "No poll sent")
        stored.poll.addProperty("pollResultsShown", shown)
        if (shown == "1") relayPoll(stored, "POLL_RESULT_PUBLISH", pollReply(null, listOf(stored)).apply { add("pollResult", pollResult(call.path[2])) })
        else relayPoll(stored, "POLL_RESULT_HIDE", JsonObject().apply { addProperty("id", call.path[2]) })
        return JsonObject().apply { add("poll", stored.poll.deepCopy()) }
    }

    /**
     * The caller's answer (pollResponse: the responses; or the webinar's pollResult, see webinarAnswer), new (POST: once)
     * or a [change] of it (PUT: answered before); a multiple choice poll's reply lists them, another's holds its one.
     */
    private fun answerPoll(call: Call, change: Boolean): JsonObject {
        val id = call.path[1]
        val stored = poll(id)
        if (stored.key != call.path[2]) throw Failure(404, "No poll $id in ${call.path[2]}")
        val caller = call.caller ?: ""
        val responses = (call.body?.getAsJsonObject("pollResult")?.let(::webinarAnswer)
            ?: call.body?.getAsJsonArray("pollResponse")?.map { it.asJsonObject["response"].asString })?.takeIf { it.isNotEmpty() }
            ?: throw Failure(400, "No pollResponse sent")
        if (change != caller in stored.answers) throw Failure(409, if (change) "Not answered yet" else "Answered already")
        stored.answers[caller] = responses
        val sent = JsonArray().apply { responses.forEachIndexed { i, response ->
            add(JsonObject().apply { addProperty("pollResultId", "$id-r$i"); addProperty("response", response); addProperty("pollId", id) })
        } }
        return JsonObject().apply {
            if (change) { addProperty("pollId", id); add("pollResponse", sent) }
            else add("pollResponse", if (stored.poll["category"].asString == "3") sent else sent[0])
        }
    }

    /** The webinar's form of an answer (pollResult: its token and pollResponse): the option chosen, the options of a multiple choice, or the stars. */
    private fun webinarAnswer(result: JsonObject): List<String>? = result.getAsJsonObject("pollResponse")?.let { response ->
        response["optionId"]?.takeUnless { it.isJsonNull }?.let { listOf(it.asString) }
            ?: response.getAsJsonArray("multipleAns")?.map { it.asJsonObject["optionId"].asString }
            ?: response["starsRating"]?.takeUnless { it.isJsonNull }?.let { listOf(it.asString) }
    }

    private fun handoutsOf(call: Call) = handouts.getOrPut(stored(call.path[2]).get("meetingKey").asString) { LinkedHashMap() }

    /** A file the host put in the meeting's handouts (their upload is not over this API); not shared yet. Its id. */
    fun addHandout(key: String, displayName: String, materialType: String): String = synchronized(sessions) {
        val list = handouts.getOrPut(stored(key).get("meetingKey").asString) { LinkedHashMap() }
        val id = "h${list.size + 1}-$key"
        list[id] = JsonObject().apply {
            addProperty("handoutId", id); addProperty("displayName", displayName); addProperty("materialType", materialType)
            addProperty("fileExtn", displayName.substringAfterLast('.', "")); addProperty("isShared", false)
            addProperty("accessType", "view"); addProperty("zfsMappingId", "zfs-$id")
        }
        id
    }

    /** The session's handouts: all of them in the organiser's view, else the shared ones; files from this server. */
    private fun handoutList(call: Call): JsonObject {
        val all = call.query["view"] == "organizer"
        val list = handoutsOf(call).values.filter { all || it["isShared"].asBoolean }
        return JsonObject().apply {
            add("handouts", JsonArray().apply { list.forEach { add(it.deepCopy()) } })
            addProperty("totalCount", list.size)
            addProperty("downloadServer", baseUrl)
            addProperty("udsServiceKey", "")
        }
    }

    /**
     * A handout's file, as its open link (HandoutOpenUrl) downloads it: the upload is not over this API, so a small file made
     * from the handout's name and type, of the content type its name gives, named by it.
     */
    private fun handoutFile(call: Call): Text {
        val handout = handoutsOf(call)[call.path[3]] ?: throw Failure(404, "No handout ${call.path[3]}")
        val name = handout["displayName"].asString
        return Text("$name (${handout["materialType"].asString})\n", URLConnection.guessContentTypeFromName(name) ?: "application/octet-stream",
            mapOf("Content-Disposition" to "attachment; filename=\"$name\""))
    }

    /** A handout's new name (displayName sent). */
    private fun renameHandout(call: Call): JsonObject {
        val handout = handoutsOf(call)[call.path[3]] ?: throw Failure(404, "No handout ${call.path[3]}")
        handout.add("displayName", call.body?.get("displayName") ?: throw Failure(400, "No displayName"))
        return JsonObject().apply { add("handout", handout.deepCopy()) }
    }

    /** share, revoke or bulkdelete the handouts whose ids were sent (handoutIds); an id the session lacks is refused. */
    private fun handoutAction(call: Call): JsonObject {
        val list = handoutsOf(call)
        val ids = call.body?.getAsJsonArray("handoutIds")?.map { it.asString } ?: throw Failure(400, "No handoutIds")
        ids.firstOrNull { it !in list }?.let { throw Failure(404, "No handout $it") }
        when (call.path[3]) {
            "share", "revoke" -> ids.forEach { list.getValue(it).addProperty("isShared", call.path[3] == "share") }
            "bulkdelete" -> ids.forEach { list.remove(it) }
            else -> throw Failure(404, "No handout ${call.path[3]}")
        }
        return JsonObject().apply { add("handoutIds", JsonArray().apply { ids.forEach { add(it) } }) }
    }

    /** A recording of the meeting under the key, made in its organisation (recording is the media server's, not this API's). Its id. */
    fun addRecording(key: String, durationMillis: Int): String = synchronized(sessions) {
        val session = stored(key)
        val zsoid = session.get("zsoid")?.asString ?: "-1"
        val list = recordings.getOrPut(zsoid) { LinkedHashMap() }
        val id = "r${list.size + 1}-$key"
        list[id] = JsonObject().apply {
            addProperty("id", session.get("meetingKey").asString); addProperty("short_meeting_key", key)
            addProperty("recordingId", id); addProperty("erecordingId", "e$id"); add("topic", session.get("topic") ?: JsonPrimitive(key))
            addProperty("resourceName", "$id.mp4"); addProperty("startTimeinMs", session.get("startTimeMillisec")?.asLong ?: System.currentTimeMillis())
            addProperty("downloadUrl", "$baseUrl/recording/$id/download"); addProperty("shareUrl", "$baseUrl/recording/$id")
            addProperty("playUrl", "$baseUrl/recording/$id/play"); addProperty("shareOption", 0)
            addProperty("duration", durationMillis); addProperty("durationInMins", durationMillis / 60000)
            addProperty("isMeeting", !session.get("type")?.asString.equals("webinar", true)); addProperty("status", "COMPLETED")
            addProperty("isCreator", true)
        }
        id
    }

    /** A page of the organisation's recordings, newest first: index counts from 1, count defaults to 20. */
    private fun recordingList(call: Call) = JsonObject().apply {
        add("recordingList", JsonArray().apply {
            (recordings[call.path[1]]?.values ?: emptyList()).sortedByDescending { it["startTimeinMs"].asLong }
                .drop(maxOf((call.query["index"]?.toInt() ?: 1) - 1, 0)).take(call.query["count"]?.toInt() ?: 20)
                .forEach { add(it.deepCopy()) }
        })
    }

    /**
     * The recordings sent (recordingDetails: recordingId, shareType: who may open its link) given back with their download
     * links and file sizes; each keeps its shareType as its shareOption.
     */
    private fun recordingLinks(call: Call): JsonObject {
        val kept = recordings[call.path[1]] ?: LinkedHashMap()
        val sent = call.body?.getAsJsonArray("recordingDetails") ?: throw Failure(400, "No recordingDetails")
        return JsonObject().apply {
            add("recordingDetails", JsonArray().apply {
                sent.forEach { detail ->
                    val id = detail.asJsonObject["recordingId"].asString
                    val recording = kept[id] ?: throw Failure(404, "No recording $id")
                    detail.asJsonObject["shareType"]?.let { recording.add("shareOption", it) }
                    add(detail.deepCopy().asJsonObject.apply { add("url", recording["downloadUrl"]); addProperty("fileSize", RECORDING_MEDIA.size) })
                }
            })
        }
    }

    /** A recording's media at its play URL, to a signed-in caller: RECORDING_MEDIA (the media server records nothing here). */
    private fun recordingMedia(call: Call): Text {
        call.caller ?: throw Failure(401, "Not signed in")
        if (recordings.values.none { call.path[1] in it }) throw Failure(404, "No recording ${call.path[1]}")
        return Text("", "audio/wav", bytes = RECORDING_MEDIA)
    }

    /** The organisation's admin buys a paid plan (not over this API): its users' details answer paid from now on. */
    fun upgrade(zsoid: String) = synchronized(sessions) { paid.add(zsoid) }

    /** The host lets a waiting knock in (as its socket's knock result does): its next status check is ACCEPT. */
    fun admit(key: String, knockId: String) = synchronized(sessions) { if (knocks[key]?.contains(knockId) == true) admitted.add(knockId) }

    /**
     * The caller's details as ZsoAuth reads them: its organisation (the one its schedule or settings calls named; else a
     * new one, kept for it, as the service gives each account one), this server as the user's and its plan: unpaid (a free
     * edition) unless upgrade made its organisation paid. A caller without a token is refused (401).
     */
    private fun userInfo(call: Call): JsonObject {
        val caller = call.caller ?: throw Failure(401, "Not signed in")
        val zsoid = organisations.getOrPut(caller) { (++lastOrganisation).toString() }
        return JsonObject().apply {
            add("userDetails", JsonObject().apply {
                addProperty("zsoid", zsoid.toLong())
                addProperty("redirectionServer", baseUrl)
                addProperty("isMeetingPaidUser", zsoid in paid); addProperty("isTrialUser", false)
                addProperty("edition", if (zsoid in paid) "Standard" else "Free")
            })
        }
    }

    /**
     * The status of the meeting under the key as the auto-join poll reads it (GetSessionStatusNetworkResponse):
     * started once the session API started it, else not_started; the auto-join time is its start, and its end
     * that start and its duration (ms). An unknown key is answered as INVALID_KEY.
     */
    private fun sessionStatus(call: Call): JsonObject {
        val key = call.path[1]
        val session = sessions[key] ?: return JsonObject().apply { addProperty("status", "INVALID_KEY") }
        val now = System.currentTimeMillis()
        val start = session.get("startTimeMillisec")?.asLong ?: now
        val duration = session.get("duration")?.asString?.toLongOrNull() ?: 0L
        return JsonObject().apply {
            addProperty("status", (runStatus(session) ?: "not_started").lowercase())
            addProperty("isAutoJoinTimeReached", now >= start)
            addProperty("isSessionEndTimeExceeded", duration > 0 && now > start + duration)
            addProperty("type", session.get("type")?.asString ?: "meeting")
            addProperty("isPwdProtectEnabled", !session.get("password")?.asString.isNullOrEmpty())
            addProperty("isLocked", session.get("isLocked")?.asBoolean ?: false)
            addProperty("conf_code", key)
            addProperty("startTime", start.toString())
            session.get("zsoid")?.asString?.toLongOrNull()?.let { addProperty("zsoid", it) }
            for (name in listOf("isStaticMeeting", "isJoinBeforeHostAllowed", "instanceId")) session.get(name)?.takeIf { !it.isJsonNull }?.let { add(name, it) }
        }
    }

    /**
     * The chat of the meeting under meetingKey (or of its room, when one is named) for the user token names: the
     * chat is made on the first ask and kept, titled by the meeting's topic; the user is made a guest of it once
     * (guestId, guestAccessToken and the guestUrl that the app reads after "/_chat"), named by the name it joined with
     * (else its e-mail's name, as its conference member's), and asked again gets the same.
     * A webinar's organisers have a second, moderator chat. An unknown key is refused (404), a token never issued (401).
     */
    private fun chatParams(call: Call): JsonObject {
        val key = call.query["meetingKey"] ?: throw Failure(400, "No meetingKey")
        val token = call.query["token"] ?: throw Failure(400, "No token")
        val session = stored(key)
        val name = joinedNames[token] ?: tokens[token]?.second?.substringBefore('@') ?: throw Failure(401, "No such token")
        val room = call.query["room"].orEmpty()
        val chat = chats.getOrPut(key to room) {
            JsonObject().apply {
                addProperty("public", "CT_${key}_${chats.size + 1}")
                if (session.get("type")?.asString.equals("webinar", true)) addProperty("moderator", "CT_${key}_${chats.size + 1}_mod")
            }
        }
        val title = session.get("topic")?.asString ?: key
        fun member(chatId: String, chatTitle: String) = guests.getOrPut(chatId) { LinkedHashMap() }.getOrPut(token) {
            val guestId = "${chatId}_g${guests.getValue(chatId).size + 1}"
            JsonObject().apply {
                addProperty("entity_id", chatId)
                addProperty("chatId", chatId)
                addProperty("id", chatId)
                addProperty("chatTitle", chatTitle)
                addProperty("guestId", guestId)
                addProperty("guestName", name)
                addProperty("guestAccessToken", "gat-$guestId")
                addProperty("guestUrl", "/guest/$chatId?guestId=$guestId")
            }
        }.deepCopy()
        val publicChat = member(chat.get("public").asString, title)
        return JsonObject().apply {
            for (name in listOf("entity_id", "guestId", "guestAccessToken", "guestUrl")) add(name, publicChat.get(name))
            add("publicChat", publicChat)
            chat.get("moderator")?.let { add("moderatorChat", member(it.asString, "$title (moderators)")) }
        }
    }

    /**
     * A session's feedback (MeetingDataProvider's form: rating, comment, role, ...; or the rating screen's, MeetingApiUtils.submitFeedback:
     * v0, its fields in the query), kept with the meeting and answered as kept.
     */
    private fun feedback(call: Call): JsonObject {
        val sent = call.body ?: JsonObject().takeIf { "rating" in call.query }?.apply { call.query.forEach { (name, value) -> addProperty(name, value) } }
            ?: throw Failure(400, "No feedback sent")
        val session = stored(call.path[2])
        if (!session.has("feedback")) session.add("feedback", JsonArray())
        session.getAsJsonArray("feedback").add(sent)
        return JsonObject().apply { add("feedback", sent) }
    }

    /** A report of abuse (the report form's fields: name, email, meetingkey, abuse_type, ...), kept with the meeting it names and answered as kept. */
    private fun reportAbuse(call: Call): JsonObject {
        val sent = call.body ?: throw Failure(400, "No report sent")
        val session = stored(sent.get("meetingkey")?.asString ?: throw Failure(400, "No meetingkey"))
        if (!session.has("abuseReports")) session.add("abuseReports", JsonArray())
        session.getAsJsonArray("abuseReports").add(sent)
        return JsonObject().apply { add("report", sent) }
    }

    /**
     * A registrant's participant token for the webinar sessionId names (MeetingApiUtils' webinar join), issued as the
     * participant token is, its register key standing for the registrant (registration is not held here).
     */
    private fun webinarToken(call: Call): JsonObject {
        val key = stored(call.query["sessionId"] ?: throw Failure(400, "No sessionId")).get("meetingKey").asString
        val token = sessionToken()
        tokens[token] = key to (call.query["registerKey"] ?: throw Failure(400, "No registerKey"))
        return JsonObject().apply { add("tokenDetails", tokenDetails(token)) }
    }

    /** A co-organiser the organiser added to the webinar under the key (email, name); the digest its join link carries. */
    fun addCoOrganizer(key: String, email: String, name: String): String = synchronized(sessions) {
        val digest = UUID.randomUUID().toString()
        coOrganizers.getOrPut(stored(key).get("meetingKey").asString) { LinkedHashMap() }[digest] =
            JsonObject().apply { addProperty("email", email); addProperty("name", name) }
        digest
    }

    /**
     * A co-organiser's join ({"coOrganizer":{"digest","key"}}, MeetingApiUtils.joinWebinar): a digest the webinar's
     * organiser gave gets the co-organiser a token, issued as the participant token is, with its name and WMS user; any
     * other is refused as an unauthorised user (the error object MeetingApiUtils reads).
     */
    private fun coOrganizerToken(call: Call): JsonObject {
        val sent = call.body?.getAsJsonObject("coOrganizer") ?: throw Failure(400, "No coOrganizer sent")
        val key = stored(sent.get("key")?.asString ?: throw Failure(400, "No key")).get("meetingKey").asString
        val coOrganizer = coOrganizers[key]?.get(sent.get("digest")?.asString) ?: return JsonObject().apply {
            add("error", JsonObject().apply { addProperty("key", "UNAUTHORIZED_USER"); addProperty("message", "Not a co-organiser of $key") })
        }
        val token = sessionToken()
        tokens[token] = key to coOrganizer.get("email").asString
        return JsonObject().apply { add("coOrganizer", tokenDetails(token).apply { add("name", coOrganizer.get("name")) }) }
    }

    /** The role of a token's holder in the meeting: its presenter, a co-organiser its organiser added, else a participant. */
    private fun roleOf(key: String, email: String?, presenter: String?) = when {
        email == presenter -> "presenter"
        coOrganizers[key]?.values?.any { it.get("email").asString == email } == true -> "coorganizer"
        else -> "participant"
    }

    /**
     * The webinar's people, to one of them (the token sent was issued for it, else 401): its presenter (presenter_email)
     * and each holder of a token issued for it (a registrant, a joiner), once, with the role its media parameters give.
     */
    private fun participantDetails(call: Call): JsonObject {
        val key = stored(call.path[2]).get("meetingKey").asString
        if (tokens[call.query["token"]]?.first != key) throw Failure(401, "No token for meeting $key")
        val presenter = sessions[key]?.get("presenter_email")?.asString
        val people = (listOfNotNull(presenter) + tokens.values.filter { it.first == key }.map { it.second }.sorted()).distinct()
        return JsonObject().apply {
            add("participantDetails", JsonArray().apply {
                people.forEach { person ->
                    add(JsonObject().apply {
                        addProperty("clientId", person); addProperty("name", person.substringBefore('@'))
                        addProperty("role", roleOf(key, person, presenter))
                    })
                }
            })
        }
    }

    /**
     * The meeting's signaling socket: a second listener on 127.0.0.1 (the JDK's HTTP server cannot upgrade), Java-WebSocket's
     * server doing the upgrade of GET /{meetingKey}/{version}/{path} and the framing; each client's frames until it closes.
     */
    private val socketServer = object : WebSocketServer(ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50)) {
        init { connectionLostTimeout = 0; setDaemon(true) }

        override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
            if (!SOCKET.matches(request.resourceDescriptor.substringBefore('?'))) throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Not Found")
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
        }

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = conn.setAttachment(Peer(conn))
        override fun onMessage(conn: WebSocket, message: String) =
            synchronized(sessions) { onSocketMessage(conn.getAttachment(), JsonParser.parseString(message).asJsonObject) }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = synchronized(sessions) { leave(conn.getAttachment()) }
        override fun onError(conn: WebSocket?, ex: Exception) { conn?.close() }
        override fun onStart() {}
    }.apply { start() }

    /** What the app's socket URL starts with (SessionInfo2.sessionParams.host). */
    val socketHost: String get() = "ws://127.0.0.1:${socketServer.port}"

    /** Meeting key -> client id -> the signed-in client on the meeting's socket. */
    private val rooms = HashMap<String, LinkedHashMap<String, Peer>>()

    private class Peer(private val socket: WebSocket) {
        var key: String? = null
        var clientId: String? = null
        /** The subscriber details its login sent (a JSON text), as the others are told them. */
        var details = ""
        /** The role those details name. */
        val role: String? get() = runCatching { JsonParser.parseString(details).asJsonObject["role"]?.asString }.getOrNull()

        fun send(json: JsonObject) = try { socket.send(json.toString()) } catch (e: WebsocketNotConnectedException) {}
    }

    /** A request the app's SignalingRequestHandlerService sent (a JSON-RPC method) or its ping (a message). */
    private fun onSocketMessage(peer: Peer, message: JsonObject) {
        val params = message.getAsJsonObject("params") ?: JsonObject()
        when (message.get("method")?.asString ?: message.get("message")?.asString) {
            "zcon_login" -> login(peer, params)
            "zcon_logout" -> { if (params.get("type")?.asString == "END") end(peer); leave(peer) }
            "zcon_ping" -> peer.send(JsonObject().apply { addProperty("message", "zcon_ping") })
            "mc_action", "mc_property" -> relay(peer, message)
            "zcon_knock" -> if (params["type"]?.asString == "result") knockResult(peer, params)
            "zcon_controls" -> controls(peer, params)
            "wpp", "mpp", "zcon_live_emoji" -> relay(peer, JsonObject().apply {
                add("method", message["method"]); addProperty("from", peer.clientId)
                params.entrySet().forEach { (name, value) -> add(name, value) }
            }, params["to"]?.asString)
        }
    }

    /**
     * A client's own audio or video turned on or off (zcon_controls: A_MUTE, A_UNMUTE, V_MUTE, V_UNMUTE): the others in its
     * room get its new state as a client's attendee_state, as onAttendeeState reads it.
     */
    private fun controls(peer: Peer, params: JsonObject) {
        val action = params["action"]?.asString ?: return
        val media = when (action.substringBefore('_')) { "A" -> "audio"; "V" -> "video"; else -> return }
        val state = JsonObject().apply { addProperty("client_id", peer.clientId); addProperty(media, action.substringAfter('_')) }
        relay(peer, JsonObject().apply {
            addProperty("method", "attendee_state")
            add("params", JsonObject().apply { addProperty("src", "CLIENT"); add("attendees", state) })
        })
    }

    /**
     * An organiser's answer to knocks on its meeting (sendKnockResult: the knockIds and ACCEPT or REJECT): each knock
     * of this meeting is let in or turned away (its next status check says so), and the organiser is answered with
     * the knockIds done, as onKnockResult reads them.
     */
    private fun knockResult(peer: Peer, params: JsonObject) {
        val meetingKnocks = knocks[peer.key ?: return] ?: return
        if (peer.role in ATTENDEE_ROLES) return
        val ids = (params.getAsJsonArray("knockId") ?: JsonArray()).mapNotNull { it.asJsonObject["knock_id"]?.asString }.filter { it in meetingKnocks }
        (if (params["result"]?.asString == "ACCEPT") admitted else rejected).addAll(ids)
        peer.send(JsonObject().apply {
            addProperty("method", "knock_result")
            add("result", JsonObject().apply { addProperty("status", ids.isNotEmpty()); add("knockId", JsonArray().apply { ids.forEach(::add) }) })
        })
    }

    /**
     * A client's in-session event to the others in its room: an organiser's lock or unlock (mc_action) is kept as the meeting's
     * (the knock status then reads it), a property change goes on as sent; a panel message (wpp, mpp) or a reaction
     * (zcon_live_emoji) goes with its params' fields at the top, as MethodHandler reads them, from the sender unless
     * they name one. "panel" reaches only the organisers (a role other than an attendee's). An organiser's KICK_OUT logs
     * the client it names out (closed, kicked out) and takes it out of the room.
     */
    private fun relay(peer: Peer, event: JsonObject, to: String? = null) {
        val key = peer.key ?: return
        if (event["method"].asString == "mc_action") {
            val params = event.getAsJsonObject("params")
            if (peer.role !in ATTENDEE_ROLES) when (params?.get("action")?.asString) {
                "LOCK" -> sessions[key]?.addProperty("isLocked", true)
                "UNLOCK" -> sessions[key]?.addProperty("isLocked", false)
                "KICK_OUT" -> rooms[key]?.get(params["to"]?.asString)?.takeIf { it !== peer }?.let { removed ->
                    removed.send(logout(key, "CLOSED", "KICKED OUT"))
                    leave(removed, "kicked")
                }
            }
        }
        rooms[key]?.values?.filter { it !== peer && (to != "panel" || it.role !in ATTENDEE_ROLES) }?.forEach { it.send(event) }
    }

    /**
     * A login to the meeting MeetingKey names: refused as LoginFailError codes read them (1103 unknown meeting, 1100
     * ended, 1101 not started); else the client joins the room: logged in (its state from what it sent), the room's
     * event list (itself included), and the others get its subscriber details.
     */
    private fun login(peer: Peer, params: JsonObject) {
        val key = params.get("MeetingKey")?.asString.orEmpty()
        val session = sessions[key]
        val code = if (session == null) 1103 else when (runStatus(session)) { "ENDED" -> 1100; "STARTED" -> 1200; else -> 1101 }
        if (session == null || code != 1200) {
            peer.send(JsonObject().apply { addProperty("message", "logged in failed"); addProperty("code", code.toString()) })
            return
        }
        val clientId = params.get("clientid").asString
        val room = rooms.getOrPut(key) { LinkedHashMap() }
        val others = room.values.filter { it !== peer }
        peer.key = key
        peer.clientId = clientId
        peer.details = params.getAsJsonObject("subscriberdetails")?.get("message")?.asString ?: "{}"
        room[clientId] = peer
        peer.send(loggedIn(session, params))
        peer.send(JsonObject().apply {
            addProperty("method", "zcon_event"); addProperty("protocol", "event_list"); addProperty("zcon", "true")
            add("message_array", JsonArray().apply { room.values.forEach { add(detailsOf(it)) } })
        })
        others.forEach { it.send(detailsOf(peer)) }
    }

    private fun detailsOf(peer: Peer) = JsonObject().apply {
        addProperty("from", peer.clientId); addProperty("protocol", "subscriberdetails"); addProperty("message", peer.details)
    }

    /** The login reply as SessionLoginResponse reads it: the client's audio, video and media id as it sent them. */
    private fun loggedIn(session: JsonObject, params: JsonObject) = JsonObject().apply {
        addProperty("message", "logged in"); addProperty("code", "1200"); addProperty("reason", "success")
        addProperty("attendeeLimit", 100); addProperty("currentUserZuid", ""); addProperty("zcon", "true")
        addProperty("InsessionRoleChange", "false"); addProperty("is_bw_opt_video_mute", false); addProperty("isREMB", "false")
        addProperty("SS", "false"); addProperty("secondary_server", ""); addProperty("server_version", params.get("zcon_version")?.asString ?: "")
        addProperty("sessionDuration", session.get("duration")?.asString?.toLongOrNull() ?: 0L)
        addProperty("unique_id", params.get("sessid")?.asString ?: ""); addProperty("joinedTime", System.currentTimeMillis())
        add("features", JsonObject().apply {
            for (name in listOf("ATTENDEE_CAN_SS_WITH_REQUEST", "attendee_can_a_unmute", "attendee_can_ss", "display_video_contanier",
                "echo_cancellation", "echo_cancellation2", "emoji", "hand_raise", "iam_photo_for_muted_videos", "participants_phone_audio",
                "share_my_screen", "show_video_anytime", "split_av", "ssOverWSS", "stereo")) addProperty(name, "true")
            addProperty("is_keyframe_upload_setting", false); addProperty("is_mobile_mvf", false); addProperty("mute_on_entry_count", 0)
            add("mvf", JsonObject().apply { addProperty("limit", "0") })
        })
        add("state", JsonObject().apply {
            addProperty("a_mute_all", false); addProperty("audio_state_reason", ""); addProperty("canDisplaynameOverride", false)
            addProperty("lock", session.get("isLocked")?.asBoolean ?: false); addProperty("ss", "false"); addProperty("svcLayer", 0)
            addProperty("audio", if (params.get("mute")?.asString == "false") "UNMUTE" else "MUTE")
            addProperty("video", if (params.get("vmute")?.asString == "false") "UNMUTE" else "MUTE")
            params.get("media_id")?.let { add("media_id", it) }
        })
    }

    /** The client leaves its room (a logout or its socket gone): the others are told it is deleted. */
    private fun leave(peer: Peer, reason: String = "left") {
        val room = rooms[peer.key ?: return] ?: return
        if (room[peer.clientId] !== peer) return
        room.remove(peer.clientId)
        room.values.forEach {
            it.send(JsonObject().apply {
                addProperty("protocol", "subscriberdetails")
                add("message", JsonObject().apply { addProperty("clientid", peer.clientId); addProperty("action", "delete"); addProperty("reason", reason); addProperty("boRoomNo", "") })
            })
        }
    }

    /** The host ends the meeting: it is ENDED, and the others are logged out as closed by the presenter. */
    private fun end(peer: Peer) {
        val key = peer.key ?: return
        sessions[key]?.addProperty("status", "ENDED")
        rooms[key]?.values?.filter { it !== peer }?.forEach { it.send(logout(key, "INITIATE", "End Session")) }
    }

    /** The server's logout of a client, as ZconLogout reads it. */
    private fun logout(key: String, type: String, message: String) = JsonObject().apply {
        addProperty("id", 0); addProperty("jsonrpc", "2.0"); addProperty("method", "zcon_logout"); addProperty("zcon", "true")
        add("params", JsonObject().apply { addProperty("type", type); addProperty("message", message); addProperty("code", ""); addProperty("conf_code", key) })
    }

    /** The texts of the messages sent to the chat, in order. */
    fun chatMessages(chatId: String): List<String> = synchronized(sessions) { messages[chatId]?.mapNotNull { it.asJsonObject.get("text")?.asString } ?: emptyList() }

    /** The WMS sessions (sids) that the members' join notifications named for the meeting under the key. */
    fun memberSockets(key: String): List<String> = synchronized(sessions) { attendeeSockets[key]?.values?.toList().orEmpty() }

    /**
     * The member [email] picks the reaction [emojiName] on its device: its data channel's custom message (as the app's
     * MediaController.sendDataChannelText packs it), relayed as channelMessage relays one.
     */
    fun react(key: String, email: String, emojiName: String) = synchronized(sessions) {
        channelMessage(key, email, ControlPacket().apply {
            id = 1; type = 1; value1 = key; value2 = ""; value3 = UUID.randomUUID().toString(); value4Key = "[]"
            value4Value = JsonObject().apply { addProperty("operation", "handleCustomMessage"); addProperty("customData", "$emojiName-zm-liveZomoji"); addProperty("userId", email) }.toString()
        }.encode())
    }

    /** The reactions the conference's members picked, in order: each as its member and emoji name. */
    fun reactions(key: String): List<Pair<String, String>> = synchronized(sessions) { reactions.filter { it.first == key }.map { it.second to it.third } }

    /** The host lowers all hands from another device: the meeting's LOWER_HAND_ALL frame (as WmsMessageParser reads it) to the joined members. */
    fun lowerAllHands(key: String) = synchronized(sessions) {
        conference(key).values.filter { it["state"].asInt == JOINED }.forEach { relay(key, it, null, JsonObject().apply { addProperty("feature", "LOWER_HAND_ALL") }) }
    }

    /** The host records the started meeting under the key from another device (its client's recording/start, as record). */
    fun startRecording(key: String) = synchronized(sessions) { record(key, presenterEmail(stored(key)).orEmpty(), true) }

    /** The documents members presented from another device (shareMaterial), by material id: their file names. */
    private val materials = HashMap<String, String>()

    /**
     * The member [email] of the started meeting under the key presents the PDF [fileName] from another device, or stops it
     * ([action] "end"; others as PlaybackEvent.fromEventName names them): the meeting's share-material message (zmshare_material,
     * its fields under ShareMaterialData's names, the token the member's) goes to the joined members' data channels as the
     * member's custom message, as channelMessage relays one; the document, a one-page PDF made here that shows its name, is
     * served at its preview URL (materialFile). Readings: the message's keys, the material's id and the preview's path are in
     * no file.
     */
    fun shareMaterial(key: String, email: String, fileName: String, action: String = "start") = synchronized(sessions) {
        val material = "material-${fileName.hashCode().toUInt()}"
        materials[material] = fileName
        val message = JsonObject().apply {
            addProperty("method", "zmshare_material"); addProperty("action", action); addProperty("type", 0); addProperty("materialId", material)
            addProperty("resId", material); addProperty("fileName", fileName); addProperty("position", "1"); addProperty("animationIndex", "0")
            addProperty("isTPMaterial", false); addProperty("previewUrl", "$baseUrl/material/$material.pdf"); addProperty("previewCDNUrl", "")
            addProperty("token", tokens.entries.firstOrNull { it.value == key to email }?.key ?: sessionToken()); addProperty("userId", email); addProperty("username", email.substringBefore('@'))
            addProperty("userRole", if (email == presenterEmail(stored(key))) "CALL_PRIMARY_ADMIN" else "CALL_PARTICIPANT")
        }
        channelMessage(key, email, ControlPacket().apply {
            id = 1; type = 1; value1 = key; value2 = ""; value3 = UUID.randomUUID().toString(); value4Key = "[]"
            value4Value = JsonObject().apply { addProperty("operation", "handleCustomMessage"); addProperty("customData", message.toString()); addProperty("userId", email) }.toString()
        }.encode())
    }

    /** A presented material's file: a one-page PDF (its cross-reference offsets counted) that shows the file's name. */
    private fun materialFile(id: String): Text {
        val name = (materials[id] ?: throw Failure(404, "No material $id")).filter { it in ' '..'~' && it !in "()\\" }
        val page = "BT /F1 24 Tf 20 60 Td ($name) Tj ET"
        val objects = listOf("<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 150] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${page.length} >>\nstream\n$page\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body -> pdf.length.also { pdf.append("${index + 1} 0 obj\n$body\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        return Text(pdf.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toString(), "application/pdf")
    }

    /** The files sent to the chat, in order, each as its name and size. */
    fun chatFiles(chatId: String): List<Pair<String, Int>> = synchronized(sessions) {
        messages[chatId]?.mapNotNull { it.asJsonObject.getAsJsonObject("file")?.let { file -> file["fName"].asString to file["size"].asInt } } ?: emptyList()
    }

    /** A guest's new message (text and the sender's message id) kept with the chat named in the path; answered with it as kept. */
    private fun chatMessage(call: Call): JsonObject {
        val sentMessage = call.body ?: throw Failure(400, "No message sent")
        return keep(call) {
            add("id", sentMessage.get("id"))
            add("text", sentMessage.get("text") ?: throw Failure(400, "No text"))
        }
    }

    /** A message filled by what was sent, kept with the chat in the path with its time and guest; answered with it as kept. */
    private fun keep(call: Call, sent: JsonObject.() -> Unit): JsonObject {
        val message = JsonObject().apply {
            addProperty("chat_id", call.path[1])
            sent()
            addProperty("time", System.currentTimeMillis())
            call.guest?.let { addProperty("sender", it) }
        }
        messages.getOrPut(call.path[1]) { JsonArray() }.add(message)
        push(call.path[1], message)
        return JsonObject().apply { add("data", message) }
    }

    /**
     * Given the WMS stand-in, a message just kept goes to the chat's other members: the guests of the chat (cliqAction)
     * whose session's socket a join notification named, not the sender; as its transcript entry, the meeting chat being
     * the entity chat (the session's chat details' entity_id), a file as WM_NFY_ATTACH.
     */
    private fun push(chatId: String, message: JsonObject) {
        val key = chats.entries.firstOrNull { (_, it) -> chatId == it["public"]?.asString || chatId == it["moderator"]?.asString }?.key?.first ?: return
        val members = guests[chatId] ?: return
        val sender = members.entries.firstOrNull { it.value["guestId"].asString == message["sender"]?.asString }
        val sids = attendeeSockets[key]?.filterKeys { it in members && it != sender?.key }?.values ?: return
        val entry = transcriptEntry(chatId, messages.getValue(chatId).size() - 1, message)
        wms?.deliver(sids, chatId, ChatType.ENTITYCHAT, if (message.has("file")) MessageType.WM_NFY_ATTACH else MessageType.WM_TXT_MSG, entry)
    }

    /** A guest's file (the upload's "files" part, the sender's message id as "id", a caption as "comments") kept with the chat. */
    private fun chatFile(call: Call): JsonObject {
        val sent = call.body ?: throw Failure(400, "No file sent")
        return keep(call) {
            add("id", sent.get("id"))
            add("file", sent.get("files") ?: throw Failure(400, "No file"))
            sent.get("comments")?.let { add("comments", it) }
        }
    }

    /**
     * The chat's transcript page as the app's MessageSyncHelper reads it: the messages kept with the chat, oldest first,
     * each with its time, text, the sender's message id, a uid and the sending guest; those up to totime when it is
     * given (the page then ends with the message the app already holds, whose stored chunk it extends), the last
     * lineslimit of them, led by a {"mode": "more"} entry when older messages were left out (the stored chunk's HASTOP,
     * by which the app fetches the page before it).
     */
    private fun transcript(call: Call): JsonArray {
        val kept = (messages[call.path[1]] ?: JsonArray()).mapIndexed { index, it -> index to it.asJsonObject }
            .filter { (_, it) -> call.query["totime"].isNullOrEmpty() || it["time"].asLong <= call.query["totime"]!!.toLong() }
        val limit = call.query["lineslimit"]?.toIntOrNull() ?: 100
        return JsonArray().apply {
            if (kept.size > limit) add(JsonObject().apply { addProperty("mode", "more") })
            kept.takeLast(limit).forEach { (index, it) -> add(transcriptEntry(call.path[1], index, it)) }
        }
    }

    /** The chat's kept message at index as a transcript entry, its sender named as its guest is. */
    private fun transcriptEntry(chatId: String, index: Int, it: JsonObject) = JsonObject().apply {
        addProperty("time", it["time"].asString)
        // A file is an attachment's message: its name and type, of the attachment notification's mtype.
        it["file"]?.asJsonObject?.let { file ->
            add("msg", JsonObject().apply { add("fName", file["fName"]); add("content", file["content"]) })
            addProperty("mtype", MessageType.WM_NFY_ATTACH.numericType.toString())
        } ?: add("msg", it["text"])
        it["id"]?.let { id -> add("msgid", id) }
        addProperty("msguid", "$chatId-${index + 1}")
        it["sender"]?.let { sender -> add("sender", sender)
            guests[chatId]?.values?.firstOrNull { guest -> guest["guestId"] == sender }?.let { guest -> add("dname", guest["guestName"]) } }
    }

    /** A webinar's questions (MeetingApiUtils' Q&A), kept with the meeting and its occurrence; an occurrence's only when instanceId names it. */
    private fun asked(call: Call) = (stored(call.path[1]).getAsJsonArray("questions") ?: JsonArray())
        .filter { call.query["instanceId"].isNullOrEmpty() || it.asJsonObject["instanceId"]?.asString == call.query["instanceId"] }

    private fun questions(call: Call) = JsonObject().apply { add("question", JsonArray().apply { asked(call).forEach(::add) }) }

    /**
     * A question sent as QuestionPayload builds it, asked by the participant its token was issued to, not answered yet, in the
     * occurrence instanceId names (none named: the webinar's own).
     */
    private fun askQuestion(call: Call): JsonObject {
        val sent = call.body?.getAsJsonObject("question") ?: throw Failure(400, "No question sent")
        val session = stored(call.path[1])
        if (!session.has("questions")) session.add("questions", JsonArray())
        val asker = tokens[sent["token"]?.asString]?.second ?: "attendee"
        val question = JsonObject().apply {
            addProperty("questionId", "q${session.getAsJsonArray("questions").size() + 1}")
            add("question", sent["question"] ?: throw Failure(400, "No question text"))
            addProperty("questionedBy", asker)
            addProperty("questionedById", asker)
            addProperty("questionTime", System.currentTimeMillis().toString())
            addProperty("questionType", "public")
            addProperty("isAnswered", false)
            addProperty("anonymous", sent["anonymous"]?.asBoolean ?: false)
            add("answers", JsonArray())
            (call.query["instanceId"]?.ifEmpty { null } ?: session.get("instanceId")?.asString)?.let { addProperty("instanceId", it) }
        }
        session.getAsJsonArray("questions").add(question)
        val key = session.get("meetingKey").asString
        val frame = JsonObject().apply { addProperty("feature", "QA"); addProperty("type", "QUESTION_RAISED_ATTENDEE"); add("payload", question) }
        attendeeSockets[key]?.filterKeys { it != sent["token"]?.asString }?.values?.let { wms?.deliver(it, key, asker, frame.toString()) }
        return JsonObject().apply { add("question", question) }
    }

    /**
     * An attendee's WMS socket opened (WebinarWMSUtil's join notification: {"wms": its participant token, the WMS
     * session's sid, its WMS id as recipient, the meeting key}; a meeting's, WmsDataSource's: {token, the sid as signature,
     * the WMS id as url, meetingId}): kept with the token's meeting, so that the webinar's Q&A and the chat's messages
     * reach it. A token never issued, or issued for another meeting than the one named, is refused (401).
     */
    private fun joinNotification(call: Call): JsonObject {
        val sent = call.body?.getAsJsonObject("wms") ?: throw Failure(400, "No wms sent")
        val token = sent["token"]?.takeIf { it.isJsonPrimitive }?.asString
        val key = tokens[token]?.first ?: throw Failure(401, "No such token")
        (sent["meetingkey"] ?: sent["meetingId"])?.takeIf { it.isJsonPrimitive && it.asString != key }?.let { throw Failure(401, "No token for meeting ${it.asString}") }
        val sid = (sent["sid"] ?: sent["signature"])?.takeIf { it.isJsonPrimitive }?.asString ?: throw Failure(400, "No sid")
        attendeeSockets.getOrPut(key) { LinkedHashMap() }[token!!] = sid
        webinarSettings[key]?.let { relaySettings(key, listOf(sid), it) }
        return JsonObject().apply { addProperty("meetingkey", key); addProperty("sid", sid) }
    }

    /**
     * The organiser changes a setting of the webinar under the key (the name as WmsMessageParser and WebinarWMSUtil read it:
     * SHOW_ATTENDEES_FOR_WEBINAR_PARTICIPANT, SHOW_QUESTIONS_TO_ALL, ANONYMOUS_QA, DISABLE_Q_A, WEBINAR_EMOJI): kept with
     * the webinar and sent to its attendees' sockets; a socket opened later is sent the kept ones (joinNotification).
     */
    fun changeSetting(key: String, name: String, value: Boolean) = synchronized(sessions) {
        stored(key)
        webinarSettings.getOrPut(key) { LinkedHashMap() }[name] = value
        attendeeSockets[key]?.values?.let { relaySettings(key, it, mapOf(name to value)) }
    }

    /** Each setting as the frame {"feature":"SETTING","type":"SETTING_CHANGE","payload":{"settingName","settingValue"}} to the sockets sids. */
    private fun relaySettings(key: String, sids: Collection<String>, changed: Map<String, Boolean>) = changed.forEach { (name, value) ->
        val frame = JsonObject().apply {
            addProperty("feature", "SETTING"); addProperty("type", "SETTING_CHANGE")
            add("payload", JsonObject().apply { addProperty("settingName", name); addProperty("settingValue", value) })
        }
        wms?.deliver(sids, key, "host", frame.toString())
    }

    companion object {
        internal const val STORE_PASSWORD = "stand-in"

        /** A key pair and self-signed certificate for 127.0.0.1, made once by keytool into a temp file (the WMS stand-in's too). */
        internal val keyStoreFile: File by lazy {
            val file = File.createTempFile("meeting-stand-in", ".p12").apply { delete(); deleteOnExit() }
            val keytool = File(System.getProperty("java.home"), "bin/keytool").path
            val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.path, "-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD)
                .redirectErrorStream(true).start()
            val output = process.inputStream.readBytes().decodeToString()
            check(process.waitFor() == 0) { "keytool failed: $output" }
            file
        }

        private val keyStore: KeyStore by lazy {
            KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, STORE_PASSWORD.toCharArray()) } }
        }

        internal val serverContext: SSLContext by lazy {
            val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, STORE_PASSWORD.toCharArray()) }
            SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
        }

        private val clientContext: SSLContext by lazy {
            val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                setCertificateEntry("stand-in", keyStore.getCertificate("stand-in"))
            }
            val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trusted) }
            SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }
        }

        /** The RTC server's conference calls (app.meeting4.MeetingApi): conference/{id}[/{action}], a visitor's under visitor/. */
        private val RTC_CONFERENCE = Regex("/_wmsrtc(?:/visitor)?/v2/conference/([^/]+)/?(.*)")
        private val RTCP_CREDENTIALS = Regex("/meeting/api/v0/(?:([^/]+)/)?w?rtcp/([^/]+)\\.json")
        /** The signaling roles that are no organiser's (a panel message does not reach them). */
        private val ATTENDEE_ROLES = setOf("attendee", "participant", "viewer")
        private val ERRORS = mapOf(401 to "UNAUTHORIZED", 403 to "FORBIDDEN", 404 to "NOT_FOUND", 409 to "CONFLICT")
        /** A member's call role (aclname, app.meeting3.CallRole) and state (ConferenceAclEntry's codes). */
        private const val HOST = "CALL_PRIMARY_ADMIN"
        private const val COHOST = "CALL_SECONDARY_ADMIN"
        private const val PARTICIPANT = "CALL_PARTICIPANT"
        private const val YET_TO_JOIN = 0
        private const val JOINED = 1
        private const val LEFT = 2
        private const val IN_WAITING_ROOM = 3
        private const val APPROVED = 4
        private const val REJECTED = 5
        /** The aclvalue flags, bit = app.meeting3.UserState's ordinal (SCREEN_SHARE: it may share, as the client reads it). */
        private const val SCREEN_SHARE = 2
        private const val VIDEO_OFF = 4
        private const val AUDIO_OFF = 8
        private const val GRID_PAGE = 6
        private const val STAGE = 7
        private const val TICK = 500L
        private const val REFRESH = 5_000L
        private val SESSION_STATUS = Regex("/meeting/api/v0/sessionStatus/([^/]+)\\.json")
        private val SESSIONS = Regex("(?:/meeting)?/api/v[01]/([^/]+)/sessions\\.json")
        private val SESSION = Regex("(?:/meeting)?/api/v[01]/([^/]+)/sessions/([^/]+)\\.json")
        private val PARTICIPANTS = Regex("/api/v0/([^/]+)/participant/([^/]+)\\.json")
        private val MEMBERS = Regex("(?:/meeting)?/api/v0/([^/]+)/member\\.json")
        private val USER_SETTINGS = Regex("/meeting/api/v0/user/settings\\.json")
        private val SETTING = Regex("/meeting/api/v0/([^/]+)/setting/([^/]+)\\.json")
        private val DETAILS = Regex("(?:/meeting)?/GetMeetingDetails\\.do")
        private val KNOCK_STATUS = Regex("/api/v0/([^/]+)/getknockstatus/([^/]+)\\.json")
        private val VALIDATE_PWD = Regex("/meeting/api/v0/validatePwd")
        private val SESSION_START = Regex("/meeting/api/v0/session\\.json")
        private val GET_CONF = Regex("/api/v0/-1/getconf/([^/]+)\\.json")
        private val PARTICIPANT_TOKEN = Regex("/api/v1/av/participant/token")
        private val PRESENTER_TOKEN = Regex("/api/v1/av/presenter/tokencall")
        /** The media parameters: av/param, and the same by the session token (authParam, MeetingUrls.authParamUrl). */
        private val AV_PARAM = Regex("(?:/meeting)?/api/v1/av/(?:param|authParam)")
        private val USER_INFO = Regex("/meeting/api/v0/userinfo\\.json")
        private val CLIQ_ACTION = Regex("/meeting/api/v0/cliqAction\\.json")
        private val JOIN_DETAILS = Regex("/meeting/api/v0/join/details/([^/]+)\\.json")
        private val SESSION_FEEDBACK = Regex("(?:/meeting)?/api/v[01]/([^/]+)/sessionfeedback/([^/]+)\\.json")
        private val REPORT_ABUSE = Regex("/meeting/api/v0/reportabuse\\.json")
        private val WEBINAR_TOKEN = Regex("/meeting/api/v0/webinar/participant/token")
        private val CO_ORGANIZER = Regex("/meeting/api/v0/webinar/coorganizer\\.json")
        private val PARTICIPANT_DETAILS = Regex("/meeting/api/v1/([^/]+)/participantDetails/([^/]+)\\.json")
        private val WHITEBOARD_ACTION = Regex("/meeting/api/v0/whiteBoardAction\\.json")
        /** The signaling socket: /{meetingKey}/{version}/{path}. */
        private val SOCKET = Regex("/([^/]+)/([^/]+)/(.+)")
        private val CHAT_MESSAGE = Regex("/_chat/guestapi/v2/chats/([^/]+)/message")
        private val CHAT_FILES = Regex("/_chat/guestapi/v2/chats/([^/]+)/files")
        private val CHAT_TRANSCRIPT = Regex("/_chat/guestapi/v2/chats/([^/]+)/transcript")
        private val QUESTIONS = Regex("/api/v0/([^/]+)/question\\.json")
        private val QUESTION = Regex("/api/v0/([^/]+)/question/([^/]+)\\.json")
        private val JOIN_NOTIFICATION = Regex("/meeting/api/v0/notification/join\\.json")
        private val HANDOUTS = Regex("/meeting/api/v1/([^/]+)/session/([^/]+)/handout")
        /** One handout, or (POST) share, revoke or bulkdelete. */
        private val HANDOUT = Regex("/meeting/api/v1/([^/]+)/session/([^/]+)/handout/([^/]+)")
        private val HANDOUT_OPEN = Regex("/meeting/api/v1/([^/]+)/session/([^/]+)/handout/([^/]+)/open")
        private val POLLS = Regex("/meeting/api/v0/([^/]+)/listpolls\\.json")
        private val POLL = Regex("/meeting/api/v0/([^/]+)/listpolls/([^/]+)\\.json")
        private val POLL_RESULTS = Regex("/meeting/api/v0/([^/]+)/session/poll/results/([^/]+)\\.json")
        private val SESSION_POLL = Regex("/meeting/api/v0/([^/]+)/session/poll/([^/]+)\\.json")
        private val POLL_RESPONSE = Regex("/meeting/api/v0/([^/]+)/pollresponse/([^/]+)\\.json")
        /** The live stream's service: a viewer's client token, the stream server's viewer check and its playlists. */
        private val RTMP_HLS = Regex("/api/v0/RtmpHls/([^/]+)\\.json")
        private val STREAM_CLIENT_TOKEN = Regex("/_wmsrtc/v2/livestream/([^/]+)/getclienttoken")
        private val STREAM_VERIFY_USER = Regex("/wsrtcp/verifyuser")
        private val STREAM_MASTER = Regex("/wsrtcp/master")
        private val STREAM_MEDIA = Regex("/wsrtcp/media")
        private const val HLS = "application/vnd.apple.mpegurl"
        /** Half a second of silence, 8 kHz 16-bit mono PCM in a WAV: every recording's media. */
        private val RECORDING_MEDIA = ByteBuffer.allocate(44 + 8000).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray())
            .putInt(36 + 8000).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16).put("data".toByteArray()).putInt(8000).array()
        private val RECORDINGS = Regex("/meeting/api/v0/([^/]+)/recordingList\\.json")
        private val RECORDING = Regex("/meeting/api/v0/([^/]+)/recordingList/([^/]+)\\.json")
        /** MeetingDetails' field <- the stored session's field. */
        private val DETAILS_FIELDS = listOf("topic" to "topic", "agenda" to "agenda", "presenterName" to "presenterName",
            "datems" to "startTimeMillisec", "timeZone" to "timezone", "zsoid" to "zsoid", "role" to "role", "instanceId" to "instanceId")
        private val LIST_FIELDS = listOf("meetingkey", "topic", "starttime", "startTimeMillisec", "duration", "timezone", "joinLink")
    }
}

fun main(args: Array<String>) {
    val wms = WmsServer()
    val server = MeetingServer(args.firstOrNull()?.toInt() ?: 0, wms)
    println("meeting service stand-in on ${server.baseUrl}, its signaling socket on ${server.socketHost}, WMS on 127.0.0.1:${wms.subdomain.substringAfter(':')}")
}
