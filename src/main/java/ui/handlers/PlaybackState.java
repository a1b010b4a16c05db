/*
 * Five playback states; getEntries returns the EnumEntries list built once from values(), in
 * declaration order from START to NOT_STARTED.
 */
package ui.handlers;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PlaybackState {
    START,
    PAUSE,
    RESUME,
    STOP,
    NOT_STARTED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PlaybackState> getEntries() {
        return $ENTRIES;
    }
}
