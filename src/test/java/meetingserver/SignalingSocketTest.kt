package meetingserver

import app.network.WebSocketClient
import app.session.callback.SignalingResponseHandler
import app.session.model.KnockingParticipant
import app.session.model.MediaStatus
import app.session.model.MeetingAttendee
import app.session.model.MeetingDetails2
import app.session.model.PresenterStatus
import app.session.model.SessionInfo2
import app.session.model.SessionLoginResponse
import app.session.model.SignalingConstants
import app.session.model.ZconAttendeeState
import app.session.model.ZconLiveEmoji
import com.google.gson.JsonParser
import meeting.model.SessionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The app's signaling socket (WebSocketClient, SignalingRequestHandlerService and the app.signaling handlers) against
 * the stand-in's socket: a login is answered (with the camera state it sent), the room's list and a newcomer reach their callbacks, a client's chat,
 * reaction, unmute and lock reach the others, a knock reaches the host, whose answer lets it in, a
 * kick-out logs its client out, the host's end reaches the others.
 */
class SignalingSocketTest {
    private val server = MeetingServer()

    @After
    fun stop() = server.close()

    private class Client {
        val calls = LinkedBlockingQueue<Pair<String, Array<Any?>>>()
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SignalingResponseHandler::class.java)) { _, m, a ->
            calls.add(m.name to (a ?: emptyArray())); if (m.name == "hashCode") 0 else null
        } as SignalingResponseHandler

        fun await(name: String): Array<Any?> {
            while (true) {
                val (n, a) = calls.poll(10, TimeUnit.SECONDS) ?: fail("no $name").let { throw AssertionError() }
                if (n == name) return a
            }
        }
    }

    private fun join(client: Client, key: String, name: String, camera: Boolean = false) =
        WebSocketClient.createSocket(SessionInfo2(SessionInfo2.SessionParams(server.socketHost, name, name, "presenter", key, "", "", ""),
            key, MeetingDetails2(key, SessionType.MEETING), SessionInfo2.TokenParams("t", name),
            SessionInfo2.User(name, MediaStatus(callId = "a"), MediaStatus(isLocalVideoEnabled = camera, callId = "v")),
            SessionInfo2.DeviceInfo("Android", "15", "phone", "test", "1", 1)), client.handler, null, false, false).also {
            client.await("onResponse")
            it.login(null, null, false)
        }

    private fun newSession(): String {
        val http = URL("${server.baseUrl}/meeting/api/v0/session.json").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.outputStream.write("""{"session":{"topic":"Weekly"}}""".toByteArray())
        return JsonParser.parseString(http.inputStream.reader().readText()).asJsonObject.getAsJsonObject("session").get("meetingKey").asString
    }

    @Test
    fun loginRoomAndEnd() {
        val key = newSession()

        val ann = Client()
        val annSocket = join(ann, key, "Ann")
        assertEquals("MUTE", (ann.await("onLoginResponse")[0] as SessionLoginResponse).state.audio)
        assertEquals(listOf("Ann"), (ann.await("onEventList")[0] as List<*>).map { (it as MeetingAttendee).name })

        val bob = Client()
        val bobSocket = join(bob, key, "Bob", camera = true)
        assertEquals("UNMUTE", (bob.await("onLoginResponse")[0] as SessionLoginResponse).state.video)
        assertEquals("Bob", (ann.await("onAttendeeJoined")[0] as MeetingAttendee).name)

        // In-session events go to the others: the webinar chat from its sender, a reaction, an unmute, the host's lock (kept: a knock then waits).
        annSocket.sendWebinarChat("Hello all")
        assertEquals(listOf("Hello all", "Ann"), bob.await("onWebinarChatMessage").toList())
        bobSocket.sendEmoji("1f44d", 2)
        assertEquals(listOf(ZconLiveEmoji("1f44d", 2)), ann.await("onLiveEmojisReceived")[0])
        bobSocket.setMediaMute(SignalingConstants.MediaSource2.AUDIO, true)
        assertEquals(ZconAttendeeState(audio = "UNMUTE", clientId = "Bob"), ann.await("onAttendeeStateReceived")[0])
        annSocket.sendMeetingState("Ann", SignalingConstants.LockAction.LOCK)
        assertEquals(SignalingConstants.LockAction.LOCK, bob.await("onMeetingLockChanged")[0])
        fun knock(query: String) = JsonParser.parseString(URL("${server.baseUrl}/api/v0/-1/getknockstatus/$key.json?name=Cy$query")
            .openConnection().getInputStream().reader().readText()).asJsonObject
        val knockId = knock("").also { assertEquals("WAITING", it["status"].asString) }["knockId"].asString
        // The host sees the knock and lets it in over the socket: the knocker's next check is accepted.
        assertEquals(listOf("Cy" to knockId), (ann.await("onKnockRequests")[0] as List<*>).map { (it as KnockingParticipant).name to it.knockId })
        annSocket.sendKnockResult("Ann", SignalingConstants.ResponseAction.ACCEPT, listOf(knockId))
        assertEquals(listOf(knockId), ann.await("onKnockResult")[0])
        assertEquals("ACCEPT", knock("&knockId=$knockId")["status"].asString)
        val cy = Client()
        join(cy, key, "Cy")
        cy.await("onLoginResponse")
        annSocket.kickOut("Ann", "Cy")
        assertEquals(PresenterStatus.KickedOut, cy.await("onPresenterStatusChanged")[0])

        annSocket.endSession(true)
        assertEquals(PresenterStatus.ClosedByPresenter, bob.await("onPresenterStatusChanged")[0])
    }

    @Test
    fun serverCloseIsAnsweredAndReported() {
        // The stand-in going away sends a close frame: the app answers it, so its socket reports the close.
        val ann = Client()
        join(ann, "1234567890", "Ann")
        server.close()
        ann.await("onConnectionClosed")
    }

    @Test
    fun replacedSocketStopsItsWatchdog() {
        // A reconnect replaces the shared socket; the old one closing afterwards stops its own idle watchdog, which would
        // else report the new connection lost.
        fun watchdogs() = Thread.getAllStackTraces().keys.filter { it.name == "Websocket runnable" }.toSet()
        val before = watchdogs()
        val key = newSession()
        val ann = Client()
        val old = join(ann, key, "Ann")
        ann.await("onLoginResponse")
        val watchdog = (watchdogs() - before).single()
        join(Client(), key, "Ann")
        old.closeSocket()
        watchdog.join(10_000)
        assertFalse(watchdog.isAlive)
    }
}
