package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Back is listed with the scheduling results, so a screen closing without saving still reports one
 * value.
 */
public enum ScheduleResult {
    ON_SCHEDULED_SUCCESS, ON_SCHEDULED_FAIL, ON_BACK;

    private static final EnumEntries<ScheduleResult> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<ScheduleResult> getEntries() {
        return entries;
    }
}
