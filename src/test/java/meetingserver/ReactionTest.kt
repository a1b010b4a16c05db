package meetingserver

import app.meeting.toolbar.ToolBarAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 20's reactions on the in-session page: a reaction the host picks goes over its RTC client's data channel to the
 * media server; a guest's reaction relayed there shows as a tile on the host's page. The bar's picker shows only in a
 * breakout room, which nothing enters here: its emoji tap's action is handed to the bar's handler as the picker does.
 */
@RunWith(RobolectricTestRunner::class)
class ReactionTest : RtcServerTest() {

    @Test
    fun reactionsGoOverTheDataChannelBothWays() {
        hostInSession { screen, host, key ->
            guest(key, guestToken(key), "room/join")
            // The picker's emoji (EmojiWithHandRaiseButton's onEmojiClick) once the data channel is open.
            clocked { host.mediaController.dataChannelConnection?.isActive?.takeIf { it } }
            screen.inSessionViewModel.onBottomToolBarAction(ToolBarAction.SendEmojiReaction("clap"))
            clocked { withWms.reactions(key).takeIf { it.isNotEmpty() } }.let { assertEquals(listOf("cy@host.test" to "clap"), it) }

            // The guest's reaction, sent again until it shows (without a relay candidate the channel is rebuilt every 10 s here).
            assertEquals("love", clocked { withWms.react(key, "bob@guest.test", "love"); screen.viewModel.emojiReactions.firstOrNull() }.emojiName)
        }
    }
}
