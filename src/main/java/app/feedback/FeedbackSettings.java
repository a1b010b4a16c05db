/*
 * Names a preferences file for feedback settings and five keys in it: sff_flag, the shake-popup
 * suppression flag, two anonymous-alert keys and the feed state. INSTANCE is a shared stateless
 * instance.
 */
package app.feedback;

import org.jetbrains.annotations.NotNull;

public final class FeedbackSettings {

    @NotNull
    public static final String PREFS_NAME = "feedback_settings";

    @NotNull
    public static final String SFF_FLAG = "sff_flag";

    @NotNull
    public static final String DONT_SHOW_SHAKE_POPUP = "dontShowShakePopUp";

    @NotNull
    public static final String ANONYMOUS_ALERT_POPUP = "anonymousAlertPopup";

    @NotNull
    public static final String ANONYMOUS_ALERT_BY_DEFAULT = "anonymousAlertByDefault";

    @NotNull
    public static final String FEED_STATE = "feed_state";

    @NotNull
    public static final FeedbackSettings INSTANCE = new FeedbackSettings();

    public FeedbackSettings() {

    }
}
