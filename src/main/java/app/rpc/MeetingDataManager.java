package app.rpc;

import app.meeting.request.MeetingStatusRequest;

import app.network3.Result2;

import meeting.request.TypedRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a meeting status request for a typed request.
 */
public interface MeetingDataManager {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<MeetingStatusRequest>> fetchGroups(@l_2 TypedRequest contractNodeWrapper);
}
