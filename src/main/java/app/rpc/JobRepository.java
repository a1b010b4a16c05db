/*
 * Declares one lookup that takes a StartMeetingRequest and returns a Flow of Result2 values that
 * wrap BaseResponse.
 */
package app.rpc;

import app.network3.Result2;

import meeting.request.BaseResponse;
import meeting.request.StartMeetingRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface JobRepository {
    @NotNull
    Flow<Result2<BaseResponse>> fetchJobs(@NotNull StartMeetingRequest contractNodeWrapper);
}
