package zennonix.ui.listeners;

import app.theme.TrackingLevel;

import pi0.l_2;

/**
 * State behind the analytics settings screen. The check methods report whether the logger and
 * crash modules are present, so the screen can hide options they need.
 */
public interface ZennonixSettingsStore {
     void setTrackingStatus(@l_2 TrackingLevel consentType);
     @l_2
     TrackingLevel getConsentState();
     boolean getIsUsageTrackingEnabled();
     int getAnonymityType();
     void setRemoteLoggerEnabled(boolean value);
     boolean getRemoteLoggerState();
     boolean checkLoggerIsPresent();
     boolean checkCrashModuleIsPresent();
}
