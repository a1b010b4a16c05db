package com.zoho.zennonix.ui

import androidx.appcompat.widget.SwitchCompat
import app.analytics2.ServiceLocator
import app.theme.Zennonix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import zennonix.R

/** The SDK's second sharing screen shows the stored choice through its view model; turning usage off keeps crash reports only. */
@RunWith(RobolectricTestRunner::class)
class ConsentSettingsScreenTest {
    @Test
    fun turningUsageOffKeepsOnlyCrashReports() {
        Zennonix.initFromApplication(RuntimeEnvironment.getApplication())
        ServiceLocator.logger.setTrackingStatus(1)
        val screen = Robolectric.buildActivity(ZennonixAnalyticsSettingsActivity::class.java).setup().get()
        val crash = screen.requireViewById<SwitchCompat>(R.id.crashTrackingSwitch)
        val usage = screen.requireViewById<SwitchCompat>(R.id.usageTrackingSwitch)
        assertTrue(crash.isChecked && usage.isChecked)
        usage.performClick()
        assertEquals(3, ServiceLocator.logger.getTrackingStatus())
        assertTrue(crash.isChecked)
        assertFalse(ServiceLocator.logger.isTrackingEnabled())
    }
}
