/*
 * STAND-IN for the analytics and crash-report SDK's server (the host of the zennonix_base_url setting), which cannot be
 * had here. A plain replacement on the JDK's HTTP server, on 127.0.0.1 only, for the SDK's feedback upload and sync as
 * api.RequestFactory builds them, answering as api.ApiResponse reads ({"result": "success", "data": {...}}): a bearer
 * token (app/bearertoken), a device's registration (device/add: its device id and anonymous id), a feedback
 * (feedback/add: its feedinfo, the SDK's gzip + Base64 JSON of the device meta and the feedback, kept under a new
 * feedid), a feedback's files (feedback/addattachment: one multipart file kept with its feedid), and what the sync
 * (StatsSyncWorker, app.sync.SyncManagerImpl) sends: engagements (sdk/v1 and v1_1 .../engagement/add: sessions, screens,
 * events) and exceptions (hsdk/v1/.../exception/fatal|nonfatal|anr), each body the same gzip + Base64 JSON, kept
 * unpacked, a device's consent status (device/updateconsent: its devicestatus kept by deviceid), and the module updates
 * (getupdates, the sync's first step: the modules' configuration kept for the app version the call names, see updates). A call without a
 * token it issued, or a file for an unknown feedid, is refused. The RSA-encrypted values (the token request's uuid
 * and body, a guest's address) are not read: it holds no key for them. The app is pointed at it by the
 * system property zennonix.baseUrl (read in com.zoho.zennonix.core.ZennonixUtils.getBaseUrl).
 */
package analyticsserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.GZIPInputStream

class AnalyticsServer(port: Int = 0) : AutoCloseable {
    /** A file sent with a feedback: its form field (attachment, logfile_compressed, dyninfo_compressed), name and bytes. */
    class Attachment(val field: String, val fileName: String, val bytes: ByteArray)

    /** A feedback as sent: feedinfo (the report, its type, screen, counts ...), the device meta and its files. */
    class Feedback(val feedId: Long, val feedInfo: JsonObject, val meta: JsonObject?, val attachments: MutableList<Attachment> = CopyOnWriteArrayList())

    val feedbacks: MutableList<Feedback> = CopyOnWriteArrayList()

    /** A synced batch: its route (engagement, or the exception type) and its unpacked JSON (meta and the data). */
    class Upload(val kind: String, val json: JsonObject)

    val uploads: MutableList<Upload> = CopyOnWriteArrayList()

    /** Each device's last consent status as the SDK sends it (DeviceTrackingState's tracking status), by its deviceid. */
    val consents: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * What the console holds for each app version (the appversionid the SDK sends): the getupdates data, its modules under
     * their keys (appupdate, remoteconfig, rateus, crosspromo) and the tracking flags; a version with none gets no module.
     * The request's own body (flag time, module ids) is RSA-encrypted and stays unread, so each call gets the whole set.
     */
    val updates: MutableMap<String, JsonObject> = ConcurrentHashMap()

    private val tokens = HashSet<String>()
    private var devices = 0

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        for (root in listOf("/sdk/v1/", "/sdk/v1_1/", "/hsdk/v1/")) {
            server.createContext(root) { exchange -> try { answer(exchange) } finally { exchange.close() } }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes()
        val data = synchronized(this) {
            val authorized = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in tokens
            when {
                path.endsWith("/app/bearertoken") -> JsonObject().apply { addProperty("token", "token-${tokens.size + 1}".also { tokens.add(it) }) }
                !authorized -> null
                path.endsWith("/device/add") -> JsonObject().apply {
                    devices++
                    addProperty("deviceid", query["deviceid"] ?: "device-$devices")
                    addProperty("anondeviceid", "anon-device-$devices")
                }
                path.endsWith("/feedback/add") -> addFeedback(query["feedinfo"] ?: "")
                path.endsWith("/feedback/addattachment") -> addAttachment(query["feedid"]?.toLongOrNull(), exchange.requestHeaders.getFirst("Content-Type") ?: "", body)
                path.endsWith("/device/updateconsent") -> query["deviceid"]?.let { device -> query["devicestatus"]?.let { status ->
                    consents[device] = status
                    JsonObject()
                } }
                path.endsWith("/getupdates") -> updates[query["appversionid"] ?: ""]?.deepCopy() ?: JsonObject()
                path.endsWith("/engagement/add") -> addUpload("engagement", body)
                path.substringBeforeLast('/').endsWith("/exception") -> addUpload(path.substringAfterLast('/'), body)
                else -> null
            }
        }
        val reply = JsonObject().apply {
            if (data != null) { addProperty("result", "success"); add("data", data) }
            else { addProperty("result", "failure"); addProperty("error_code", "REFUSED") }
        }.toString().toByteArray()
        exchange.sendResponseHeaders(if (data != null) 200 else 400, reply.size.toLong())
        exchange.responseBody.write(reply)
    }

    /** A sync body as ZennonixUtils.preparePayload packs it (gzip, then Base64), kept unpacked. */
    private fun addUpload(kind: String, body: ByteArray): JsonObject? {
        val json = runCatching { JsonParser.parseString(String(GZIPInputStream(ByteArrayInputStream(Base64.getDecoder().decode(body))).readBytes())).asJsonObject }
            .getOrNull() ?: return null
        uploads.add(Upload(kind, json))
        return JsonObject()
    }

    /** The SDK encodes the packed feedinfo once more before it goes in the query: decoded here, then unpacked. */
    private fun addFeedback(feedInfo: String): JsonObject? {
        val packed = runCatching { Base64.getDecoder().decode(URLDecoder.decode(feedInfo, "UTF-8")) }.getOrNull() ?: return null
        val json = runCatching { JsonParser.parseString(String(GZIPInputStream(ByteArrayInputStream(packed)).readBytes())).asJsonObject }
            .getOrNull() ?: return null
        val info = json.getAsJsonObject("feedinfo") ?: return null
        val feedback = Feedback(feedbacks.size + 1L, info, json.getAsJsonObject("meta"))
        feedbacks.add(feedback)
        return JsonObject().apply { addProperty("feedid", feedback.feedId) }
    }

    /** One file as api.NetworkClient sends it: a single form part between the boundary lines. */
    private fun addAttachment(feedId: Long?, contentType: String, body: ByteArray): JsonObject? {
        val feedback = feedbacks.firstOrNull { it.feedId == feedId } ?: return null
        val boundary = "--" + contentType.substringAfter("boundary=", "").ifEmpty { return null }
        val text = String(body, Charsets.ISO_8859_1)
        val head = text.indexOf("\r\n\r\n").takeIf { text.startsWith(boundary) && it > 0 } ?: return null
        val end = text.lastIndexOf("\r\n$boundary--").takeIf { it >= head + 4 } ?: return null
        val disposition = text.substring(0, head)
        val field = disposition.substringAfter("name=\"").substringBefore('"')
        val fileName = disposition.substringAfter("filename=\"", "").substringBefore('"')
        feedback.attachments.add(Attachment(field, fileName, body.copyOfRange(head + 4, end)))
        return JsonObject().apply { addProperty("feedid", feedback.feedId) }
    }
}
