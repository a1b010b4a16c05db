package app.rpc;

import app.meeting.request.RequestTypeStatusRequest;

import app.network3.Result2;

import meeting.request.MeetingSessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a request-type status for a meeting session request.
 */
public interface CatalogRepository {
    /**
     * The request must not be null; the result is an i_2 of Result2.
     */
    @l_2
    i_2<Result2<RequestTypeStatusRequest>> fetchCatalog(@l_2 MeetingSessionRequest contractNodeWrapper);
}
