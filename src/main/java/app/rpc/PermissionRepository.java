/*
 * Declares one lookup that takes a JoinMeetingRequest and returns a Flow of Result2 values that
 * wrap BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.JoinMeetingRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface PermissionRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchPermissions(@NotNull JoinMeetingRequest contractNodeWrapper);
}
