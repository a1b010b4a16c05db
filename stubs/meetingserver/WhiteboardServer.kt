package whiteboard

import android.os.Looper
import app.shape.selection.ServerUrls
import app.whiteboard.CustomUiState
import app.whiteboard.Whiteboard
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.zoho.collaboration.CollaborationProtos.DocumentDelta
import com.zoho.collaboration.DeltaResponseProtos.DeltaResponse
import com.zoho.collaboration.DeltaResponseProtos.SuccessResponse
import com.zoho.whiteboard.build.ProjectDataProtos.ProjectData
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue

/**
 * The whiteboard server as the app's client calls it, on 127.0.0.1 (the app's base URLs are pointed at it):
 * the board's data, storage info, no guest token, and the delta endpoint, which keeps each delta and
 * acknowledges it at the next version (followed, if asked, by another participant's repeat of it).
 */
class WhiteboardServerStandIn(project: ProjectData, private val otherParticipantRepeats: Boolean = false) {
    val deltas = LinkedBlockingQueue<DocumentDelta>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val baseUrl get() = "http://127.0.0.1:${server.address.port}"

    init {
        fun reply(ex: HttpExchange, code: Int, body: ByteArray) {
            ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.createContext("/getdocument") { reply(it, 200, project.toByteArray()) }
        server.createContext("/getnimbusinfo") { reply(it, 200, """{"signature":"s1","access-policy":"p1"}""".toByteArray()) }
        server.createContext("/wmsserver") { reply(it, 404, ByteArray(0)) }
        server.createContext("/delta") { ex ->
            val form = String(ex.requestBody.readBytes()).split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val delta = DocumentDelta.parseFrom(Base64.getDecoder().decode(form.getValue("delta")))
            deltas.add(delta)
            val ack = SuccessResponse.newBuilder().addDocumentDelta(delta.toBuilder().setVersion(delta.version + 1))
            // Another participant's copy of the same change, applied on the server right after this one.
            if (otherParticipantRepeats) {
                ack.addDocumentDelta(delta.toBuilder().setVersion(delta.version + 2).setUniqueId("other").setAuthor("u3"))
            }
            reply(ex, 200, DeltaResponse.newBuilder().setSuccess(ack).build().toByteArray())
        }
        server.start()
        ServerUrls.baseUrl = baseUrl
        Whiteboard.getCustomUiState().value = CustomUiState(baseUrl)
    }

    fun stop() = server.stop(0)
}

/** Runs the main looper until the condition holds (the app's sync and loads cross threads), ten seconds at most. */
fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < deadline) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** The process-wide crash handler, kept before a test class whose sandbox's app start installs its own and given back after it. */
object CrashHandlerKeeper {
    private var handler: Thread.UncaughtExceptionHandler? = null

    fun keep() { handler = Thread.getDefaultUncaughtExceptionHandler() }

    fun restore() = Thread.setDefaultUncaughtExceptionHandler(handler)
}
