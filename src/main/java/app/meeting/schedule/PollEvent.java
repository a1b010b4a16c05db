package app.meeting.schedule;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import org.jetbrains.annotations.NotNull;

/**
 * Poll changes that raise a notification: a poll added, a poll started, and results shown to or
 * hidden from everyone.
 */
public enum PollEvent {
    NEW_POLL_ADDED,
    POLL_START,
    POLL_RESULT_EVERYONE_SHOW,
    POLL_RESULT_EVERYONE_HIDE;

    private static final EnumEntries<PollEvent> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<PollEvent> getEntries() {
        return entries;
    }

    /** The event's name, as the session screen's intent carries it (the POLL_EVENT extra). */
    @NotNull
    public final String getType() {
        return name();
    }
}
