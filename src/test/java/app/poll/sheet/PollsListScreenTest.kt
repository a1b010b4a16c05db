package app.poll.sheet

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.meeting.base.MeetingBaseViewModel
import app.meeting.base.MeetingListener
import app.meeting.repository.MeetingRepositoryRTCPImpl
import app.session.model.AudioRoute
import app.session.model.DeviceInfo
import app.session.model.MeetingDetails
import app.session.model.MuteAction
import app.session.model.ParticipantRole
import app.session.model.SessionInfo
import app.session.model.StreamType
import app.session.model.User
import app.session.model.UserMediaInfo
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import meeting.injection.MeetingInjection
import meeting.model.MeetingParams
import meeting.model.SessionToken
import meeting.model.SessionType
import meetingserver.HostAuth
import meetingserver.ServerTest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import poll.PollCategory

/** Job 30's list: the in-meeting poll sheet, over the meeting's MeetingBaseViewModel, lists the meeting's polls from the service. */
@RunWith(RobolectricTestRunner::class)
class PollsListScreenTest : ServerTest() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun dropMeeting() = scope.cancel().also { MeetingInjection.clear() }

    /** The texts the screen shows (its compose root is the content view's ComposeView's child). */
    private fun texts(activity: ComponentActivity): List<String> {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        return (composeView.getChildAt(0) as RootForTest).semanticsOwner.getAllSemanticsNodes(true)
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    @Test
    fun pollSheetListsTheMeetingsPolls() {
        server.addPoll("m30", "Lunch?", PollCategory.SINGLE_CHOICE.category, listOf("Yes", "No"))
        val repository = MeetingInjection.initMeetingRepository(scope, HostAuth()) as MeetingRepositoryRTCPImpl
        val params = MeetingParams.create("bob@guest.test")
        val media = UserMediaInfo(StreamType.AUDIO, MuteAction.MUTE, false)
        repository.sessionInfo = SessionInfo("m30", SessionToken("bob@guest.test", "t30"), params, "m30",
            User("Bob", ParticipantRole.PARTICIPANT, media, media.copy(type = StreamType.VIDEO), AudioRoute.NONE),
            DeviceInfo("Robolectric", "JVM", "android", "14", "1.0"), false,
            meetingDetails = MeetingDetails("m30", "Plan", 60L, "UTC", 0L, 60L, "UTC", "Ann", "t30", params = params, mediaId = null,
                pwd = null, instanceId = "i30", zsoid = "7", isLocked = false, sessionType = SessionType.MEETING))
        val listener = Proxy.newProxyInstance(MeetingListener::class.java.classLoader, arrayOf(MeetingListener::class.java)) { _, _, _ -> null } as MeetingListener

        val viewModel = MeetingBaseViewModel(listener)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PollsListScreen(viewModel) }

        val shown = await { texts(activity).takeIf { "Lunch?" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Polls (1)", "Single choice", "Lunch?", "Started")))
    }
}
