/*
 * The test drives the module's lifecycle observer directly, with a start and then a stop for a
 * plain Robolectric Activity. It does this once with tracking status -1 and once with 1, and
 * counts entries in the shared engagement queue. Because the queue keeps other tests' entries,
 * counts are taken against the size seen before the visits.
 */
package analytics

import android.app.Activity
import app.analytics2.ServiceLocator
import app.engagement.EngagementType
import app.engagement.ZennonixEngagementManagerImpl
import app.theme.Zennonix
import com.zoho.zennonix.analytics.AnalyticsModuleImpl
import lifecycle.ActivityEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics module records an activity's time on screen, and only while usage tracking is consented. */
@RunWith(RobolectricTestRunner::class)
class ScreenTrackingTest {
    @Test
    fun activityScreenIsRecordedOnlyWithConsent() {
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        // The cast expects this implementation; any other reportQueue fails the test with a
        // ClassCastException.
        val queue = ServiceLocator.reportQueue as ZennonixEngagementManagerImpl
        val observer = AnalyticsModuleImpl.getModuleActivityLifeCycle()!!
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        fun visit(status: Int) {
            ServiceLocator.logger.setTrackingStatus(status)
            observer.onLifecycleEvent(ActivityEvent.ON_START, activity)
            observer.onLifecycleEvent(ActivityEvent.ON_STOP, activity)
            // The fixed pause gives the worker time to queue the entry before the queue is read.
            Thread.sleep(300) // queued on the SDK's worker
        }
        val before = queue.getEngagements().size // earlier tests' entries stay queued
        visit(-1)
        // With status -1 the visit adds nothing to the queue.
        assertEquals(before, queue.getEngagements().size)
        visit(1)
        // single() fails unless the consented visit added exactly one entry, which must be a
        // SCREEN entry named by the activity's class name.
        val screen = queue.getEngagements().drop(before).single()
        assertEquals(EngagementType.SCREEN, screen.type())
        assertEquals("android.app.Activity", screen.toJson()!!.getString("screen"))
    }
}
