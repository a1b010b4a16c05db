/*
 * Runs a join from the home end to end with a second meeting server wired to a WMS server, and
 * waits until the SDK's meeting state is Initialized and the WMS data source reports CONNECTED.
 * The fields do their setup at construction: withWms points the meeting.baseUrl property at
 * itself, and trust switches the JVM trust store to the WMS server's PKCS12 store while keeping
 * the values it replaced. stopAll stops the app side first, then the servers, then puts each
 * property back.
 */
package meetingserver

import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api2.WmsDataSource
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.Start
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import com.zoho.meeting.view.activity.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import meeting.SessionState
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sharedpreference.PreferenceStore

/**
 * Job 8's join from the home, through the SDK the app builds: the joined session's details reach the meeting
 * repository, which opens the meeting's WMS session at the host the meeting service names.
 */
@RunWith(RobolectricTestRunner::class)
class JoinWmsSessionTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()
    private val wms = WmsServer()
    /**
     * The property is set as the server is built, so app code in this test reaches withWms instead
     * of the inherited server.
     */
    private val withWms = MeetingServer(wms = wms).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
    /**
     * mapValues keeps what System.setProperty returns, the previous value or null when there was
     * none, so trust maps each key to what must be restored.
     */
    private val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
        "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }

    @After
    fun stopAll() {
        // The SDK and the WMS connection are stopped before the servers they talk to are closed.
        MeetingHandlerImpl.handler.stop()
        WmsDataSource.disconnect()
        signOut()
        withWms.close()
        wms.close()
        // A key that was unset before the test is cleared rather than set to null.
        trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
    }

    /**
     * Sends body with the given method and returns the meetingKey of the session in the reply.
     */
    private fun session(method: String, path: String, body: String): String {
        val c = URL(withWms.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("session").getString("meetingKey")
    }

    @Test
    fun aJoinFromHomeOpensTheMeetingsWmsSession() {
        (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
            UserData("42", "a@b.c", "A", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
            "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
        // The meeting is created under path 7, then started by the next call, so the join finds it
        // running.
        val key = session("POST", "/api/v1/7/sessions.json", """{"session":{"topic":"Plan"}}""")
        session("POST", "/meeting/api/v0/session.json", """{"session":{"meetingKey":"$key"}}""")
        PreferenceStore.putString("meetingkey", key)
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize), once per process
        // the home joins and opens the session screen over it (Start.launch follows that when the server answered in time)
        val home = Start.launch(MainActivity.joinIntent(context))
        // Start.launch may return the home or another activity; from the home, the class is taken
        // from the next activity it started, which await waits for.
        val screen = if (home is MainActivity) await { shadowOf(home).nextStartedActivity }.component!!.className else home.javaClass.name
        assertEquals(SessionActivityV1::class.java.name, screen)
        // The WMS check below comes only after the SDK's meeting state has reached Initialized.
        await { MeetingHandlerImpl.handler.getSdk().getMeetingStateFlow().value.takeIf { it == SessionState.Initialized } }
        await { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
    }
}
