package meetingserver

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.events.handlers.MeetingHandlerImpl
import app.context.AppContextHolder
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.ScreenState
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import screen.ScreenMode
import java.time.Duration

/** Job 10 to the session screen: the SDK's start opens it on the meeting's pre-join page, whose mic toggle the screen asks the system for
 * and whose Proceed moves the session on. */
@RunWith(RobolectricTestRunner::class)
class SessionScreenTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun labels(activity: SessionActivityV1) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    /** The SDK's start, then its session screen on the pre-join page. */
    private fun openPreJoinPage(): Pair<ActivityController<SessionActivityV1>, Map<String?, SemanticsNode>> {
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        AppContextHolder.setApplicationContext(context) // as the host app's SDK start does (MeetingSdk.initialize)
        @Suppress("DEPRECATION")
        val started = runBlocking {
            MeetingHandlerImpl.handler.getSdk().startNewMeeting(context, "", "Ann", "", null, "ann@host.test", false, SdkHostProvider(context),
                "Ann", "Lee", "Standup", skipAuth = true)
        }
        assertEquals(MeetingResult.Success(Unit), started)
        val intent = shadowOf(context).nextStartedActivity
        assertEquals(SessionActivityV1::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(SessionActivityV1::class.java, intent).setup()
        return screen to await { labels(screen.get()).takeIf { "Proceed" in it } }
    }

    @Test
    fun startOpensTheSessionScreenOnItsPreJoinPage() {
        val (controller, page) = openPreJoinPage()
        val screen = controller.get()
        page.getValue("Turn on microphone").config[SemanticsActions.OnClick].action!!.invoke()
        await { labels(screen).takeIf { "Turn off microphone" in it } }
    }

    /** The page asks for the notifications first: the app's meeting config names the app in the dialog's rationale. */
    @Test
    fun notificationAccessDialogNamesTheApp() {
        val (controller, _) = openPreJoinPage()
        try {
            await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { root(it.window!!.decorView) }?.semanticsOwner
                ?.getAllSemanticsNodes(true)?.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
                ?.takeIf { "Meeting needs notification access to tell you about meetings and messages." in it } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Proceed hands the page's choices to the session's start (the screen's event collector), which moves the screen on. */
    @Test
    fun proceedMovesTheSessionOnFromItsPreJoinPage() {
        val (controller, page) = openPreJoinPage()
        val screen = controller.get()
        ShadowChoreographer.setPaused(true) // frames on the clock's steps: the proceeding page's loader animates without end
        try {
            page.getValue("Proceed").config[SemanticsActions.OnClick].action!!.invoke()
            val end = System.currentTimeMillis() + 10_000 // the page waits 1.5 s (its clock) before it proceeds
            while (screen.screenState.value == ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(screen.screenState.value is ScreenState.SessionScreen)
            assertNotEquals(ScreenState.SessionScreen(ScreenMode.PREVIEW_SCREEN), screen.screenState.value)
            assertFalse("Proceed" in labels(screen))
        } finally { // closed, and a frame let pass, before frames run free again (a lost frame would starve the next screen)
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            ShadowChoreographer.setPaused(false)
        }
    }
}
