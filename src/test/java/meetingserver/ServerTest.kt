package meetingserver

import android.os.Looper
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import org.junit.After
import org.robolectric.RuntimeEnvironment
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

    /** Forgets the account a test signed in. */
    protected fun signOut() {
        val sdk = IAMOAuth2SDK.getInstance(RuntimeEnvironment.getApplication())
        sdk.getCurrentUser()?.let { sdk.logoutAndRemove(it, object : IAMOAuth2SDK.OnLogoutListener {
            override fun onLogoutSuccess() {}
            override fun onLogoutFailed() {}
        }) }
    }
}
