package app.rpc;

import app.meeting.request.RecordingListRequest;

import app.network3.Result2;

import meeting.request.BaseUrlRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a base URL request and gets a recording list back.
 */
public interface AddressRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<RecordingListRequest>> fetchAddress(@l_2 BaseUrlRequest contractNodeWrapper);
}
