/*
 * Checks two parts of the configuration's state. The first is the server time, which must follow
 * the clock set through TimeSource. The second is the flag derived from the conference ACL, which
 * changes when a new value is emitted.
 */
package app.meeting3

import app.time.TimeSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class RTCPMeetingsConfigurationsTest {
    private fun config(cAcl: Int?) = RTCPMeetingsConfigurations("u1", "User", cAcl, null, null, cdnDomain = null)

    /**
     * The system clock is restored after each test, so a fixed clock does not carry over into
     * other tests.
     */
    @After
    fun clock() = TimeSource.useSystemClock()

    @Test
    fun serverTimeKeepsTheOffsetToTheLocalClock() {
        val info = config(0)
        TimeSource.useFixedClock(9_000)
        info.serverTimeOffset = 10_000
        TimeSource.useFixedClock(9_500)
        // The offset is set while the clock reads 9000, which puts server time 1000 ahead. When
        // the clock then reads 9500, server time is 10500, so it is the offset that is kept, not
        // the absolute value.
        assertEquals(10_500, info.getServerTimeMillis())
    }

    @Test
    fun videoRestrictionFollowsTheLatestConferenceAcl() {
        val info = config(0x0080)
        assertTrue(info.isFirstStateJ())
        info.emitEvent(0)
        assertFalse(info.isFirstStateJ())
    }
}
