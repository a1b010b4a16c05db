/*
 * invoke delegates to p, which casts its three arguments to Context, MeetingData and MeetingResult
 * in that order and returns ScheduleRepository.buildMeetingSchedule's result; passing MeetingData
 * first fails at the first cast.
 */
package app.util3;

import android.content.Context;

import kotlin.jvm.functions.Function3;

import meeting.MeetingData;
import meeting.result.MeetingResult;

public final class ContextTripleFunction implements Function3 {
    public ContextTripleFunction() {}

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return p(p0, p1, p2);
    }

    public final Object p(Object p0, Object p1, Object p2) {
        return ScheduleRepository.buildMeetingSchedule((Context)p0, (MeetingData)p1, (MeetingResult)p2);
    }

    public ContextTripleFunction(int i) {}
}
