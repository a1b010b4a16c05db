package app.rpc;

import app.meeting.request.RequestTypeStatusRequest2;

import app.network3.Result2;

import meeting.request.ClientSessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a request-type status for a client session request.
 */
public interface SessionDataManager {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<RequestTypeStatusRequest2>> fetchLocations(@l_2 ClientSessionRequest contractNodeWrapper);
}
