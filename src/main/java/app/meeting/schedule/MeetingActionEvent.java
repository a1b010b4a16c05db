package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Seven meeting action events: edit, more, start, join and close, plus the success and failure
 * results of a delete, with EnumEntries built once from values().
 */
public enum MeetingActionEvent {
    ON_EDIT, 
    ON_MORE, 
    ON_START, 
    ON_JOIN, 
    ON_CLOSE, 
    ON_DELETE_SUCCESS, 
    ON_DELETE_FAIL;

    private static final EnumEntries<MeetingActionEvent> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingActionEvent> getEntries() {
        return entries;
    }
}
