/*
 * Declares one lookup, fetchReceipt, that takes an ExtendedJoinRequest and returns a Flow of
 * Result2 values that wrap BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.ExtendedJoinRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface CredentialsRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchReceipt(@NotNull ExtendedJoinRequest contractNodeWrapper);
}
