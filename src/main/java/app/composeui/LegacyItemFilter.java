/*
 * Gives the same filter and isValid contract as ItemFilter, but over MeetingMember lists, and has
 * no pass-through instance.
 */
package app.composeui;

import java.util.List;

import meeting.MeetingMember;

public interface LegacyItemFilter {

    @org.jetbrains.annotations.NotNull
    List<MeetingMember> filter(@org.jetbrains.annotations.NotNull List<MeetingMember> items);

    boolean isValid(@org.jetbrains.annotations.NotNull MeetingMember item);

}
