/*
 * Declares one lookup that takes a CredentialRequest and returns a Flow of Result2 values that
 * wrap SessionTokenRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.SessionTokenRequest;

import app.network3.Result2;

import meeting.request.CredentialRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface DeviceRepository {
    @NotNull
    Flow<Result2<SessionTokenRequest>> fetchDevices(@NotNull CredentialRequest contractNodeWrapper);
}
