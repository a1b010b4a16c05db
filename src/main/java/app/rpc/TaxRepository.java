package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.TaxRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a tax request and gets a base response back.
 */
public interface TaxRepository {
    /**
     * The result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchTax(@l_2 TaxRequest contractNodeWrapper);
}
