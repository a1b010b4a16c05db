/*
 * Declares one lookup that takes a plain non-null String and returns a Flow of Result2 values that
 * wrap StatusResponse.
 */
package app.rpc;

import app.meeting.request.StatusResponse;

import app.network3.Result2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface NameRepository {
    @NotNull
    Flow<Result2<StatusResponse>> fetchByName(@NotNull String contractNodeWrapper2);
}
