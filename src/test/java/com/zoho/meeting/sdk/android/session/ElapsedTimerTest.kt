/*
 * Starts ElapsedTimer from past times and reads timeFlow after idling the main looper. 125 000 ms
 * is 2 min 5 s, shown as "02:05"; 3 725 000 ms is 1 h 2 min 5 s, shown as "01:02:05" on the same
 * timer.
 */
package com.zoho.meeting.sdk.android.session

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ElapsedTimerTest {
    @Test
    fun showsHoursOnlyOnceAnHourHasPassedAndStartsEachTextAfresh() {
        val timer = ElapsedTimer()
        timer.start(System.currentTimeMillis() - 125_000, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("02:05", timer.timeFlow.value)

        timer.start(System.currentTimeMillis() - 3_725_000, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("01:02:05", timer.timeFlow.value)
        timer.reset()
    }
}
