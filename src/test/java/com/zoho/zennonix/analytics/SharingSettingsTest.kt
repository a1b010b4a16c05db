package com.zoho.zennonix.analytics

import android.view.View
import app.analytics2.ServiceLocator
import app.theme.Zennonix
import com.zoho.meeting.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The sharing screen shows the stored choice; turning usage sharing off keeps crash reports and stops usage tracking. */
@RunWith(RobolectricTestRunner::class)
class SharingSettingsTest {
    @Test
    fun turningUsageOffStopsUsageTracking() {
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        ServiceLocator.logger.setTrackingStatus(1)
        val screen = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()
        assertTrue(screen.crashSwitch.isChecked && screen.statsSwitch.isChecked)
        screen.requireViewById<View>(R.id.share_stats_title).performClick()
        assertEquals(3, ServiceLocator.logger.getTrackingStatus())
        assertFalse(ServiceLocator.logger.isTrackingEnabled())
    }
}
