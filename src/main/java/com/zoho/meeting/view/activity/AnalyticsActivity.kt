/*
 * Shows the analytics settings screen. onCreate sets the layout, edge-to-edge padding and back
 * navigation, then decides on the main thread what to show: a signed-in user keeps the widget, and
 * anyone else sees two switches for usage and crash tracking. updateSwitches loads their states
 * from the current tracking level. Each click passes both switch states to saveTrackingPreference,
 * which writes back the one level that matches the pair.
 */
package com.zoho.meeting.view.activity

import account.AccountManager
import app.theme.ZennonixThemeManager
import app.theme.TrackingLevel
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zoho.zennonix.ui.ZennonixWidget
import com.zoho.meeting.AppResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.util3.AppUtils

class AnalyticsActivity : AppCompatActivity(), CoroutineScope by MainScope() {
    private val tag = "AnalyticsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(AppResources.LayoutIds.activity_analytics)

        val widget = findViewById<ZennonixWidget>(AppResources.ViewIds.zennonix_widget)!!
        widget.setTitleTextColor(Color.BLACK)

        val userSwitchLayout = findViewById<ConstraintLayout>(AppResources.ViewIds.tracking_switch_layout)!!
        // Read once here, before the coroutine runs; the check inside combines this value with
        // AccountManager's sign-in state.
        val currentUser = AccountManager.getCurrentUser()

        // Check if the device is running Android 10 (API level 29) or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false // Disables enforced navigation bar contrast for inset adjustments
        }

        val view = findViewById<View>(AppResources.ViewIds.content_container)!!
        val toolbar = findViewById<Toolbar>(AppResources.ViewIds.toolbar)!!

        val color = getColor(AppResources.ColorIds.edge_to_edge_background)

        AppUtils.applyEdgeToEdgePadding(window.decorView,view,color, applyTopPadding = true )

        // The toolbar's back arrow behaves like the system back key.
        toolbar.setNavigationOnClickListener { onBackPressed() }

        launch(Dispatchers.Main) {
            // Logged-in users see the Zennonix widget. Everyone else gets local usage and crash
            // switches instead.
            if (currentUser == null || !AccountManager.isUserSignedIn()) {
                // Replaces the widget with the local switches.
                widget.visibility = View.GONE
                userSwitchLayout.visibility = View.VISIBLE
                // The switches are set from the stored level before the listeners are attached.
                updateSwitches(
                    userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.usage_tracking_switch)!!,
                    userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.crash_tracking_switch)!!
                )
                // Both listeners read both switches, so the saved level reflects the pair and not
                // only the switch that was tapped.
                userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.usage_tracking_switch)!!.setOnClickListener {
                    saveTrackingPreference(
                        userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.usage_tracking_switch)!!.isChecked,
                        userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.crash_tracking_switch)!!.isChecked
                    )
                }
                userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.crash_tracking_switch)!!.setOnClickListener {
                    saveTrackingPreference(
                        userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.usage_tracking_switch)!!.isChecked,
                        userSwitchLayout.findViewById<SwitchCompat>(AppResources.ViewIds.crash_tracking_switch)!!.isChecked
                    )
                }
            }
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Finishes on the home button, and still passes the item on to super.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps the two flags to one of four levels, e.g. usage on and crash off gives
     * ONLY_USAGE_TRACKING_WITHOUT_PII, and both off gives NO_TRACKING.
     */
    private fun saveTrackingPreference(isUsageTrackingEnabled: Boolean, isCrashTrackingEnabled: Boolean) {
        when {
            isUsageTrackingEnabled && isCrashTrackingEnabled -> {
                ZennonixThemeManager.setTrackingState(TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII)
            }

            isUsageTrackingEnabled && !isCrashTrackingEnabled -> {
                ZennonixThemeManager.setTrackingState(TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII)
            }

            !isUsageTrackingEnabled && isCrashTrackingEnabled -> {
                ZennonixThemeManager.setTrackingState(TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII)
            }

            else -> {
                ZennonixThemeManager.setTrackingState(TrackingLevel.NO_TRACKING)
            }
        }
    }

    /**
     * For the two single-kind levels only the matching switch is changed, and the other keeps the
     * state the layout gave it. Any level other than the three listed turns both switches off.
     */
    private fun updateSwitches(usageSwitch: SwitchCompat, crashSwitch: SwitchCompat) {
        when (ZennonixThemeManager.currentTrackingState()) {
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                usageSwitch.isChecked = true
                crashSwitch.isChecked = true
            }

            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                usageSwitch.isChecked = true
            }

            TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashSwitch.isChecked = true
            }

            else -> {
                usageSwitch.isChecked = false
                crashSwitch.isChecked = false
            }
        }
    }

}
