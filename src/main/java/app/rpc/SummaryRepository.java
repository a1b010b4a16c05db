package app.rpc;

import app.meeting.request.RtcpMeetingCredentialsResponse;

import app.network3.Result2;

import meeting.request.MeetingUserRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets RTCP meeting credentials for a meeting user request.
 */
public interface SummaryRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<RtcpMeetingCredentialsResponse>> fetchSummary(@l_2 MeetingUserRequest contractNodeWrapper);
}
