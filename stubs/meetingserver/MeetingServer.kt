/*
 * STAND-IN for the meeting service (the REST API under the user's meeting base URL), which cannot be had here.
 * A small working replacement on the JDK's HTTP server: it listens on 127.0.0.1 only and keeps in memory the
 * meetings it is sent. It serves the endpoints that the app's own request code names (app.device.MeetingApi,
 * app.meeting.api.MeetingUrls; with or without "/meeting", v0 or v1) and answers in the shape that the app's
 * parsers read (com.zoho.meeting.data.ScheduleResponse, MeetingList, ScheduledParticipantsResponse; errors as
 * app.network3.ServerError reads them). The app is pointed at it by its own hook for the user's meeting server:
 * ChatServiceProvider.setBaseUrl(server.baseUrl). Run alone: MeetingServerKt [port].
 */
package meetingserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class MeetingServer(port: Int = 0) : AutoCloseable {
    /** A request as a handler sees it: the path's groups, the query and the JSON body sent. */
    class Call(val path: List<String>, val query: Map<String, String>, val body: JsonObject?)

    class Failure(val code: Int, message: String) : Exception(message)

    private class Route(val method: String, val path: Regex, val handle: (Call) -> JsonObject)

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** Meeting key -> the session as sent, with what the server adds (key, links). */
    private val sessions = LinkedHashMap<String, JsonObject>()
    private var lastKey = 1000000000L

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    /** One handler per endpoint. */
    private val routes = listOf(
        Route("POST", SESSIONS, ::schedule),
        Route("GET", SESSIONS, ::list),
        Route("GET", SESSION, ::details),
        Route("PUT", SESSION, ::edit),
        Route("DELETE", SESSION, ::cancel),
        Route("GET", PARTICIPANTS, ::participants),
    )

    init {
        server.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } }
        server.start()
    }

    override fun close() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        var code = 200
        val reply = try {
            val route = routes.firstOrNull { it.method == exchange.requestMethod && it.path.matches(path) }
                ?: throw Failure(404, "No such endpoint: ${exchange.requestMethod} $path")
            val text = exchange.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) null else JsonParser.parseString(text).asJsonObject
            synchronized(sessions) { route.handle(Call(route.path.matchEntire(path)!!.groupValues, query(exchange), body)) }
        } catch (e: Exception) {
            code = (e as? Failure)?.code ?: 400
            JsonObject().apply { add("error", JsonObject().apply { addProperty("code", code); addProperty("message", e.message) }) }
        }
        val bytes = reply.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun sent(call: Call): JsonObject {
        val body = call.body ?: throw Failure(400, "No session sent")
        return body.getAsJsonObject("session") ?: body
    }

    private fun stored(key: String) = sessions[key] ?: throw Failure(404, "No meeting $key")

    private fun reply(session: JsonObject) = JsonObject().apply { add("session", session) }

    /** A new meeting from the session sent: a fresh key, its join and start links. */
    private fun schedule(call: Call): JsonObject {
        val session = sent(call).deepCopy()
        val key = (++lastKey).toString()
        session.addProperty("meetingKey", key)
        session.addProperty("meetingkey", key)
        session.addProperty("joinLink", "$baseUrl/$key")
        session.addProperty("startLink", "$baseUrl/start/$key")
        sessions[key] = session
        return reply(session)
    }

    /** The fields sent replace the meeting's; the key and links stay. */
    private fun edit(call: Call): JsonObject {
        val session = stored(call.path[2])
        for ((name, value) in sent(call).entrySet()) {
            if (name != "meetingKey" && name != "meetingkey" && !value.isJsonNull) session.add(name, value.deepCopy())
        }
        return reply(session)
    }

    private fun cancel(call: Call): JsonObject = reply(sessions.remove(call.path[2]) ?: stored(call.path[2]))

    private fun details(call: Call) = reply(stored(call.path[2]))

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

    companion object {
        private val SESSIONS = Regex("(?:/meeting)?/api/v[01]/([^/]+)/sessions\\.json")
        private val SESSION = Regex("(?:/meeting)?/api/v[01]/([^/]+)/sessions/([^/]+)\\.json")
        private val PARTICIPANTS = Regex("/api/v0/([^/]+)/participant/([^/]+)\\.json")
        private val LIST_FIELDS = listOf("meetingkey", "topic", "starttime", "startTimeMillisec", "duration", "timezone", "joinLink")
    }
}

fun main(args: Array<String>) {
    val server = MeetingServer(args.firstOrNull()?.toInt() ?: 0)
    println("meeting service stand-in on ${server.baseUrl}")
}
