package app.rpc;

import app.meeting.request.SessionTokenRequest;

import app.network3.Result2;

import meeting.request.CredentialRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Sends a credential request and gets a session token request back.
 */
public interface DeviceRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<SessionTokenRequest>> fetchDevices(@l_2 CredentialRequest contractNodeWrapper);
}
