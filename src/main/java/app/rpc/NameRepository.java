package app.rpc;

import app.meeting.request.StatusResponse;

import app.network3.Result2;

import pi0.l_2;

import zf0.i_2;

/**
 * Looks up by a plain string instead of a request object.
 */
public interface NameRepository {
    /**
     * The string must not be null; the result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<StatusResponse>> fetchByName(@l_2 String contractNodeWrapper2);
}
