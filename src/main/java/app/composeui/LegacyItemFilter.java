package app.composeui;

import java.util.List;

import meeting.MeetingMember;

/**
 * Same contract as ItemFilter, applied to MeetingMember lists.
 */
public interface LegacyItemFilter {

    @pi0.l_2
    List<MeetingMember> filter(@pi0.l_2 List<MeetingMember> items);

    boolean isValid(@pi0.l_2 MeetingMember item);

}
