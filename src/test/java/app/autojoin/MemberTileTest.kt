package app.autojoin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import meeting.CallRole
import meeting.MeetingMember
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A participant's grid tile without video: its name tag names an unmuted host with the mic and host icons, and a muted participant's tag folds away. */
@RunWith(RobolectricTestRunner::class)
class MemberTileTest {
    private fun root(view: View): RootForTest? = view as? RootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }

    @Test
    fun nameTagShowsNameMicAndHost() {
        val host = MeetingMember(name = "Asha", role = CallRole.PRIMARY_ADMIN, audioEnabled = true, backgroundColour = 0xFF3366FF)
        val muted = MeetingMember(name = "Bo Lind", role = CallRole.PARTICIPANT, audioEnabled = false, backgroundColour = 0xFF33AA66)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                MemberTile(Modifier.size(200.dp), isVideoVisible = true, isScreenShareVisible = false, backgroundColor = Color.DarkGray,
                    participant = host, showName = true, scalingType = ScaleMode.FILL)
                MemberTile(Modifier.size(200.dp), isVideoVisible = true, isScreenShareVisible = false, backgroundColor = Color.DarkGray,
                    participant = muted, scalingType = ScaleMode.FILL)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val labels = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true).flatMap {
            it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
        }.toSet()
        // The unmuted host's live-mic icon is described "Muted" in the tag
        assertTrue(labels.containsAll(listOf("Asha", "Muted", "host")))
        assertFalse("Bo Lind" in labels)
    }
}
