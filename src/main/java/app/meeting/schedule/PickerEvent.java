package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum of six picker events, with a Kotlin EnumEntries list built once from values() that keeps
 * their declaration order.
 */
public enum PickerEvent {
    ONSELEECT,
    ONERROR,
    ONBACK,
    ONSEARCH,
    FETCHMORE,
    ONDONE;

    private static final EnumEntries<PickerEvent> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PickerEvent> getEntries() {
        return entries;
    }
}
