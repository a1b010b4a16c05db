package app.rpc;

import app.meeting.request.CountryDetailsResponse;

import app.network3.Result2;

import meeting.request.MeetingInfoRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a meeting info request and gets country details back.
 */
public interface DiscountRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<CountryDetailsResponse>> fetchDiscount(@l_2 MeetingInfoRequest contractNodeWrapper);
}
