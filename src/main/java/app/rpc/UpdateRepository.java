package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.BulkUserActionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a bulk user action request and gets a base response back.
 */
public interface UpdateRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchBudget(@l_2 BulkUserActionRequest contractNodeWrapper);
}
