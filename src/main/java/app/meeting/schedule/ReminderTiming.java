/*
 * Gives the reminder choices, from 5 minutes to 2 days before, each with a display label and an
 * int id.
 */
package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ReminderTiming {
    /**
     * Ids follow declaration order, from 0 for MINS_5 up to 7 for DAY_2, so each id equals the
     * constant's ordinal.
     */
    MINS_5(0, "5 minutes before"),
    MINS_10(1, "10 minutes before"),
    MINS_15(2, "15 minutes before"),
    MINS_30(3, "30 minutes before"),
    HOUR_1(4, "1 hour before"),
    HOUR_2(5, "2 hours before"),
    DAY_1(6, "1 day before"),
    DAY_2(7, "2 days before");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ReminderTiming> getEntries() {
        return $ENTRIES;
    }
    private final int id;
    @NotNull
    private final String timing;

    ReminderTiming(final int id, final String timing) {
        this.id = id;
        this.timing = timing;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public final String getTiming() {
        return this.timing;
    }
}
