/*
 * Constant names for an analytics preferences file and two keys in it, plus a shared instance; the
 * class keeps no state of its own.
 */
package analytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsSettings {

    @NotNull
    public final static String PREFS_NAME = "analytics_settings";

    @NotNull
    public final static String DONT_SHOW_CONSENT_AGAIN = "dontShowConsentAgain";

    @NotNull
    public final static String LAST_OPENED = "lastOpened";

    @NotNull
    public static final AnalyticsSettings INSTANCE = new AnalyticsSettings();

    public AnalyticsSettings() {
    }
}
