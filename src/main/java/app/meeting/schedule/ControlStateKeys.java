/*
 * Holds the string keys for the mic, camera, self-view and PIP exit states as constants on a
 * singleton; MeetingControlAction stores one of these keys in each constant's controlType.
 */
package app.meeting.schedule;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class ControlStateKeys {
    public static final int VERSION = 0;

    @NotNull
    public static final ControlStateKeys INSTANCE;

    /**
     * Enabled and disabled keys come in pairs, and each pair backs two MeetingControlAction
     * constants that share one description.
     */
    @NotNull
    public static final String MIC_ENABLED_KEY = "MIC_ENABLED";

    @NotNull
    public static final String MIC_DISABLED_KEY = "MIC_DISABLED";

    @NotNull
    public static final String CAMERA_ENABLED_KEY = "CAMERA_ENABLED";

    @NotNull
    public static final String CAMERA_DISABLED_KEY = "CAMERA_DISABLED";

    @NotNull
    public static final String SHOW_SELF_KEY = "SHOW_SELF";

    @NotNull
    public static final String HIDE_SELF_KEY = "HIDE_SELF";

    @NotNull
    public static final String PIP_EXIT_TO_APP_KEY = "PIP_EXIT_TO_APP";

    static {
        // INSTANCE is made in the static block through the int overload, whose argument is
        // ignored.
        ControlStateKeys instance = new ControlStateKeys(0);
        INSTANCE = instance;
    }

    public ControlStateKeys() {}

    public ControlStateKeys(int i) {}
}
