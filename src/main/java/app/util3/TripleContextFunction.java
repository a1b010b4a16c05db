/*
 * invoke delegates to p, which casts its three arguments to SessionInfo2, MeetingMember and
 * Context in that order and returns ScheduleRepository.buildMemberSchedule's result; arguments out
 * of order throw ClassCastException.
 */
package app.util3;

import android.content.Context;

import app.session.model.SessionInfo2;

import kotlin.jvm.functions.Function3;

import meeting.MeetingMember;

public final class TripleContextFunction implements Function3 {
    public TripleContextFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return p(p0, p1, p2);
    }

    public final Object p(Object p0, Object p1, Object p2) {
        return ScheduleRepository.buildMemberSchedule((SessionInfo2)p0, (MeetingMember)p1, (Context)p2);
    }

    public TripleContextFunction(int i) {}
}
