package app.analytics

import app.analytics2.ServiceLocator
import app.engagement.ZennonixEngagementManagerImpl
import app.theme.Zennonix
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A custom event is queued with its checked properties; reserved or malformed names are dropped. */
@RunWith(RobolectricTestRunner::class)
class EventTrackingTest {
    @Test
    fun validEventIsQueuedAndReservedOrMalformedAreNot() {
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        ServiceLocator.logger.setTrackingStatus(1)
        val queue = ServiceLocator.reportQueue as ZennonixEngagementManagerImpl
        val before = queue.getEngagements().size // earlier tests' entries stay queued
        EventTracker.trackGroupedEventWithProperties("ap_login-auth", hashMapOf("n" to 1))
        EventTracker.trackGroupedEventWithJson("join-meeting-room")
        EventTracker.trackEventWithProperties("joined", "meeting", hashMapOf("attendees" to 3))
        val end = System.currentTimeMillis() + 5_000 // queued on the SDK's worker
        while (queue.getEngagements().size == before && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(100) // a wrongly queued later one would show too
        val event = queue.getEngagements().drop(before).single().toJson()!!
        assertEquals("joined", event.getString("eventname"))
        assertEquals(3, event.getJSONObject("customprops").getJSONObject("data").getInt("attendees"))
    }
}
