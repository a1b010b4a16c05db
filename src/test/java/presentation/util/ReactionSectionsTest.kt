/*
 * Checks the reaction picker's data and one emoji view under Robolectric. The first test reads the
 * sections ReactionsUtil builds from the application context, compares their headers in order, the
 * total count and one section's size, then maps a name to its code and back. The second test
 * writes a blank PNG into the activity's files at the path ReactionsUtil's constants give for the
 * clap emoji, composes EmojiIcon over it, and collects every text in the Compose semantics tree.
 */
package presentation.util

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.meeting.reaction.EmojiIcon
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reaction picker's sections: each header from the resources, each section the codes of its range. */
@RunWith(RobolectricTestRunner::class)
class ReactionSectionsTest {
    @Test
    fun sectionsFollowTheCodeRangesAndCodesMapBackToNames() {
        val sections = ReactionsUtil.getReactionSections(RuntimeEnvironment.getApplication())
        // The headers are compared as an ordered list, so reordering the sections fails this line
        // even when every header is still present.
        assertEquals(listOf("Smileys & Emotion", "Celebration", "Food & Drink", "Activity & Sports", "Travel & Transport"), sections.map { it.header })
        assertEquals(148, sections.sumOf { it.reactions.size })
        // By the header order checked above, index 2 is the "Food & Drink" section.
        assertEquals(8, sections[2].reactions.size)
        // The !! ends the test with a null-pointer failure, not an assertion message, when "clap"
        // has no code.
        assertEquals("clap", ReactionsUtil.getEmojiNameForCode(ReactionsUtil.getEmojiCode("clap")!!))
    }

    /** A downloaded emoji plays its sprite sheet and still shows the count it is given. */
    @Test
    fun aDownloadedEmojiShowsItsCountBesideTheAnimation() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen.get()
        // The path is built from ReactionsUtil's directory and extension constants, so the file
        // follows them if they change; mkdirs creates the directory, which must exist before
        // ImageIO writes the file.
        val sheet = File(activity.filesDir, "${ReactionsUtil.DIR_48}clap${ReactionsUtil.PNG_EXTENSION}").apply { parentFile!!.mkdirs() }
        // The image is 40 pixels wide by 400 high and fully transparent, since TYPE_INT_ARGB
        // starts at zero in every pixel.
        ImageIO.write(BufferedImage(40, 400, BufferedImage.TYPE_INT_ARGB), "png", sheet)
        activity.setContent { EmojiIcon(emojiName = "clap", showCount = "3") }
        // Idling the main looper runs composition and layout, so the semantics tree exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Depth-first search of the view tree for the first view that is a RootForTest, which is
        // the host view setContent added.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { root(group.getChildAt(it)) } }
        // The texts are read from the merged tree before the screen is destroyed, since the tree
        // goes with the activity.
        val texts = root(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
            .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        // Closed, and a frame let pass: the endless animation leaves no frame due for the next test's screen.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The assertion comes after teardown, so a failing check still leaves the screen closed
        // for the next test.
        assertEquals(listOf("3"), texts)
    }
}
