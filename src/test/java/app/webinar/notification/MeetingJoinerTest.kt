/*
 * Calls MeetingJoiner.joinFromUrl with links it must refuse and checks that the refusal shows as
 * the TextInputLayout's error while the join callback never runs.
 */
package app.webinar.notification

import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputLayout
import com.zoho.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A pasted start link or a link that is not a web link is refused on the field, with no lookup. */
@RunWith(RobolectricTestRunner::class)
class MeetingJoinerTest {
    @Test
    fun startLinksAndNonWebLinksAreRefused() {
        // A fully set-up activity supplies the context for the field and for the string lookups.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val field = TextInputLayout(activity)
        var joined = false
        // A start link gets the override-start-to-join error instead of a join.
        MeetingJoiner.joinFromUrl(activity, "https://webinar.nimbus-com.example/meeting/webinar-start?key=1234567890", field) { _, _ -> joined = true }
        assertEquals(activity.getString(R.string.override_start_to_join), field.error)
        // A link with a non-web scheme gets the invalid-URL error, replacing the earlier error on
        // the same field.
        MeetingJoiner.joinFromUrl(activity, "ftp://webinar.nimbus-com.example/x", field) { _, _ -> joined = true }
        assertEquals(activity.getString(R.string.invalid_url), field.error)
        // Neither refused link reached the callback.
        assertFalse(joined)
    }
}
