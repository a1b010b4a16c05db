/*
 * Declares one lookup that takes a SendBodyRequest and returns a Flow of Result2 values that wrap
 * BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.SendBodyRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface RefundRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchRefund(@NotNull SendBodyRequest contractNodeWrapper);
}
