package meetingserver

import android.os.Looper
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.MeetingUrls
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.HttpURLConnection
import java.net.URL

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

    /**
     * A participant's join through the SDK, by [name], of a meeting on [topic] its host started elsewhere (the session API's
     * start, as the host's device sends it, to the stand-in at [baseUrl]); the meeting's key. The session screen the join
     * opens is the next started activity.
     */
    protected fun joinMeeting(name: String, topic: String, baseUrl: String = server.baseUrl): String {
        val context = RuntimeEnvironment.getApplication()
        AppContextHolder.setApplicationContext(context)
        val start = URL(baseUrl + MeetingUrls.sessionUrl).openConnection() as HttpURLConnection
        start.requestMethod = "POST"
        start.doOutput = true
        start.outputStream.use { it.write("""{"session":{"topic":"$topic","presenter_email":"host@host.test"}}""".toByteArray()) }
        val key = JSONObject(start.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
        val joined = runBlocking { MeetingHandlerImpl.handler.getSdk().joinMeetingV1(context, key, name, null, null, true, SdkHostProvider(context), null) }
        assertEquals(MeetingResult.Success(Unit), joined)
        return key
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
