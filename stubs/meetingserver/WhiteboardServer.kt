/*
 * STAND-IN for the whiteboard server (a board's data, its storage info, its members' WMS sessions and its deltas), which
 * cannot be had here. A small working replacement on the JDK's HTTP server: it listens on 127.0.0.1 only and keeps its boards
 * in memory. getdocument answers a board's data (ProjectData's bytes): one put here (put: a board drawn elsewhere), else a new
 * board of one empty document whose collaboration chat is "chat-{board}"; getnimbusinfo its storage signature and policy.
 * wmsserver/getGuestToken issues a guest of the board (AnonUserInfo: a collabUserId and the WMS stand-in's accessToken, both
 * made per ask; 404 without the WMS stand-in). wmsserver (action_type JOIN) keeps the WMS session (sid) that a member's board
 * socket opened as one of the board's; a guest's (guestUserId) only if the board issued it (else 403). delta: a delta sent
 * (the form's delta, Base64 of a DocumentDelta) is kept as the board's next version and answered with the deltas after the
 * sender's version (others' kept meanwhile, then its own: it does not transform them); given the WMS stand-in, it goes to the
 * board's sessions as a collaboration chat's message
 * (WM_TXT_MSG, {"delta_bytes": the DeltaResponse in protobuf's text format}, as DeltaSyncClient's listener reads it; a sender's
 * own client takes its own delta as acknowledged). A fetch (a_t FETCH_APPLIED_DELTA) answers the deltas after the version it
 * names. The meeting stand-in starts it (MeetingServer.whiteboard); the app is pointed at it by the system property
 * whiteboard.baseUrl (app.shape.selection.ServerUrls), and the board's socket at the WMS stand-in by whiteboard.wmsUrl.
 */
package meetingserver

import app.chatapi.ChatRequests.ChatType
import app.chatapi.MessageType
import com.google.gson.JsonObject
import com.google.protobuf.TextFormat
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import com.zoho.collaboration.DeltaResponseProtos.DeltaResponse
import com.zoho.collaboration.DeltaResponseProtos.SuccessResponse
import com.zoho.whiteboard.DocumentProtos.Document
import com.zoho.whiteboard.build.DocumentDataProtos.DocumentData
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue

class WhiteboardServer(private val wms: WmsServer? = null) : AutoCloseable {
    /** A board: its data as put or made, the deltas applied since (its version is the data's plus their count), its sessions. */
    private class Board(val project: ProjectData) {
        val deltas = mutableListOf<DocumentDelta>()
        val sids = LinkedHashSet<String>()
        val guests = HashSet<String>()
        val chat: String get() = project.getDocDatas(0).baseMeta.collaborationId
        val version: Int get() = project.getDocDatas(0).baseMeta.current.version + deltas.size
    }

    private val boards = HashMap<String, Board>()

    /** Every delta sent, in the order received. */
    val deltas = LinkedBlockingQueue<DocumentDelta>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    init {
        fun reply(ex: HttpExchange, code: Int, body: ByteArray) {
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        fun query(ex: HttpExchange) = ex.requestURI.rawQuery.orEmpty().split("&").filter { '=' in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        server.createContext("/getdocument") { reply(it, 200, board(query(it).getValue("projectId")).project.toByteArray()) }
        server.createContext("/getnimbusinfo") { reply(it, 200, """{"signature":"s1","access-policy":"p1"}""".toByteArray()) }
        server.createContext("/wmsserver") { ex ->
            val asked = query(ex)
            if (ex.requestURI.path == "/wmsserver/getGuestToken" && wms != null) return@createContext reply(ex, 200, JsonObject().apply {
                addProperty("collabUserId", "guest-${UUID.randomUUID()}".also { synchronized(boards) { board(asked.getValue("projectId")).guests += it } })
                addProperty("accessToken", wms.issueGuestToken())
            }.toString().toByteArray())
            if (ex.requestURI.path != "/wmsserver" || asked["action_type"] != "JOIN") return@createContext reply(ex, 404, ByteArray(0))
            val joined = synchronized(boards) {
                board(asked.getValue("projectid")).takeIf { board -> asked["guestUserId"]?.let { it in board.guests } != false }?.sids?.add(asked.getValue("sid"))
            }
            reply(ex, if (joined == null) 403 else 200, ByteArray(0))
        }
        server.createContext("/delta") { ex ->
            val form = String(ex.requestBody.readBytes()).split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val board = board(form.getValue("projectId"))
            val success = synchronized(boards) {
                val since = form["delta"]?.let { sent ->
                    val delta = DocumentDelta.parseFrom(Base64.getDecoder().decode(sent))
                    deltas.add(delta)
                    board.deltas += delta.toBuilder().setVersion(board.version + 1).build()
                    relay(board, board.deltas.last())
                    delta.version
                } ?: form.getValue("version").toInt()
                SuccessResponse.newBuilder().addAllDocumentDelta(board.deltas.filter { it.version > since })
            }
            reply(ex, 200, DeltaResponse.newBuilder().setSuccess(success).build().toByteArray())
        }
        server.start()
    }

    /** Puts [project] here as its board (the board a host drew elsewhere), replacing one of the same id. */
    fun put(project: ProjectData) = synchronized(boards) { boards[project.id] = Board(project) }

    /** The WMS sessions (sids) that the members' board sockets joined to the board. */
    fun sessions(board: String): List<String> = synchronized(boards) { boards[board]?.sids?.toList().orEmpty() }

    private fun board(id: String) = synchronized(boards) {
        boards.getOrPut(id) {
            Board(ProjectData.newBuilder().setId(id).addDocDatas(DocumentData.newBuilder().setDocument(Document.newBuilder().setId("doc-$id"))
                .setBaseMeta(DocumentData.BaseMeta.newBuilder().setCollaborationId("chat-$id"))).build())
        }
    }

    /** The delta, as applied, to the board's sessions on the WMS stand-in. */
    private fun relay(board: Board, delta: DocumentDelta) {
        val response = DeltaResponse.newBuilder().setSuccess(SuccessResponse.newBuilder().addDocumentDelta(delta)).build()
        wms?.deliver(board.sids, board.chat, ChatType.COLLABORATION, MessageType.WM_TXT_MSG, JsonObject().apply {
            addProperty("sender", delta.author); addProperty("dname", delta.author)
            add("msg", JsonObject().apply { addProperty("delta_bytes", TextFormat.printer().printToString(response)) })
        })
    }

    override fun close() = server.stop(0)
}
