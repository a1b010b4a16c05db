/*
 * Declares one lookup that takes a SessionRequest2 and returns a Flow of Result2 values that wrap
 * BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.SessionRequest2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface LinkRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchLinks(@NotNull SessionRequest2 contractNodeWrapper);
}
