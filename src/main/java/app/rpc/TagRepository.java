package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.JsonRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a JSON request and gets a base response back.
 */
public interface TagRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchTags(@l_2 JsonRequest contractNodeWrapper);
}
