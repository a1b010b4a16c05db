/*
 * Shows the invite bottom sheet on a bare AppCompatActivity and drives its copy and share buttons.
 * The results are read back through the system clipboard and Robolectric's record of started
 * activities.
 */
package app.ixvalor.fragment

import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 22: the invite sheet copies the meeting key and shares an invitation with the link, key and password. */
@RunWith(RobolectricTestRunner::class)
class InviteFragmentTest {
    @Test
    fun copiesTheKeyAndSharesTheInvitation() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = InviteFragment.newInstance("Ann", "1234567890", "Review", "https://127.0.0.1/join?key=1234567890", "pw1")
        sheet.show(activity.supportFragmentManager, "invite")
        // Showing the sheet commits a fragment transaction that runs on the main looper. Idling
        // the looper runs it, so the binding exists before the test reads it.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1234567890", sheet.binding.tvMeetingKey.text.toString())
        sheet.binding.btnCopy.performClick()
        assertEquals("1234567890", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)

        sheet.binding.btnShare.performClick()
        // The started intent carries the actual send intent in its EXTRA_INTENT, as a chooser
        // does. That inner intent is unwrapped before its text is read.
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The whole invitation text is passed as the assertion message, so a failure shows which
        // of the three pieces is missing.
        assertTrue(text, text.contains("https://127.0.0.1/join?key=1234567890") && text.contains("1234567890") && text.contains("pw1"))
    }
}
