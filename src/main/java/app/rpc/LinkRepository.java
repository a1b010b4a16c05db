package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.SessionRequest2;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a session request and gets a base response back.
 */
public interface LinkRepository {
    /**
     * The result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchLinks(@l_2 SessionRequest2 contractNodeWrapper);
}
