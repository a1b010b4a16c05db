package meetingserver

import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 18: the host presents a PDF from another device; a joined member's in-session page shows the material's tile (the PDF
 * renderer's, loading the document from its preview URL), and the host's stop takes the tile off the page.
 */
@RunWith(RobolectricTestRunner::class)
class MaterialShareTest : RtcServerTest() {

    /** The PDF renderer's words on the page: its loading, its download's progress, its failure (no PDF engine runs here). */
    private fun materialTile(screen: SessionActivityV1) =
        texts(screen).firstOrNull { it in setOf("Loading", "Downloading the document", "The document could not be loaded") }

    @Test
    fun hostsPdfShowsAsATileTillItsStop() {
        guestWithHost { screen, member, key, _ ->
            clocked { member.mediaController.dataChannelConnection?.isActive?.takeIf { it } }
            // Each sent again until the page follows (without a relay candidate the channel is rebuilt every 10 s here).
            clocked { withWms.shareMaterial(key, "host@host.test", "Roadmap.pdf"); materialTile(screen) }
            clocked { withWms.shareMaterial(key, "host@host.test", "Roadmap.pdf", "end"); Unit.takeIf { materialTile(screen) == null } }
        }
    }
}
