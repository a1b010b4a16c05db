/*
 * Declares a filter over MeetingAttendee lists, where filter reduces or reorders a whole list and
 * isValid judges a single attendee. NONE is the shared instance that keeps everything.
 */
package app.composeui;

import java.util.List;

import app.session.model.MeetingAttendee;

public interface ItemFilter {
    @org.jetbrains.annotations.NotNull
    List<MeetingAttendee> filter(@org.jetbrains.annotations.NotNull List<MeetingAttendee> items);

    boolean isValid(@org.jetbrains.annotations.NotNull MeetingAttendee item);

    /** The pass-through filter: every participant, in the given order. */
    ItemFilter NONE = new ItemFilter() {
        @Override
        public List<MeetingAttendee> filter(List<MeetingAttendee> items) {
            // The same list instance comes back, not a copy, so changes to the result also change
            // the caller's list.
            return items;
        }

        @Override
        public boolean isValid(MeetingAttendee item) {
            // Every attendee passes, which matches filter returning the list unchanged.
            return true;
        }
    };
}
