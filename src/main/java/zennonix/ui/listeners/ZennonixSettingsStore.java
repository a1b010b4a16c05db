/*
 * Settings contract for tracking consent, usage tracking, anonymity type and the remote logger,
 * plus checks for whether logger and crash modules are present.
 */
package zennonix.ui.listeners;

import app.theme.TrackingLevel;

import org.jetbrains.annotations.NotNull;

public interface ZennonixSettingsStore {
     void setTrackingStatus(@NotNull TrackingLevel consentType);
     @NotNull
     TrackingLevel getConsentState();
     boolean getIsUsageTrackingEnabled();
     int getAnonymityType();
     void setRemoteLoggerEnabled(boolean value);
     boolean getRemoteLoggerState();
     boolean checkLoggerIsPresent();
     boolean checkCrashModuleIsPresent();
}
