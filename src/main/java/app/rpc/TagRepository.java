/*
 * Declares one lookup that takes a JsonRequest and returns a Flow of Result2 values that wrap
 * BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.JsonRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface TagRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchTags(@NotNull JsonRequest contractNodeWrapper);
}
