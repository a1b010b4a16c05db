/*
 * Renders PreviewScreenV1 in a bare ComponentActivity, fed by a PreviewViewModel whose media state
 * it collects, and reads the page from Compose semantics. The test clicks the mic toggle, then
 * answers the permission through the repository's meeting state. Setup runs in a fixed order: set
 * the call state, clear MeetingInjection, make the repository, then create the view model.
 */
package com.zoho.meeting.sdk.android.meeting.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.autojoin.MeetingCommonState
import app.events.handlers.MeetingHandlerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import meeting.injection.MeetingInjection
import meetingserver.HostAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.view.MeetingFlow
import java.time.Duration

/** The pre-join page: its mic toggle asks for the microphone, and once that is granted the page shows the mic on. */
@RunWith(RobolectricTestRunner::class)
class PreviewScreenTest {
    /**
     * The SupervisorJob keeps one failing child from cancelling the others; tearDown cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        // Clearing after each test means the next test starts without this test's repository.
        MeetingInjection.clear()
    }

    /**
     * Searches the view tree depth-first for the first view that is a Compose root. If none is
     * found it returns null, and the !! in labels turns that into a failure.
     */
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    /**
     * Keys each unmerged semantics node by its first content description, or else its first text.
     * A node with neither gets a null key, and associateBy keeps the last node when two share a
     * label.
     */
    private fun labels(activity: ComponentActivity) = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .associateBy { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() ?: it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    @Test
    fun micToggleTurnsTheMicOnOnceGranted() {
        MeetingHandlerImpl.instance.setCallState(MeetingFlow.JOIN)
        MeetingInjection.clear() // a repository another test left would hold that test's state
        val repository = MeetingInjection.initMeetingRepository(scope, HostAuth())
        val viewModel = PreviewViewModel()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val state by viewModel.mediaState.collectAsState()
            PreviewScreenV1(MeetingCommonState(meetingTitle = "Standup"), state, viewModel::onAction) {}
        }
        shadowOf(Looper.getMainLooper()).idle()
        val page = labels(activity)
        // Null keys are dropped and "Warning" is removed, so the check holds whether or not a
        // warning is shown.
        assertEquals(setOf("Standup", "Turn on video", "Turn on microphone", "Proceed"), page.keys.filterNotNull().toSet() - "Warning")

        // Invokes the node's OnClick action directly rather than dispatching a touch.
        page.getValue("Turn on microphone").config[SemanticsActions.OnClick].action!!.invoke()
        // onResult(true) on the current meeting state is the grant that the toggle waits for.
        repository.observeMeetingState().value.onResult(true)
        // The state is set on the main thread and drawn at the next frames.
        repeat(20) { if ("Turn off microphone" !in labels(activity)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Up to 20 rounds of 50 ms (1 s of main-looper time) run before this check, and rounds
        // stop idling once the label appears.
        assertEquals(true, "Turn off microphone" in labels(activity))
    }
}
