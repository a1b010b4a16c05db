/*
 * Declares one lookup that takes a TaxRequest and returns a Flow of Result2 values that wrap
 * BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.TaxRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface TaxRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchTax(@NotNull TaxRequest contractNodeWrapper);
}
