/*
 * Feeds AnalyticsLogger a join API span and two media spans, then closes the category with an
 * aggregating CATEGORY_END and reads the batch the logger hands to its sink. The queue lets the
 * test wait for that batch with a timeout.
 */
package app.streamlog

import app.meeting4.MediaDirection
import app.meeting4.SignalingEventType
import app.meeting4.SubCategoryEvent
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

/** The call's time log: a finished category is sent as one batch with the time it took. */
class TimeLogTest {
    @Test
    fun aggregateSumsApiTimesButCountsOnlyTheSlowestMediaStream() {
        val sent = LinkedBlockingQueue<String>()
        // The 40 given here comes back as the batch's first line, the initial setup time.
        AnalyticsLogger.initLogger(40) { sent.add(it) }
        fun log(media: MediaDirection, at: Long, start: Boolean) = AnalyticsLogger.logEvent(SignalingEventType.INITIATE, media,
            if (start) SubCategoryEvent.SUB_CATEGORY_START else SubCategoryEvent.SUB_CATEGORY_END, at)
        log(MediaDirection.JOIN_API, 0, true); log(MediaDirection.JOIN_API, 100, false)
        log(MediaDirection.AUDIO_UPSTREAM, 100, true); log(MediaDirection.AUDIO_UPSTREAM, 130, false)
        log(MediaDirection.VIDEO_UPSTREAM, 100, true); log(MediaDirection.VIDEO_UPSTREAM, 180, false)
        AnalyticsLogger.logEvent(SignalingEventType.INITIATE, MediaDirection.WMS_CALLBACK, SubCategoryEvent.CATEGORY_END, 200, aggregate = true)
        // Waits up to ten seconds; if nothing arrives, !! fails the test with a
        // NullPointerException.
        val batch = sent.poll(10, TimeUnit.SECONDS)!!.lines()
        // Reset happens before the assertions so the logger's state is cleared even when one of
        // them fails.
        AnalyticsLogger.resetLogger()
        assertEquals("TIME_LOG: initialSetupElapsedTimeInMillis=40", batch.first())
        assertEquals(8, batch.size)
        // 220 matches 40 of setup plus 100 for the join API plus 80 for the slower video stream;
        // adding the 30 ms audio stream as well would give 250.
        assertEquals("elapsedTimeInMillis=220", batch.last().substringAfterLast(", "))
    }
}
