/*
 * Function1 that, given a y_2 receiver, calls CallUpdateJob.updateCall for the stored repository,
 * conferenceId and member, and returns its result. The constructor records nine values into final
 * fields, so each instance stands for one fixed call.
 */
package app.meeting4;

import app.transaction.y_2;
import kotlin.jvm.functions.Function1;
import app.meeting3.RtcpMeetingsMember;

public final class ParticipantPageLoader implements Function1 {

    public final MeetingRepository repository;
    public final String conferenceId;
    public final RtcpMeetingsMember member;
    public final int offset;
    public final int limit;
    public final Integer statusFilter;
    public final Long joinedAfter;
    public final Long joinedBefore;
    public final Integer sortOrder;

    public ParticipantPageLoader(MeetingRepository repository, String conferenceId, RtcpMeetingsMember member, int offset, int limit, Integer statusFilter, Long joinedAfter, Long joinedBefore, Integer sortOrder) {
        this.repository = repository;
        this.conferenceId = conferenceId;
        this.member = member;
        this.offset = offset;
        this.limit = limit;
        this.statusFilter = statusFilter;
        this.joinedAfter = joinedAfter;
        this.joinedBefore = joinedBefore;
        this.sortOrder = sortOrder;
    }

    @Override
    public final Object invoke(Object obj) {
        // A receiver of any other type fails here with ClassCastException, before updateCall runs.
        y_2 receiver = (y_2) obj;
        // The call passes the literal arguments 0 and 9999 and four nulls ahead of the receiver.
        return CallUpdateJob.updateCall(repository, conferenceId, member, 0, 9999, null, null, null, null, receiver);
    }
}
