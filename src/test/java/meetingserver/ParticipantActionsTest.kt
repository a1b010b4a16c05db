package meetingserver

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.context.MeetingClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import app.events.handlers.MeetingHandlerImpl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 21's host actions: on the participants page (set up as ParticipantsLiveTest's), the host opens a joined guest's
 * options, makes it co-host (the page then marks it so), then removes it through the removal's dialog (it leaves the list);
 * mutes a guest and renames one; a guest's app is asked to unmute by its host and unmutes, then is muted.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantActionsTest : RtcServerTest() {

    /** Every shown window's Compose roots (the screen's, the menu's popup, the dialog's), laid out first. */
    private fun windows(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
        return views.flatMap(::roots).onEach { it.measureAndLayoutForTest() }
    }

    private fun nodes() = windows().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    private fun texts() = windows().flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }

    private fun tap(label: String) = clocked { nodes().lastOrNull { it.label() == label && SemanticsActions.OnClick in it.config } }
        .config[SemanticsActions.OnClick].action!!.invoke()

    /** The host's participants page with a guest in ([action]: its join), the guest's row options open. */
    private fun hostOnGuestRow(action: String = "room/join", body: String = "{}", steps: () -> Any?) {
        hostInSession { screen, host, key ->
            openParticipants(screen)
            guest(key, guestToken(key), action, body)
            clocked { texts().takeIf { "bob" in it } }
            // The menu's popup polls its place on every frame: frames wait for the clock's steps (ReportAbuseTest).
            ShadowChoreographer.setPaused(true)
            tap("More")
            steps()
        }
    }

    @Test
    fun hostMakesAGuestCoHostThenRemovesItFromItsOptions() {
        hostOnGuestRow {
            tap("Make co-host")
            clocked { texts().takeIf { "Co-host" in it } }
            tap("More")
            tap("Remove")
            clocked { texts().takeIf { "Remove participant" in it } }
            tap("Remove")
            clocked { texts().takeIf { "You" in it && "bob" !in it } }
        }
    }

    @Test
    fun hostMutesAGuestAndAGuestAcceptsTheHostsAskToUnmute() {
        // A guest's app: its host (elsewhere) asks it to unmute, as the host's row sends it; its accept unmutes it, then the host mutes it.
        guestWithHost { screen, member, key, host ->
            guest(key, host, "mute", """{"userId":"${member.state.participantIdFlow.value}","mute":false}""")
            clocked { texts().takeIf { "Request to unmute" in it } }
            tap("Unmute")
            clocked { screen.meetingRepository.microphoneState().value.takeIf { !it } }
            guest(key, host, "mute", """{"userId":"${member.state.participantIdFlow.value}","mute":true}""")
            clocked { screen.meetingRepository.microphoneState().value.takeIf { it } }
        }
        MeetingHandlerImpl.handler.stop()

        // The host's page: a guest in with its microphone on (its audio upstream's offer) is offered Mute; muted, it is
        // offered the ask to unmute.
        hostOnGuestRow("offer", """{"streamType":"AUDIO_UP_STREAM"}""") {
            tap("Mute")
            tap("More")
            clocked { texts().takeIf { "Request to unmute" in it } }
        }
    }

    @Test
    fun hostRenamesAGuestFromItsOptions() {
        hostOnGuestRow {
            tap("Rename")
            clocked { nodes().lastOrNull { SemanticsActions.SetText in it.config } }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Bobby"))
            tap("Rename") // the dialog's
            clocked { texts().takeIf { "Bobby" in it && "bob" !in it } }
            // The client's member store has it from the server's push.
            clocked { runBlocking { MeetingClient.getInstance().participantList.valueOrNull!!.first() }.firstOrNull { it.name == "Bobby" } }
        }
    }
}
