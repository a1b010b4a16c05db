/*
 * STAND-IN for the meeting service's WMS messaging socket (in-session events and chat), which cannot be had here.
 * A small working replacement on Java-WebSocket over TLS (the app's client, app.pex.PexClient under wms.client.WmsLibrary,
 * opens only wss://{domain}.{subdomain}/pconnect): it listens on 127.0.0.1 only and keeps its sessions and chats in
 * memory. A connect (its query: service, chid, sid, xa and the credentials' uname/nname; a guest's gtoken, which must be
 * one that issueGuestToken made) is answered with the session
 * frame (mtype 0: uname, sid, xa, rsid) that WmsLibrary stores; a known sid resumes its session. The client's frames
 * ({"i": id, "o": "teg@RS:op" or "teg@RT:op", "d": payload}) are handled by op: createchat/creategchat/creatempchat
 * make a chat (its chid, "type" as ctype, title) of the sender (when it joins) and the connected users its
 * "recipants" name, each told (WM_JOIN); joinchat/attachsessionandjoin add the sender (WM_JOIN to it, WM_NFY_MEMBERADD
 * to the others); addmember/deletemember add or drop the users of "uhash", quitchat drops the sender
 * (WM_NFY_MEMBERADD/MEMBERDELETE to the members); cmsg, sendchatinfomessage and sendattmessage go to the chat's other
 * members as WM_TXT_MSG (WM_NFY_ATTACH for an attachment) with a message uid and time. Any other op on the RT route
 * (MeetingWms.sendMessage's in-session events) goes to the chat its payload names, else to the other sessions of the
 * same room (the connect's service and chid), as WM_CUSTOM_MSG, which WmsLibrary hands to its event recorder. A ping is
 * answered with the time, a logout ends the session, a request this stand-in does not serve gets code 404. A test may drop
 * every socket (dropSockets: with a close frame or without, as a lost network); the sessions stay for their sids to resume. The meeting
 * service's own messages to chosen sessions (deliver: a webinar's Q&A frames to its attendees' sockets) come as
 * WM_TXT_MSG of a collaboration chat (ctype 2), which the app's client hands to that chat type's handlers; a message sent
 * to a meeting's chat over REST comes to its other members as the entity chat's WM_TXT_MSG (WM_NFY_ATTACH a file). The frame
 * codes are the project's own numbering (app.chatapi.MessageType). The app learns the socket's host from the meeting
 * service (av/param's wmsMobileDomain {domain, subdomain}, WmsParams' orgName and sessionKey): domain and subdomain
 * here compose 127.0.0.1:port that way. Its certificate is the meeting stand-in's (self-signed for 127.0.0.1); trustStore
 * (PKCS12, password STORE_PASSWORD) is what a device would have installed: javax.net.ssl.trustStore points at it.
 */
package meetingserver

import app.chatapi.ChatRequests.ChatType
import app.chatapi.MessageType
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft
import org.java_websocket.exceptions.InvalidDataException
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.handshake.ServerHandshakeBuilder
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.channels.ServerSocketChannel
import java.util.UUID

class WmsServer : AutoCloseable {
    /** One client's session: kept across reconnects by its sid. */
    private class Session(var socket: WebSocket, val sid: String, val uname: String, val room: String) {
        val xa: String = UUID.randomUUID().toString()
        val rsid: String = UUID.randomUUID().toString()

        fun push(type: Int, msg: JsonElement) = try {
            socket.send(JsonObject().apply { addProperty("mtype", type.toString()); add("msg", msg) }.toString())
        } catch (e: WebsocketNotConnectedException) {}
    }

    private class Chat(val chid: String, val ctype: String, val title: String) {
        val members = LinkedHashSet<Session>()
    }

    private val sessions = HashMap<String, Session>()
    private val guestTokens = HashSet<String>()
    private val chats = HashMap<String, Chat>()
    private var lastId = 0L

    private val socketServer = object : WebSocketServer(ServerSocketChannel.open().bind(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 50)) {
        init { connectionLostTimeout = 0; setDaemon(true); setWebSocketFactory(DefaultSSLWebSocketServerFactory(MeetingServer.serverContext)) }

        override fun onWebsocketHandshakeReceivedAsServer(conn: WebSocket, draft: Draft, request: ClientHandshake): ServerHandshakeBuilder {
            if (request.resourceDescriptor.substringBefore('?') != "/pconnect") throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Not Found")
            val guestToken = query(request.resourceDescriptor)["gtoken"]
            if (guestToken != null && synchronized(sessions) { guestToken !in guestTokens }) throw InvalidDataException(CloseFrame.POLICY_VALIDATION, "Unauthorized")
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request)
        }

        override fun onOpen(conn: WebSocket, handshake: ClientHandshake) = synchronized(sessions) { open(conn, handshake.resourceDescriptor) }
        override fun onMessage(conn: WebSocket, message: String) =
            synchronized(sessions) { conn.getAttachment<Session>()?.let { onFrame(it, JsonParser.parseString(message).asJsonObject) } ?: Unit }
        override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {}
        override fun onError(conn: WebSocket?, ex: Exception) { conn?.close() }
        override fun onStart() {}
    }.apply { start() }

    /** With subdomain, what the app composes into its socket's host ("wss://" + domain + "." + subdomain). */
    val domain: String get() = "127"
    val subdomain: String get() = "0.0.1:${socketServer.port}"

    /** The certificate store to trust (javax.net.ssl.trustStore, type PKCS12, password STORE_PASSWORD). */
    val trustStore: File get() = MeetingServer.keyStoreFile

    override fun close() = socketServer.stop()

    /**
     * Drops every open socket, with a going-away close frame as a server that shuts down sends ([closeFrame]), else without
     * one, as a lost network does; each session is kept for its sid to resume.
     */
    fun dropSockets(closeFrame: Boolean) = synchronized(sessions) {
        sessions.values.forEach { if (closeFrame) it.socket.close(CloseFrame.GOING_AWAY, "going away") else it.socket.closeConnection(CloseFrame.ABNORMAL_CLOSE, "dropped") }
    }

    /**
     * The meeting service's message (a webinar's {"feature","type","payload"} frame as its text), from sender, to the
     * sessions sids names in the chat chid: a WM_TXT_MSG of a collaboration chat; a sid no longer kept is skipped.
     */
    fun deliver(sids: Collection<String>, chid: String, sender: String, text: String) =
        deliver(sids, chid, ChatType.COLLABORATION, MessageType.WM_TXT_MSG, JsonObject().apply { addProperty("sender", sender); addProperty("dname", sender); addProperty("msg", text) })

    /**
     * A message the meeting service kept (fields: sender, dname, msg, and its msgid, msguid and time when kept) in the chat
     * chid of ctype, as type (WM_TXT_MSG; WM_NFY_ATTACH a file), to the sessions sids names; a new id, uid and time else.
     */
    fun deliver(sids: Collection<String>, chid: String, ctype: ChatType, type: MessageType, fields: JsonObject) = synchronized(sessions) {
        val msg = JsonObject().apply {
            addProperty("ctype", ctype.numericType.toString()); addProperty("chid", chid); addProperty("msgid", "m${++lastId}")
            addProperty("msguid", UUID.randomUUID().toString()); addProperty("time", System.currentTimeMillis().toString())
            fields.entrySet().forEach { (name, value) -> add(name, value) }
        }
        sids.mapNotNull { sessions[it] }.forEach { it.push(type.numericType, msg) }
    }

    /** The meeting service's RTC callback to the sessions sids names, as WM_CUSTOM_MSG; a sid no longer kept is skipped. */
    fun relay(sids: Collection<String>, msg: JsonObject) = synchronized(sessions) {
        sids.mapNotNull { sessions[it] }.forEach { it.push(MessageType.WM_CUSTOM_MSG.numericType, msg) }
    }

    /** A guest access token, made per ask (a meeting's guest, a board's guest): a connect whose gtoken is none of these is refused. */
    fun issueGuestToken(): String = synchronized(sessions) { UUID.randomUUID().toString().also { guestTokens += it } }

    private fun query(resource: String) = resource.substringAfter('?', "").split('&').filter { it.contains('=') }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** A new session, or the one its sid names taken over by this socket; answered with the session frame. */
    private fun open(conn: WebSocket, resource: String) {
        val query = query(resource)
        val session = query["sid"]?.let { sessions[it] }?.also { it.socket = conn }
            ?: Session(conn, "s${++lastId}", query["uname"] ?: query["nname"] ?: "u$lastId", "${query["service"]}/${query["chid"].orEmpty()}")
        sessions[session.sid] = session
        conn.setAttachment(session)
        session.push(0, JsonObject().apply {
            addProperty("uname", session.uname); addProperty("orgid", ""); addProperty("rsid", session.rsid)
            addProperty("sid", session.sid); addProperty("xa", session.xa); addProperty("t", System.currentTimeMillis().toString())
        })
    }

    private fun onFrame(session: Session, frame: JsonObject) {
        val key = frame["o"]?.asString ?: return
        val id = frame["i"]?.asString
        val data = frame["d"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        when {
            key == "logout" -> { sessions.remove(session.sid); chats.values.forEach { leave(it, listOf(session), session) }; session.socket.close() }
            key == "ping" -> session.socket.send(JsonObject().apply {
                addProperty("i", id); add("msg", JsonObject().apply { addProperty("t", System.currentTimeMillis().toString()) })
            }.toString())
            key.startsWith("teg@") || key.startsWith("pteg@") -> notify(session, key.substringAfter(':'), key.substringBefore(':').endsWith("@RT"), data)
            else -> session.socket.send(JsonObject().apply { addProperty("i", id); addProperty("c", "404"); addProperty("m", key) }.toString())
        }
    }

    private fun notify(session: Session, op: String, realtime: Boolean, data: JsonObject) {
        val chat = data["chid"]?.asString?.let { chats[it] }
        when (op) {
            "createchat", "creategchat", "creatempchat" -> {
                val chid = (data["chid"] ?: data["grpId"])?.asString ?: "c${++lastId}"
                val created = chats.getOrPut(chid) { Chat(chid, data["type"]?.asString ?: "1", data["title"]?.asString ?: "") }
                val named = data["recipants"]?.asString.orEmpty().split(',').map { it.trim() }
                val joining = sessions.values.filter { it.uname in named } + listOfNotNull(session.takeIf { data["join"]?.asBoolean == true })
                join(created, joining, session)
            }
            "joinchat", "attachsessionandjoin" -> data["chid"]?.asString?.let { chid -> join(chats.getOrPut(chid) { Chat(chid, "1", "") }, listOf(session), session) }
            "addmember" -> chat?.let { join(it, users(data), session) }
            "deletemember" -> chat?.let { leave(it, users(data), session) }
            "quitchat" -> chat?.let { leave(it, listOf(session), session) }
            "cmsg", "sendchatinfomessage", "sendattmessage" -> chat?.takeIf { session in it.members }?.let { to ->
                val type = if (op == "sendattmessage") MessageType.WM_NFY_ATTACH else MessageType.WM_TXT_MSG
                val msg = JsonObject().apply {
                    addProperty("ctype", to.ctype); addProperty("chid", to.chid); addProperty("sender", session.uname)
                    addProperty("dname", session.uname); add("msg", data["msg"]); addProperty("msgid", data["msgid"]?.asString ?: "m${++lastId}")
                    addProperty("msguid", UUID.randomUUID().toString()); addProperty("time", System.currentTimeMillis().toString())
                }
                to.members.filter { it !== session }.forEach { it.push(type.numericType, msg) }
            }
            else -> if (realtime) (chat?.members ?: sessions.values.filter { it.room == session.room })
                .filter { it !== session }.forEach { it.push(MessageType.WM_CUSTOM_MSG.numericType, data) }
        }
    }

    /** The connected sessions of the users a member request names ("uhash": one user or a list). */
    private fun users(data: JsonObject): List<Session> {
        val named = data["uhash"]?.let { if (it.isJsonArray) it.asJsonArray.map(JsonElement::getAsString) else listOf(it.asString) }.orEmpty()
        return sessions.values.filter { it.uname in named }
    }

    private fun join(chat: Chat, joining: List<Session>, by: Session) {
        val added = joining.filter { chat.members.add(it) }
        if (added.isEmpty()) return
        val change = memberFrame(chat, added, by)
        chat.members.filter { it !in added }.forEach { it.push(MessageType.WM_NFY_MEMBERADD.numericType, change) }
        val users = JsonArray().apply { chat.members.forEach { add(it.uname) } }
        val joined = JsonObject().apply {
            addProperty("ctype", chat.ctype); addProperty("chid", chat.chid); addProperty("title", chat.title)
            addProperty("pcount", chat.members.size.toString()); add("users", users); addProperty("creator", by.uname)
        }
        added.forEach { it.push(MessageType.WM_JOIN.numericType, joined) }
    }

    private fun leave(chat: Chat, leaving: List<Session>, by: Session) {
        val removed = leaving.filter { chat.members.remove(it) }
        if (removed.isEmpty()) return
        val change = memberFrame(chat, removed, by)
        chat.members.forEach { it.push(MessageType.WM_NFY_MEMBERDELETE.numericType, change) }
    }

    private fun memberFrame(chat: Chat, users: List<Session>, by: Session) = JsonObject().apply {
        addProperty("ctype", chat.ctype); addProperty("chid", chat.chid); addProperty("pcount", chat.members.size.toString())
        addProperty("time", System.currentTimeMillis().toString()); add("users", JsonArray().apply { users.forEach { add(it.uname) } })
        add("opruser", JsonObject().apply { addProperty("zuid", by.uname); addProperty("nname", by.uname) })
    }

    companion object {
        /** The meeting stand-in's certificate store's password. */
        const val STORE_PASSWORD = MeetingServer.STORE_PASSWORD
    }
}
