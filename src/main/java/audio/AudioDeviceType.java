/*
 * Ten audio device kinds, from a hearing aid and Bluetooth variants to earpiece, speaker, MUTED
 * and UNKNOWN, exposed by getEntries in declaration order.
 */
package audio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum representing different types of audio devices
 */
public enum AudioDeviceType {
    HEARING_AID,
    BLUETOOTH_HEADSET,
    BLUETOOTH_EARBUDS,
    BLUETOOTH_WATCH,
    BLUETOOTH_CAR,
    WIRED_HEADSET,
    EARPIECE,
    SPEAKER,
    MUTED,
    UNKNOWN,;
    @NotNull
    public static EnumEntries<AudioDeviceType> getEntries() {
        return ENTRIES;
    }
    /**
     * Enum constants are initialized before this static field, so the cached list holds all ten
     * values.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
