/*
 * The consent widget is built on an AppCompat light theme after the SDK is started from the
 * application. Its switches are then set in code, and the outcome is read back from
 * ZennonixThemeManager and ZennonixModule. Setting isChecked calls the widget's change listeners
 * when the state actually changes.
 */
package com.zoho.zennonix.ui

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import app.theme.TrackingLevel
import app.theme.Zennonix
import app.theme.ZennonixThemeManager
import com.zoho.meeting.R
import com.zoho.zennonix.core.ZennonixModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consent widget stores the level its three choices make. */
@RunWith(RobolectricTestRunner::class)
class ZennonixWidgetTest {
    @Test
    fun switchesStoreTheirTrackingLevel() {
        val app = RuntimeEnvironment.getApplication()
        Zennonix.initFromApplication(app)
        // The AppCompat theme wrapper is needed because the widget inflates AppCompat views such
        // as SwitchCompat.
        val widget = ZennonixWidget(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light))
        // With usage off, crash on and the user id on, the stored level is crash-only with PII.
        widget.requireViewById<SwitchCompat>(R.id.usage_tracking_switch).isChecked = false
        widget.requireViewById<SwitchCompat>(R.id.crash_tracking_switch).isChecked = true
        widget.requireViewById<CheckBox>(R.id.user_id_switch).isChecked = true
        assertEquals(TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII, ZennonixThemeManager.currentTrackingState())
        // Turning usage on as well moves the level to usage and crash tracking with PII.
        widget.requireViewById<SwitchCompat>(R.id.usage_tracking_switch).isChecked = true
        assertEquals(TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII, ZennonixThemeManager.currentTrackingState())
    }

    /** With the app's anonymity type 0 the user id row stays hidden when a tracking switch is turned on. */
    @Test
    fun userIdRowStaysHiddenForAnonymityTypeZero() {
        val app = RuntimeEnvironment.getApplication()
        Zennonix.initFromApplication(app)
        val widget = ZennonixWidget(ContextThemeWrapper(app, androidx.appcompat.R.style.Theme_AppCompat_Light))
        // The switch is turned off first so that turning it on is a real change, which fires the
        // listener.
        widget.requireViewById<SwitchCompat>(R.id.crash_tracking_switch).isChecked = false
        widget.requireViewById<SwitchCompat>(R.id.crash_tracking_switch).isChecked = true
        assertEquals(0, ZennonixModule.anonymityType)
        assertEquals(View.GONE, widget.requireViewById<Group>(R.id.user_ui_group).visibility)
    }
}
