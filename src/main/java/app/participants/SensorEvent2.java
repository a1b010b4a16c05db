/*
 * Four event sources, proximity, screen on/off, key guard and app transition, with their entries
 * list built once at class load and shared.
 */
package app.participants;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SensorEvent2 {
    PROXIMITY,
    SCREEN_ON_OFF,
    KEY_GUARD,
    APP_TRANSITION;

    private static final EnumEntries<SensorEvent2> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<SensorEvent2> getEntries() {
        return ENTRIES;
    }
}
