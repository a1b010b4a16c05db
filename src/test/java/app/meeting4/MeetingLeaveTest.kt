/*
 * Starts a JDK HttpServer on a free loopback port. It records each request's method, path and body
 * and answers 200 with an empty JSON object. The test then points a meeting controller at that
 * server, puts the controller in a connected state and calls leaveMeeting.
 */
package app.meeting4

import app.meeting3.MeetingState
import app.meeting3.SimulcastProfile
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Leaving a meeting through the controller reaches the meeting server: the conference's leave request goes out and the controller leaves the meeting. */
@RunWith(RobolectricTestRunner::class)
class MeetingLeaveTest {
    @Test
    fun leaveMeetingSendsLeave() = runBlocking {
        val requests = LinkedBlockingQueue<String>()
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // when the controller is built.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            requests.add("${exchange.requestMethod} ${exchange.requestURI.path} ${exchange.requestBody.readBytes().decodeToString()}")
            val body = "{}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            // The declared length matches the two body bytes, and closing the response body ends
            // the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            val controller = MeetingController("http://127.0.0.1:${server.address.port}", "app", "pkg", false, null, false, SimulcastProfile())
            controller.state.meetingName.value = "c1"
            // Conference name c1 and the connected state give leaveMeeting a conference to leave.
            // The name also appears in the expected path.
            controller.state.connectionState = MeetingState.CONNECTED
            val result = controller.leaveMeeting("bye")
            // poll waits up to five seconds and gives null if no request was recorded. That null
            // then fails the path check.
            val request = requests.poll(5, TimeUnit.SECONDS)
            assertTrue(result.isSuccess)
            // The recorded request is used as the assertion message, so a wrong path shows what
            // was actually sent.
            assertTrue("$request", request!!.startsWith("POST /_wmsrtc/v2/conference/c1/leave"))
            assertEquals(MeetingState.NONE, controller.state.connectionState)
        } finally {
            // The server is stopped in finally, so its port is released even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
