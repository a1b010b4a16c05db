package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Enum with two outcomes, ON_SUCCESS and ON_FAILURE, and a Kotlin EnumEntries list built once from
 * values().
 */
public enum OutcomeResult {
    ON_SUCCESS, ON_FAILURE;

    private static final EnumEntries<OutcomeResult> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<OutcomeResult> getEntries() {
        return entries;
    }
}
