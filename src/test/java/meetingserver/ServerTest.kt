package meetingserver

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import app.meeting.api.MeetingUrls
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import auth.ChatServiceProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import meeting.webinar.WebinarLaunchActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.time.Duration
import javax.net.ssl.TrustManagerFactory
import kotlin.coroutines.EmptyCoroutineContext

/** Base of the tests that run the app against the meeting service's stand-in: the app's base URL points at it while a test runs. */
abstract class ServerTest {
    protected val server = MeetingServer().also { System.setProperty("meeting.baseUrl", it.baseUrl); ChatServiceProvider.reset() }
    private val saved = mutableMapOf<String, String?>()

    /**
     * Compose's main dispatcher lives as long as the JVM and posts to the main looper only when it has no post pending. A post
     * still pending when an earlier test ended went with that test's looper, and every later screen's composition would wait
     * for it: its pending marks are cleared, and a post runs what it holds.
     */
    @Before
    fun releaseComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[CoroutineDispatcher] as AndroidUiDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(EmptyCoroutineContext) {}
    }

    @After
    fun stopServer() {
        saved.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        System.clearProperty("meeting.baseUrl")
        server.close()
    }

    /**
     * Points the RTC client at the stand-in [at] till the test's end: it takes a server named without a port, and the JVM's
     * HTTP proxy, the stand-in, answers for it; [wms]'s certificate is trusted, as a device would have a test one installed.
     */
    protected fun rtcServer(at: MeetingServer = server, wms: WmsServer? = null) {
        val settings = mapOf("meeting.baseUrl" to "http://meeting.test", "http.proxyHost" to "127.0.0.1", "http.proxyPort" to at.baseUrl.substringAfterLast(':')) +
            (wms?.let { mapOf("javax.net.ssl.trustStore" to it.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
                "javax.net.ssl.trustStoreType" to "PKCS12") } ?: emptyMap())
        settings.forEach { (name, value) -> if (name !in saved) saved[name] = System.getProperty(name); System.setProperty(name, value) }
        // The JDK reloads its default trust at the first TLS client after the store changed, and a client built meanwhile on
        // another thread gets the old one (the WMS socket's then fails every handshake): loaded here, before the app's clients.
        if (wms != null) TrustManagerFactory.getInstance("PKIX", "SunJSSE").init(null as KeyStore?)
    }

    /** Waits for an answer, letting the main looper run meanwhile. */
    protected fun <T> await(done: () -> T?): T {
        repeat(250) { done()?.let { return it }; Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        throw AssertionError("no answer")
    }

    /**
     * Waits on the clock's steps of 100 ms (the pre-join page waits 1.5 s before it proceeds; a page's frames run only as it
     * moves): 200 steps, then on at the real time's pace while the real work (HTTP, sockets) goes on, 20 s of real time in all.
     */
    protected fun <T> clocked(done: () -> T?): T {
        val end = System.nanoTime() + 20_000_000_000L
        var steps = 0
        while (steps < 200 || System.nanoTime() < end) {
            done()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(if (++steps < 200) 20L else 100L)
        }
        throw AssertionError("no answer")
    }

    /**
     * The webinar launcher as a user meets it: started, its splash played out to the join form, [link] pasted and Join tapped.
     * Its splash plays only under native graphics (the legacy mode leaves the animation's drawable hidden).
     */
    protected fun joinOnLauncher(link: String): ActivityController<WebinarLaunchActivity> {
        val controller = Robolectric.buildActivity(WebinarLaunchActivity::class.java).setup()
        val form = controller.get().viewBinding
        clocked { form.btnJoinWithLink.takeIf { it.isShown } }
        form.joinLink.setText(link)
        form.btnJoinWithLink.performClick()
        return controller
    }

    protected fun roots(view: View): List<RootForTest> = (view as? RootForTest)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { roots(group.getChildAt(it)) } } ?: emptyList()

    /** The page's nodes, laid out first (the frame's draw pass, which lays out a changed list, does not run here). */
    protected fun nodes(screen: SessionActivityV1, merged: Boolean = true) = roots(screen.window.decorView).onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    protected fun texts(screen: SessionActivityV1) = nodes(screen, false).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    protected fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()
        ?: config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text

    /** The button on the page or the dialog it shows whose [property] (its icon's description, its text), else [label], is [label]. */
    protected fun button(screen: SessionActivityV1, label: String, property: SemanticsPropertyKey<out List<Any>>? = null) =
        (nodes(screen) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView).flatMap(::roots)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }).firstOrNull {
            SemanticsActions.OnClick in it.config && (property?.let { key -> it.config.getOrNull(key)?.map(Any::toString) == listOf(label) } ?: (it.label() == label))
        }

    protected fun tap(screen: SessionActivityV1, label: String, property: SemanticsPropertyKey<out List<Any>>? = null) =
        clocked { button(screen, label, property) }.config[SemanticsActions.OnClick].action!!.invoke()

    /** The bottom tool bar's buttons (the leave button's row), from the left. */
    protected fun bar(screen: SessionActivityV1): List<SemanticsNode> {
        val buttons = nodes(screen).filter { SemanticsActions.OnClick in it.config }
        val leave = buttons.firstOrNull { it.label() == "Leave" }?.boundsInRoot ?: return emptyList()
        return buttons.filter { it.boundsInRoot.bottom > leave.top && it.boundsInRoot.top < leave.bottom }.sortedBy { it.boundsInRoot.left }
    }

    /** The more button: the last button without a label before the leave button. */
    protected fun moreButton(screen: SessionActivityV1) =
        bar(screen).takeWhile { it.label() != "Leave" }.lastOrNull { SemanticsProperties.ContentDescription !in it.config }

    /** The participants button: in the hand raise's row (the bar's, the more tools'), the one after it. */
    protected fun participantsButton(screen: SessionActivityV1) = nodes(screen).filter { SemanticsActions.OnClick in it.config }.let { buttons ->
        val hand = buttons.firstOrNull { it.label() == "Raise hand" || it.label() == "Lower hand" }
        val row = buttons.filter { it.boundsInRoot.top == hand?.boundsInRoot?.top }.sortedBy { it.boundsInRoot.left }
        row.getOrNull(row.indexOf(hand) + 1)?.takeIf { it.label() == null }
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
        start.setRequestProperty("Content-Type", "application/json") // else sent as a form, its topic and presenter unread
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
