package meetingserver

import android.os.Looper
import auth.ChatServiceProvider
import org.junit.After
import org.robolectric.Shadows.shadowOf

/** Base of the tests that run the app against the meeting service's stand-in: the app's base URL points at it while a test runs. */
abstract class ServerTest {
    protected val server = MeetingServer().also { System.setProperty("meeting.baseUrl", it.baseUrl); ChatServiceProvider.reset() }

    @After
    fun stopServer() {
        System.clearProperty("meeting.baseUrl")
        server.close()
    }

    /** Waits for an answer, letting the main looper run meanwhile. */
    protected fun <T> await(done: () -> T?): T {
        repeat(250) { done()?.let { return it }; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("no answer")
    }
}
