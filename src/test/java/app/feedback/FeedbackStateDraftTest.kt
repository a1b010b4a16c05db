/*
 * A FeedbackState with an image and a video attachment is turned into JSON with toJson and read
 * back with fromJson. The message, guest accounts, selected index and the image come back. The
 * video attachment is not among the attachments read back.
 */
package app.feedback

import android.net.Uri
import app.attachment.Attachment
import com.zoho.quartz.core.model.RecordingResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved feedback draft comes back with its text, accounts and images; recordings are not kept. */
@RunWith(RobolectricTestRunner::class)
class FeedbackStateDraftTest {
    @Test
    fun draftKeepsImagesButDropsRecordings() {
        val uri = Uri.parse("file:///tmp/a.png")
        // Positional arguments: message, two account lists, selected index, two flags, then the
        // attachments.
        val state = FeedbackState("crash on join", listOf("me"), listOf("guest"), 1, true, false,
            listOf(Attachment.ImageAttachment(uri, "a.png", "2 KB", null, uri),
                Attachment.VideoAttachment(RecordingResult(), "screen record", "-", null)))
        // The !! fails the test if fromJson gives null.
        val back = FeedbackState.fromJson(state.toJson())!!
        assertEquals("crash on join", back.feedbackMessage)
        assertEquals(listOf("guest"), back.guestAccounts)
        assertEquals(1, back.selectedIndex)
        // Of the two attachments, only the image, named a.png, comes back.
        assertEquals(listOf("a.png"), back.attachments.map { it.name })
    }
}
