/*
 * A two-argument function value that forwards an Integer and a MeetingMember, in that order, to
 * ParticipantUpdatesKt.updateParticipant and returns its result; swapped arguments throw
 * ClassCastException.
 */
package app.autojoin;

import com.zoho.meeting.sdk.android.meeting.presentation.ParticipantUpdatesKt;

import kotlin.jvm.functions.Function2;

import meeting.MeetingMember;

public final class UpdateFunction implements Function2 {
    public UpdateFunction() {}

    @Override
    public final Object invoke(Object o, Object o1) {
        return ParticipantUpdatesKt.updateParticipant((Integer) o, (MeetingMember) o1);
    }

    // The int argument is not used.
    public UpdateFunction(int i) {}
}
