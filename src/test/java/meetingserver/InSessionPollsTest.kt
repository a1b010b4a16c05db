package meetingserver

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.context.AppContextHolder
import app.events.handlers.MeetingHandlerImpl
import android.app.NotificationManager
import app.meeting.action.BottomSheetState
import app.meeting.action.ViewMode
import app.meeting.notification.SessionNotifier
import app.meeting.schedule.PollEvent
import app.meeting.api2.WmsDataSource
import app.util3.ScheduleRepository
import app.util3.SdkHostProvider
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.AvailableFeatures
import meeting.SessionEvent
import meeting.injection.MeetingInjection
import meeting.wms.handlers.WmsStatus
import meeting.result.MeetingResult
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import poll.PollCategory
import screen.ScreenMode
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Job 30 in a meeting: on the in-session page the bottom bar's more button holds the polls tool (the bar has no room
 * for it), which opens the meeting's polls; a member's answer chosen and sent on its sheet reaches the meeting service, as
 * the host's publish of a poll's results does.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionPollsTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() {
        MeetingHandlerImpl.handler.getSdk().setSessionConfig(null)
        MeetingHandlerImpl.handler.stop()
    }

    private fun buttons(screen: SessionActivityV1) = roots(screen.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .filter { SemanticsActions.OnClick in it.config }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    private fun button(screen: SessionActivityV1, text: String) =
        buttons(screen).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.map(Any::toString) == listOf(text) }

    /** The host app's start of a meeting through the SDK (its plan offering polls); the meeting's key. */
    private fun start(): String {
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize)
        MeetingHandlerImpl.handler.getSdk().setSessionConfig(AvailableFeatures(polls = true))
        @Suppress("DEPRECATION")
        val started = runBlocking {
            MeetingHandlerImpl.handler.getSdk().startNewMeeting(context, "", "Po", "", null, "po@host.test", false, SdkHostProvider(context),
                "Po", "Li", "Lunch", customActions = ScheduleRepository.buildCustomActions(), skipAuth = true)
        }
        assertEquals(MeetingResult.Success(Unit), started)
        return MeetingHandlerImpl.handler.getSdk().getJoinLink()!!.substringAfterLast('/')
    }

    /** A participant's join through the SDK of a meeting its host started (the plan offering polls); the meeting's key. */
    private fun join(baseUrl: String = server.baseUrl): String {
        MeetingHandlerImpl.handler.getSdk().setSessionConfig(AvailableFeatures(polls = true))
        return joinMeeting("Ann", "Lunch", baseUrl)
    }

    /** The page's polls: the bar's more button, then the polls tool among its more tools (the one not on the page without a description). */
    private fun openPolls(screen: SessionActivityV1) {
        val onPage = await { moreButton(screen)?.let { buttons(screen).map(SemanticsNode::id).toSet() } }
        moreButton(screen)!!.click()
        await { buttons(screen).firstOrNull { it.id !in onPage && SemanticsProperties.ContentDescription !in it.config } }.click()
    }

    /** The member's choice of [option] on the poll's sheet, sent: the meeting service at [baseUrl] counts it as the poll's one vote. */
    private fun answer(screen: SessionActivityV1, baseUrl: String, pollId: String, option: String) {
        await { button(screen, option) }.click()
        await { button(screen, "Send") }.click()
        val result = await {
            JSONObject(URL("$baseUrl/meeting/api/v0/z/session/poll/results/$pollId.json").readText()).getJSONObject("pollResult")
                .takeIf { it.getInt("totalVotes") == 1 }
        }
        assertEquals("$pollId-o1", result.getJSONArray("Responses").getJSONObject(0).getString("response"))
        // Kept, the answer closes the sheet.
        await { screen.meetingRepository.observeSheets().value.none { it is BottomSheetState.PollBottomSheet }.takeIf { it } }
    }

    /** A started poll in the meeting under [key], and the session screen the SDK opened, on its in-session page, for [steps]. */
    private fun onPageWithPoll(key: String, steps: (SessionActivityV1, String) -> Unit) {
        val pollId = server.addPoll(key, "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        try {
            controller.get().meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            steps(controller.get(), pollId)
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun pollOfTheMoreToolsIsAnsweredOnItsSheet() = onPageWithPoll(join()) { screen, pollId ->
        // The more tools of a member without media: the screen share (described) and the polls (once the meeting has one).
        openPolls(screen)
        await { button(screen, "Answer") }.click()
        answer(screen, server.baseUrl, pollId, "Yes")
    }

    /** A started poll's notification (the session service's, while the screen is away), tapped, opens the poll's sheet on the screen. */
    @Test
    fun startedPollsNotificationOpensItsSheet() {
        val key = join()
        val pollId = server.addPoll(key, "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
        val controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
        val screen = controller.get()
        try {
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            await { moreButton(screen) }
            controller.pause()
            SessionNotifier(context).showPollNotification(context, pollId, PollEvent.POLL_START, 1, false)
            val tapped = shadowOf(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.last().contentIntent).savedIntent
            controller.newIntent(tapped).resume()
            assertEquals(BottomSheetState.PollBottomSheet(pollId, ViewMode.DETAIL), await { screen.meetingRepository.observeSheets().value.lastOrNull() })
            await { button(screen, "Yes") }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /**
     * A poll the host launches while the meeting runs reaches the member's page, over the meeting's WMS session, as its
     * sheet; the results the host then shows open there too.
     */
    @Test
    fun launchedPollOpensItsSheetOnThePage() {
        val wms = WmsServer()
        val withWms = MeetingServer(wms = wms).also { System.setProperty("meeting.baseUrl", it.baseUrl) }
        val trust = mapOf("javax.net.ssl.trustStore" to wms.trustStore.path, "javax.net.ssl.trustStorePassword" to WmsServer.STORE_PASSWORD,
            "javax.net.ssl.trustStoreType" to "PKCS12").mapValues { (key, value) -> System.setProperty(key, value) }
        var controller: ActivityController<SessionActivityV1>? = null
        try {
            // A signed-in member: the meeting's WMS session opens with the user's WMS credentials.
            (IAMOAuth2SDK.getInstance(context) as IAMOAuth2SDKImpl).saveUserAndToken(
                UserData("42", "po@host.test", "Po", false, null, "s", null, false, null, null, null, null, null, null, null, null, false, false, null),
                "rt", IAMToken("at", System.currentTimeMillis() + 3_600_000L))
            val key = join(withWms.baseUrl)
            controller = Robolectric.buildActivity(SessionActivityV1::class.java, shadowOf(context).nextStartedActivity).setup()
            val screen = controller.get()
            screen.meetingRepository.dispatchEvent(SessionEvent.OnSessionScreen(ScreenMode.IN_SESSION_SCREEN))
            await { WmsDataSource.getInstance(MeetingInjection.requireDataManager()).statusFlow.value.takeIf { it == WmsStatus.CONNECTED } }
            await { withWms.memberSockets(key).takeIf { it.isNotEmpty() } }
            val pollId = withWms.launchPoll(key, "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
            answer(screen, withWms.baseUrl, pollId, "Yes")
            // The host shows the results (the stand-in's publish: its POLL_RESULT_PUBLISH frame): they open on the page.
            val publish = URL("${withWms.baseUrl}/meeting/api/v0/z/session/poll/$pollId.json").openConnection() as HttpURLConnection
            publish.requestMethod = "PUT"
            publish.doOutput = true
            publish.outputStream.use { it.write("""{"poll":{"isPollResultsShown":"1"}}""".toByteArray()) }
            assertEquals(200, publish.responseCode)
            assertEquals(listOf("Lunch?", "Yes", "100%", "No", "0%"), await { texts(screen).dropWhile { it != "Lunch?" }.takeIf { "100%" in it } }.dropLast(1))
        } finally {
            controller?.pause()?.stop()?.destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            WmsDataSource.disconnect()
            signOut()
            withWms.close()
            wms.close()
            trust.forEach { (key, old) -> if (old == null) System.clearProperty(key) else System.setProperty(key, old) }
        }
    }

    /** The host who started the meeting publishes a started poll's results from the polls page: the meeting service shows them. */
    @Test
    fun hostPublishesAPollsResultsFromThePollsPage() = onPageWithPoll(start()) { screen, pollId ->
        await { screen.viewModel.meetingStateFlow.value.selfRole.takeIf { it.isAdmin() } }
        openPolls(screen)
        await { button(screen, "Publish result") }.click()
        await { JSONObject(URL("${server.baseUrl}/meeting/api/v0/z/listpolls/$pollId.json").readText()).getJSONArray("polls")
            .getJSONObject(0).getString("pollResultsShown").takeIf { it == "1" } }
        // Shown, the poll offers the host to hide them.
        await<SemanticsNode> { button(screen, "Hide result") }
    }

    /** The host's back on the polls page, then a publish that changes the list within the back's 300 ms: the page still closes. */
    @Test
    fun backFromThePollsPageOutlastsAListChange() = onPageWithPoll(start()) { screen, _ ->
        await { screen.viewModel.meetingStateFlow.value.selfRole.takeIf { it.isAdmin() } }
        openPolls(screen)
        val publish = await { button(screen, "Publish result") }
        await { button(screen, "Back", SemanticsProperties.ContentDescription) }.click()
        publish.click()
        await<SemanticsNode> { moreButton(screen) }
    }
}
