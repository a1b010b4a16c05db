package meetingserver

import android.os.Looper
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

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

    /**
     * A host app's start of a new meeting through the SDK by [first] [last] (the app context set as MeetingSdk.initialize
     * sets it; the app's custom actions, its chat among them, unless [customActions] is false), and the session screen it opens.
     */
    protected fun startMeetingScreen(first: String, last: String, topic: String, customActions: Boolean = true): ActivityController<SessionActivityV1> {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.setApplicationContext(context)
        @Suppress("DEPRECATION")
        val started = runBlocking {
            MeetingHandlerImpl.handler.getSdk().startNewMeeting(context, "", first, "", null, "${first.lowercase()}@host.test", false,
                SdkHostProvider(context), first, last, topic, customActions = if (customActions) ScheduleRepository.buildCustomActions() else null,
                skipAuth = true)
        }
        assertEquals(MeetingResult.Success(Unit), started)
        return Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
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
