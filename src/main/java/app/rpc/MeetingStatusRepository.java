package app.rpc;

import app.meeting.request.MeetingStatusResponse;

import app.network3.Result2;

import meeting.request.ApiUrlRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets the meeting status for an API URL request.
 */
public interface MeetingStatusRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<MeetingStatusResponse>> fetchMeetingStatus(@l_2 ApiUrlRequest contractNodeWrapper);
}
