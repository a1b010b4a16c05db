package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.ExtendedJoinRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * The type name does not match the method name, fetchReceipt.
 */
public interface CredentialsRepository {
    /**
     * Sends an extended join request and gets a base response back.
     */
    @l_2
    i_2<Result2<BaseResponse>> fetchReceipt(@l_2 ExtendedJoinRequest contractNodeWrapper);
}
