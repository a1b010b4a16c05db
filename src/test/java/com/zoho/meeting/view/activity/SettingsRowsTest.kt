/*
 * Checks that the settings screen's rows start the screens they name, and that the privacy row
 * opens the in-app web page with its address. Each test builds a fresh settings activity through
 * Robolectric and clicks rows by view id. It then reads the intents that the activity's shadow
 * recorded, oldest first.
 */
package com.zoho.meeting.view.activity

import com.zoho.applock.PasscodeSettingsActivity
import com.zoho.meeting.R
import com.zoho.zennonix.analytics.ZennonixAnalyticsSettingsActivity
import com.zoho.zennonix.feedback.ui.IZAFeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 38, 37, 36 from the settings: the app lock's passcode settings, the analytics sharing choice, the feedback form. */
@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    @Test
    fun rowsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Each pair links a row's view id to the activity class that its click must start. All
        // rows are clicked in turn on the same activity.
        for ((row, screen) in listOf(R.id.settingApplock to PasscodeSettingsActivity::class.java,
                R.id.settingAnalytics to ZennonixAnalyticsSettingsActivity::class.java, R.id.settingFeedback to IZAFeedbackActivity::class.java)) {
            settings.requireViewById<android.view.View>(row).performClick()
            // Each click's intent is taken off the shadow's queue before the next row is clicked,
            // so every row is matched to its own intent. If a click starts nothing, the call
            // yields null and the test fails.
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun privacyRowOpensItsPage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // the app's version, from its manifest, under the rows
        assertEquals("Version 2.11.10", settings.requireViewById<android.widget.TextView>(R.id.settingVersion).text.toString())
        settings.requireViewById<android.view.View>(R.id.settingPrivacy).performClick()
        val page = shadowOf(settings).nextStartedActivity
        assertEquals(WebviewActivity::class.java.name, page.component!!.className)
        // The page's address travels to the web screen as its EXTRA_URL string extra.
        assertEquals("https://www.meetings-vendor.example/privacy.html", page.getStringExtra(WebviewActivity.EXTRA_URL))
    }
}
