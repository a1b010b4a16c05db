/*
 * Lists the meeting controls as pairs of opposite states, each with a label, an icon resource, a
 * request code and a ControlStateKeys key. Paired states share a description, so requestCode and
 * controlType are what tell them apart. SHOW_SELF and HIDE_SELF also share ic_layout, while the
 * audio and video pairs each have their own icons.
 */
package app.meeting.schedule;

import com.zoho.meeting.sdk.android.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MeetingControlAction {
    /**
     * Request codes run 201 to 206 in pairs, with the disabled or hidden state one below its
     * partner, e.g. AUDIO_DISABLED 201 and AUDIO_ENABLED 202; EXIT_TO_APP uses 208, so 207 is
     * unused by this enum.
     */
    AUDIO_ENABLED("AUDIO", R.drawable.ic_audio_enabled, 202, ControlStateKeys.MIC_ENABLED_KEY),
    AUDIO_DISABLED("AUDIO", R.drawable.ic_audio_disabled, 201, ControlStateKeys.MIC_DISABLED_KEY),
    VIDEO_ENABLED("VIDEO", R.drawable.ic_video_enabled, 204, ControlStateKeys.CAMERA_ENABLED_KEY),
    VIDEO_DISABLED("VIDEO", R.drawable.ic_video_disabled, 203, ControlStateKeys.CAMERA_DISABLED_KEY),
    SHOW_SELF("LAYOUT", R.drawable.ic_layout, 206, ControlStateKeys.SHOW_SELF_KEY),
    HIDE_SELF("LAYOUT", R.drawable.ic_layout, 205, ControlStateKeys.HIDE_SELF_KEY),
    EXIT_TO_APP("EXIT TO APP", R.drawable.ic_exit_to_app, 208, ControlStateKeys.PIP_EXIT_TO_APP_KEY);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingControlAction> getEntries() {
        return $ENTRIES;
    }
    private final int requestCode;
    @NotNull
    private final String controlType;
    @NotNull
    private final String description;
    private final int iconDrawable;

    /**
     * The argument order differs from the field order: description, icon, request code, then
     * controlType.
     */
    MeetingControlAction(final String description, final int iconDrawable, final int requestCode, final String controlType) {
        this.description = description;
        this.iconDrawable = iconDrawable;
        this.requestCode = requestCode;
        this.controlType = controlType;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getIconDrawable() {
        return this.iconDrawable;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    @NotNull
    public final String getControlType() {
        return this.controlType;
    }
}
