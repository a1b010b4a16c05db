/*
 * Checks the elapsed-time text for a waiting join request at zero, under a minute, in whole
 * minutes and over an hour. Each result is compared with the text built from the app's string
 * resources.
 */
package app.recording

import android.widget.TextView
import com.zoho.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A join request's row tells how long it has waited: whole hours and leftover minutes, each singular or plural. */
@RunWith(RobolectricTestRunner::class)
class JoinRequestWaitTest {
    @Test
    fun waitedTimePicksHoursAndMinutes() {
        val ctx = RuntimeEnvironment.getApplication()
        val timer = NewJoineeAdapter.WaitingTimer(0L, TextView(ctx))
        val minute = 60_000L
        // Zero elapsed time gives an empty string, not the under-a-minute text.
        assertEquals("", timer.formatElapsed(0, ctx))
        assertEquals(ctx.getString(R.string.elapsed_under_minute), timer.formatElapsed(59_000, ctx))
        // 5 minutes 30 seconds shows as 5 minutes, with the seconds dropped.
        assertEquals(ctx.getString(R.string.elapsed_minutes, 5), timer.formatElapsed(5 * minute + 30_000, ctx))
        // 63 minutes is 1 hour 3 minutes and 121 minutes is 2 hours 1 minute, each using its own
        // singular-form string.
        assertEquals(ctx.getString(R.string.elapsed_one_hour_minutes, 1, 3), timer.formatElapsed(63 * minute, ctx))
        assertEquals(ctx.getString(R.string.elapsed_hours_one_minute, 2, 1), timer.formatElapsed(121 * minute, ctx))
    }
}
