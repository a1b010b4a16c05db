/*
 * Lists the four recording commands, each with a lowercase snake_case value returned by getValue.
 * getEntries gives them in declaration order.
 */
package app.meeting.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum RecordingAction {
    START_RECORDING("start_recording"),
    PAUSE_RECORDING("pause_recording"),
    RESUME_RECORDING("resume_recording"),
    STOP_RECORDING("stop_recording");

    @NotNull
    private final String value;

    @NotNull
    public static EnumEntries<RecordingAction> getEntries() {
        return $ENTRIES;
    }

    /**
     * Stores the value passed by each constant. Names and values differ only in case, so
     * START_RECORDING maps to start_recording.
     */
    private RecordingAction(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

    private static final EnumEntries<RecordingAction> $ENTRIES = EnumEntriesKt.enumEntries(values());

}
