package app.rpc;

import app.meeting.request.ViewersResponse;

import app.network3.Result2;

import meeting.request.MeetingAccessRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets the viewer list for a meeting access request.
 */
public interface ScheduleRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<ViewersResponse>> fetchSchedule(@l_2 MeetingAccessRequest contractNodeWrapper);
}
