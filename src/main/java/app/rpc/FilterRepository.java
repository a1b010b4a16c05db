package app.rpc;

import app.meeting.request.RequestTypeStatus;

import app.network3.Result2;

import meeting.request.ClientUpdateRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a client update request and gets a request type status back.
 */
public interface FilterRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<RequestTypeStatus>> fetchFilters(@l_2 ClientUpdateRequest contractNodeWrapper);
}
