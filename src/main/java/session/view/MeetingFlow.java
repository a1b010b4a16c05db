/*
 * Lists five meeting flows and classifies them: join flows are JOIN and WEBINAR_JOIN, webinar
 * flows are WEBINAR_JOIN and WEBINAR_START, so WEBINAR_JOIN counts as both.
 */
package session.view;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import meeting.MeetingAction;

import org.jetbrains.annotations.NotNull;

public enum MeetingFlow {
    JOIN,
    START_NEW_MEETING,
    START_SCHEDULED_MEETING,
    WEBINAR_JOIN,
    WEBINAR_START;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<MeetingFlow> getEntries() {
        return $ENTRIES;
    }

    public final boolean isJoinFlow() {
        return this == JOIN || this == WEBINAR_JOIN;
    }

    public final boolean isWebinarFlow() {
        return this == WEBINAR_JOIN || this == WEBINAR_START;
    }

    public final boolean isWebinarJoinFlow() {
        return this == WEBINAR_JOIN;
    }

    @NotNull
    public final MeetingAction toAction() {
        // Only JOIN maps to MeetingAction.JOIN; the other four constants, WEBINAR_JOIN included,
        // all map to MeetingAction.START.
        if (this == JOIN) {
            return MeetingAction.JOIN;
        }
        return MeetingAction.START;
    }
}
