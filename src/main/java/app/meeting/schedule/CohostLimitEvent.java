/*
 * Enum with a single constant, COHOST_LIMIT_EXCEEDED, and a Kotlin EnumEntries list built once
 * from values().
 */
package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

public enum CohostLimitEvent {
    COHOST_LIMIT_EXCEEDED;

    private static final EnumEntries<CohostLimitEvent> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<CohostLimitEvent> getEntries() {
        return entries;
    }
}
