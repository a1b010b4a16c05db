/*
 * Names the outcomes of audio routing decisions, and each constant carries a fixed human-readable
 * description that getDescription returns. getEntries returns every constant in declaration order
 * from a list cached once at class initialization.
 */
package audio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum to represent different audio routing events
 */
public enum AudioRoutingEvent {
    INITIALIZED("Audio routing system initialized"),
    MANUAL_OVERRIDE_SELECTED(
        "User manually selected an audio device"
    ),
    MANUAL_OVERRIDE_CLEARED(
        "Manual override cleared, returning to automatic selection"
    ),
    DEVICE_ADDED_AND_AUTO_SWITCHED_TO_HIGHER_PRIORITY(
        "A higher-priority device was added and auto-selected"
    ),
    DEVICE_ADDED_BUT_NO_PRIORITY_CHANGE(
        "A device was added, but no change in active device"
    ),
    ACTIVE_DEVICE_REMOVED_AUTO_SWITCHED(
        "Active device was removed, auto-switched to next best"
    ),
    DEVICE_REMOVED_BUT_NO_PRIORITY_CHANGE(
        "A device was removed, but no change in active device"
    ),
    INVALID_SELECTION_NO_CHANGE(
        "Invalid device selection, no change made"
    ),
    /**
     * Unlike INVALID_SELECTION_NO_CHANGE, this describes a request that led to a different
     * Bluetooth device becoming active.
     */
    SYSTEM_SELECTED_DIFFERENT_BLUETOOTH_DEVICE(
        "System selected a different Bluetooth device than the user requested"
    );

    @NotNull
    public static EnumEntries<AudioRoutingEvent> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String description;

    /**
     * Each constant passes its text here during class initialization, and the final field keeps it
     * unchanged afterward.
     */
    AudioRoutingEvent(String description) {
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }
}
