package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.MeetingUrlRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a meeting URL request and gets a base response back.
 */
public interface BillingRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchBilling(@l_2 MeetingUrlRequest contractNodeWrapper);
}
