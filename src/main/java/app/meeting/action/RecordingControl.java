/*
 * Enumerates the recording controls, pairing each constant with the Android string resource for
 * its label, and exposes them as an EnumEntries list.
 */
package app.meeting.action;

import com.zoho.meeting.sdk.android.R;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecordingControl {
    PAUSE(R.string.pause),
    STOP(R.string.stop),
    RESUME(R.string.resume);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Android string resource id set by the constructor; read it through getLabelRes and resolve
     * it to text with a Context or Compose resource call.
     */
    private final int labelRes;

    RecordingControl(int labelRes) {
        this.labelRes = labelRes;
    }

    @NotNull
    public static EnumEntries<RecordingControl> getEntries() {
        return $ENTRIES;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }
}
