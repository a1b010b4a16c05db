package meetingserver

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import com.zoho.meeting.sdk.android.meeting.presentation.SessionActivityV1
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 14, the host's side: on the in-session page of its locked meeting the host is shown a guest's knock (the stand-in
 * pushes it over the host's WMS session) and taps the row's admit; the stand-in has the guest approved.
 */
@RunWith(RobolectricTestRunner::class)
class KnockAdmitTest : RtcServerTest() {

    /** The knock row's admit: the last of the buttons in the row that names [name] (deny, then admit). */
    private fun admitButton(screen: SessionActivityV1, name: String): SemanticsNode? = nodes(screen).let { all ->
        val row = all.firstOrNull { it.label() == name }?.boundsInRoot ?: return null
        all.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
            .maxByOrNull { it.boundsInRoot.left }
    }

    @Test
    fun hostAdmitsAKnockFromTheInSessionPage() {
        hostInSession { screen, host, key ->
            // The meeting locked (its edit, as the host's web page would send it).
            (URL("${withWms.baseUrl}/api/v1/7/sessions/$key.json").openConnection() as HttpURLConnection).run {
                requestMethod = "PUT"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                outputStream.use { it.write("""{"session":{"isLocked":true}}""".toByteArray()) }
                inputStream.close()
            }

            val token = guestToken(key)
            guest(key, token, "room/join")
            clocked { texts(screen).takeIf { "Waiting to join" in it && "bob" in it } }
            clocked { admitButton(screen, "bob") }.config[SemanticsActions.OnClick].action!!.invoke()

            fun bob() = member(key, token, "bob@guest.test")
            clocked { bob().takeIf { it.getInt("state") != 3 } }
            assertEquals(4, bob().getInt("state")) // approved (ConferenceAclEntry's code)
            clocked { texts(screen).takeIf { "Waiting to join" !in it } }
        }
    }
}
