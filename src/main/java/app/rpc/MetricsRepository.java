package app.rpc;

import app.meeting.request.IxvaLorInfo;

import app.network3.Result2;

import meeting.request.MeetingUserRequest2;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets dial-in info for a meeting user request.
 */
public interface MetricsRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<IxvaLorInfo>> fetchMetrics(@l_2 MeetingUserRequest2 contractNodeWrapper);
}
