package app.rpc;

import app.meeting.request.RequestTypeRequest;

import app.network3.Result2;

import meeting.request.SessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a request type result for a session request.
 */
public interface SessionRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<RequestTypeRequest>> fetchSessions(@l_2 SessionRequest contractNodeWrapper);
}
