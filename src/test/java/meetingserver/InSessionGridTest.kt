package meetingserver

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import meeting.SessionLayoutType
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 15 as far as the JVM goes: the host on the in-session page; a guest joins the conference's room at the RTC server and
 * its tile shows on the grid (its name, no video), then leaves and the tile goes.
 */
@RunWith(RobolectricTestRunner::class)
class InSessionGridTest : RtcServerTest() {

    /**
     * The page's texts, laid out first (as ParticipantsLiveTest), while its bottom bar shows, as a user reads the tiles' names
     * (a name is spelled out while the bars show); the bars hide 10 s after they show: then a tap on the grid shows them.
     */
    private fun shownTexts(screen: SessionActivityV1): List<String>? {
        val roots = roots(screen.window.decorView).onEach { it.measureAndLayoutForTest() }
        val nodes = roots.flatMap { it.semanticsOwner.getAllSemanticsNodes(false) }
        val bottom = roots.maxOf { it.semanticsOwner.rootSemanticsNode.boundsInRoot.bottom }
        val leave = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull() == "Leave" }?.boundsInRoot ?: return null
        if (leave.top >= bottom) nodes.filter { SemanticsActions.OnClick in it.config }.maxBy { it.size.width * it.size.height }
            .config[SemanticsActions.OnClick].action!!.invoke()
        return nodes.takeIf { leave.bottom <= bottom }?.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map(Any::toString) }
    }

    @Test
    fun hostsGridShowsAGuestsTileWhileItIsInTheRoom() {
        hostInSession { screen, host, key ->
            val token = guestToken(key)
            guest(key, token, "room/join")
            clocked { shownTexts(screen)?.takeIf { "bob" in it } } // the guest's tile, its name spelled out
            guest(key, token, "leave")
            clocked { shownTexts(screen)?.takeIf { "bob" !in it } }
        }
    }

    /**
     * Job 21's pin: with three members the host pins the guest its grid shows last from its tile's options; the page lists it
     * first (the side bar's layout, the member pinned), and its tile's unpin puts it back after the host's own.
     */
    @Test
    fun hostPinsAGuestFromItsTileAndUnpinsIt() {
        hostInSession { screen, _, key ->
            guest(key, guestToken(key), "room/join")
            guest(key, guestToken(key, "ann@guest.test"), "room/join")
            val state = screen.viewModel.meetingStateFlow
            val last = clocked { shownTexts(screen)?.filter { it == "bob" || it == "ann" }?.takeIf { it.size == 2 } }.last()
            val pinned = longPress(screen, last) { true }.userId
            tap(screen, "Pin")
            clocked { state.value.takeIf { it.pinnedParticipant?.userId == pinned && it.currentLayout == SessionLayoutType.SIDE_BAR } }
            clocked { shownTexts(screen)?.takeIf { it.indexOf(last) in 0 until it.indexOf("cy") } }
            longPress(screen, last) { it.userId == pinned }
            tap(screen, "Unpin")
            clocked { shownTexts(screen)?.takeIf { it.indexOf("cy") in 0 until it.indexOf(last) && state.value.pinnedParticipant == null } }
        }
    }
}
