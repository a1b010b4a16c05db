package app.rpc;

import app.meeting.request.RequestTypeResponse;

import app.network3.Result2;

import meeting.request.SessionOptionsRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends session options and gets a request type response back.
 */
public interface ColumnRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<RequestTypeResponse>> fetchColumns(@l_2 SessionOptionsRequest contractNodeWrapper);
}
