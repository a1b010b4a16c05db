package meetingserver

import androidx.compose.ui.semantics.SemanticsActions
import app.context.MeetingClient
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 21 and 20, the page's options for all: on the host's participants page (set up as ParticipantsLiveTest's) a guest in
 * with its microphone on is muted by the page's Mute all (the host's member store takes it from the server's push); a
 * guest's raised hand is lowered by the more options sheet's Lower all hands. A guest's app is told of its host's mute all.
 */
@RunWith(RobolectricTestRunner::class)
class ParticipantsMoreOptionsTest : RtcServerTest() {

    private fun labels(screen: SessionActivityV1) = nodes(screen).mapNotNull { it.label() }

    private fun members() = runBlocking { MeetingClient.getInstance().participantList.valueOrNull!!.first() }

    /** Bob in the host's client member store. */
    private fun bob() = members().firstOrNull { it.name == "bob" }

    @Test
    fun hostMutesAllThenLowersAllHands() {
        hostInSession { screen, host, key ->
            openParticipants(screen)
            val token = guestToken(key)
            guest(key, token, "offer", """{"streamType":"AUDIO_UP_STREAM"}""")
            clocked { bob()?.takeIf { it.audioEnabled } }
            tap(screen, "Mute all")
            clocked { bob()?.takeIf { !it.audioEnabled } }

            guest(key, token, "speakrequest", """{"userId":"bob@guest.test"}""")
            clocked { labels(screen).takeIf { "Hand Raise" in it } }
            // The page's More (after the rows' own), then the sheet's item.
            clocked { nodes(screen).lastOrNull { it.label() == "More" && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!.invoke()
            tap(screen, "Lower all hands")
            clocked { labels(screen).takeIf { "bob" in it && "Hand Raise" !in it && "Lower all hands" !in it } }
        }
    }

    @Test
    fun aGuestsMicrophoneGoesOffAtItsHostsMuteAll() {
        // A guest's app, its microphone on: its host (elsewhere) mutes all, as the page sends it.
        guestWithHost { screen, member, key, host ->
            clocked { members().takeIf { it.size > 1 } } // the host listed
            tap(screen, "Turn on microphone")
            clocked { screen.meetingRepository.microphoneState().value.takeIf { !it } }
            guest(key, host, "muteall", """{"userIds":["${member.state.participantIdFlow.value}"],"mute":true}""")
            clocked { screen.meetingRepository.microphoneState().value.takeIf { it } }
        }
    }
}
