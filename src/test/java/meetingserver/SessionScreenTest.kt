package meetingserver

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.events.handlers.MeetingHandlerImpl
import app.context.AppContextHolder
import app.util3.SdkHostProvider
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.runBlocking
import meeting.result.MeetingResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10 to the session screen: the SDK's start opens it on the meeting's pre-join page, whose mic toggle the screen asks the system for. */
@RunWith(RobolectricTestRunner::class)
class SessionScreenTest : ServerTest() {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun stopSdk() = MeetingHandlerImpl.handler.stop()

    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    private fun labels(activity: SessionActivityV1) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    @Test
    fun startOpensTheSessionScreenOnItsPreJoinPage() {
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

        val screen = Robolectric.buildActivity(SessionActivityV1::class.java, intent).setup().get()
        val page = await { labels(screen).takeIf { "Proceed" in it } }
        page.getValue("Turn on microphone").config[SemanticsActions.OnClick].action!!.invoke()
        await { labels(screen).takeIf { "Turn off microphone" in it } }
    }
}
