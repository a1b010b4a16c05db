package app.rpc;

import app.meeting.request.TypedRequest;

import app.network3.Result2;

import meeting.request.MeetingRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a meeting request and gets a typed request back.
 */
public interface TypedRequestRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<TypedRequest>> fetchTypedRequest(@l_2 MeetingRequest contractNodeWrapper);
}
