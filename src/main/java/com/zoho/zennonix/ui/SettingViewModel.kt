/*
 * A view model for a tracking-consent settings screen. It mirrors a stored TrackingLevel into
 * three switch states and three View visibility values that the UI observes, and writes a new
 * level back whenever a switch changes. init reads module presence and the stored consent, spreads
 * them over the switches and groups, and sets up the logs controls. Each update method sets one
 * switch and then calls saveState, which combines all three switches into one TrackingLevel,
 * stores it and refreshes the logs and user-id visibility. All values use setValue, so these calls
 * must run on the main thread.
 */
package com.zoho.zennonix.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import zennonix.ui.listeners.ZennonixSettingsStore
import app.theme.TrackingLevel

class SettingViewModel(private val settingAction: ZennonixSettingsStore) : ViewModel() {

    val crashTrackingSwitchState = MutableLiveData<Boolean>()
    val usageTrackingSwitchState = MutableLiveData<Boolean>()
    val userIdSwitchState = MutableLiveData<Boolean>()
    val logsSwitchState = MutableLiveData<Boolean>()
    /**
     * Each visibility value holds either View.VISIBLE or View.GONE.
     */
    val crashUIGroupVisibility = MutableLiveData<Int>()
    val logsUIGroupVisibility = MutableLiveData<Int>()
    val userUIGroupVisibility = MutableLiveData<Int>()

    init {
        // This starting value is overwritten by setConsentState for every level except UNKNOWN,
        // where the crash switch simply reflects whether the crash module is present.
        crashTrackingSwitchState.setValue(settingAction.checkCrashModuleIsPresent())
        setConsentState(settingAction.getConsentState())
        crashUIGroupVisibility.setValue(getCrashVisibilityState())
        // This runs after setConsentState and sets the user-id switch even when anonymity type 0
        // made setUpUserIdSwitch skip it.
        userIdSwitchState.setValue(getUserIdState())
        setUpLogsControl()
    }

    private fun getCrashVisibilityState(): Int {
        return if (settingAction.checkCrashModuleIsPresent()) View.VISIBLE else View.GONE
    }

    /**
     * Returns true only for the three levels that include PII; UNKNOWN and NO_TRACKING give false.
     */
    private fun getUserIdState(): Boolean {
        return when (settingAction.getConsentState()) {
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                false
            }
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                true
            }
            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                false
            }
            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII -> {
                true
            }
            TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                false
            }
            TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII -> {
                true
            }
            TrackingLevel.NO_TRACKING -> {
                false
            }
            TrackingLevel.UNKNOWN -> {
                false
            }
        }
    }

    fun updateCrashTrackingSwitchState(state: Boolean) {
        crashTrackingSwitchState.setValue(state)
        saveState()
    }

    fun updateTrackingState(state: Boolean) {
        usageTrackingSwitchState.setValue(state)
        saveState()
    }

    fun updateUserIdSwitchState(state: Boolean) {
        userIdSwitchState.setValue(state)
        saveState()
    }

    /**
     * Goes straight to the store without changing logsSwitchState or recomputing the tracking
     * level.
     */
    fun setRemoteLoggerEnabled(state: Boolean) {
        settingAction.setRemoteLoggerEnabled(state)
    }

    private fun saveState() {

        // init always sets the crash and user-id switches, but the usage switch may be unset after
        // an UNKNOWN consent, so it is compared with == true and an unset value counts as off.
        val trackingLevel = if (crashTrackingSwitchState.value!! && usageTrackingSwitchState.value == true) {
            if (userIdSwitchState.value!!) TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII else TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII
        } else if (crashTrackingSwitchState.value!!) {
            // Example: crash on, usage off and user id on gives ONLY_CRASH_TRACKING_WITH_PII.
            if (userIdSwitchState.value!!) TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII else TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII
        } else if (usageTrackingSwitchState.value == true) {
            if (userIdSwitchState.value!!) TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII else TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII
        } else {
            TrackingLevel.NO_TRACKING
        }
        settingAction.setTrackingStatus(trackingLevel)
        setUpLogsControl()
        // NO_TRACKING hides the user-id group here, and so does anonymity type 0, as in
        // setUpUserIdSwitch.
        if (trackingLevel == TrackingLevel.NO_TRACKING || settingAction.getAnonymityType() == 0) {
            userUIGroupVisibility.setValue(View.GONE)
        } else{
            userUIGroupVisibility.setValue(View.VISIBLE)
        }
    }

    /**
     * When the logger module is absent the logs group is hidden and logsSwitchState keeps whatever
     * value it had.
     */
    private fun setUpLogsControl() {
        //Check if logger module is present
        if (settingAction.checkLoggerIsPresent()) {
            logsUIGroupVisibility.setValue(View.VISIBLE)
            logsSwitchState.setValue(settingAction.getRemoteLoggerState())
        } else {
            logsUIGroupVisibility.setValue(View.GONE)
        }
    }

    private fun setConsentState(consentState: TrackingLevel) {
        when (consentState) {
            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.setValue(true)
                usageTrackingSwitchState.setValue(true)
                setUpUserIdSwitch(false)
            }

            TrackingLevel.USAGE_AND_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.setValue(true)
                usageTrackingSwitchState.setValue(true)
                setUpUserIdSwitch(true)
            }

            TrackingLevel.ONLY_USAGE_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.setValue(false)
                usageTrackingSwitchState.setValue(true)
                setUpUserIdSwitch(false)
            }

            TrackingLevel.ONLY_USAGE_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.setValue(false)
                usageTrackingSwitchState.setValue(true)
                setUpUserIdSwitch(true)
            }

            TrackingLevel.ONLY_CRASH_TRACKING_WITHOUT_PII -> {
                crashTrackingSwitchState.setValue(true)
                usageTrackingSwitchState.setValue(false)
                setUpUserIdSwitch(false)
            }

            TrackingLevel.ONLY_CRASH_TRACKING_WITH_PII -> {
                crashTrackingSwitchState.setValue(true)
                usageTrackingSwitchState.setValue(false)
                setUpUserIdSwitch(true)
            }

            // NO_TRACKING hides the user-id group without touching the user-id switch.
            TrackingLevel.NO_TRACKING -> {
                crashTrackingSwitchState.setValue(false)
                usageTrackingSwitchState.setValue(false)
                userUIGroupVisibility.setValue(View.GONE)
            }

            else -> {}

        }
    }

    /**
     * When the user-id group is hidden, the switch value is left as it was.
     */
    private fun setUpUserIdSwitch(withPii: Boolean) {
        // Anonymity type 0 hides the user id controls
        if (settingAction.getAnonymityType() == 0) {
            userUIGroupVisibility.setValue(View.GONE)
        } else {
            userUIGroupVisibility.setValue(View.VISIBLE)
            userIdSwitchState.setValue(withPii)
        }
    }
}
