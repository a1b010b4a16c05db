/*
 * Names the schedule flow's screens, each with a string id.
 */
package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ScheduleScreen {
    SCHEDULE_SCREEN("schedule_screen"),
    SESSION_DETAILS("session_details"),
    TIMEZONE_SCREEN("time_zone_picker_screen"),
    /**
     * Only SEARCH_SCREEN's id ends in a slash, unlike the other three ids.
     */
    SEARCH_SCREEN("search_screen/");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScheduleScreen> getEntries() {
        return $ENTRIES;
    }
    @NotNull
    private final String id;

    ScheduleScreen(final String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }
}
