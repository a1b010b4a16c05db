package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.SendBodyRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a body request and gets a base response back.
 */
public interface RefundRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchRefund(@l_2 SendBodyRequest contractNodeWrapper);
}
