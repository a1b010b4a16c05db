/*
 * Implements ZennonixSettingsStore by forwarding every read and write to process-wide singletons:
 * ZennonixModule for the anonymity type and module presence, ZennonixThemeManager for the tracking
 * level, and ServiceLocator for the event queue flag and logger tracking. It keeps no state of its
 * own, so each call reflects the current global values.
 */
package com.zoho.zennonix.ui

import app.analytics2.ServiceLocator
import app.theme.ZennonixThemeManager
import app.theme.TrackingLevel
import zennonix.ui.listeners.ZennonixSettingsStore
import com.zoho.zennonix.core.ZennonixModule

class SettingActionImpl : ZennonixSettingsStore {

    override fun getAnonymityType(): Int {
        return ZennonixModule.anonymityType
    }

    override fun getConsentState(): TrackingLevel = ZennonixThemeManager.currentTrackingState()

    override fun getRemoteLoggerState(): Boolean = ServiceLocator.eventQueue.isEnabled

    override fun getIsUsageTrackingEnabled(): Boolean {
        return ServiceLocator.logger.isTrackingEnabled()
    }

    /**
     * A module counts as present only when getModuleInstance returns a non-null instance for its
     * name.
     */
    override fun checkCrashModuleIsPresent(): Boolean {
        return ZennonixModule.getModuleInstance(ZennonixModule.ModuleName.CRASH_TRACKER) != null
    }

    override fun checkLoggerIsPresent(): Boolean {
        return ZennonixModule.getModuleInstance(ZennonixModule.ModuleName.LOGGER) != null
    }

    override fun setTrackingStatus(trackingState: TrackingLevel) {
        ZennonixThemeManager.setTrackingState(trackingState)
    }

    override fun setRemoteLoggerEnabled(isEnabled: Boolean) {
        ServiceLocator.eventQueue.isEnabled = isEnabled
    }
}
