/*
 * Enumerates audio output routes, including several Bluetooth device types, plus MUTED and
 * UNKNOWN; getEntries returns one cached list of the constants in declaration order.
 */
package meeting;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum AudioDevice {
    HEARING_AID,
    BLUETOOTH_HEADSET,
    BLUETOOTH_EARBUDS,
    BLUETOOTH_WATCH,
    BLUETOOTH_CAR,
    WIRED_HEADSET,
    EARPIECE,
    SPEAKER,
    MUTED,
    UNKNOWN;

    private static final EnumEntries<AudioDevice> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<AudioDevice> getEntries() {
        return $ENTRIES;
    }
}
