/*
 * Declares one lookup that takes an ApiUrlRequest and returns a Flow of Result2 values that wrap
 * MeetingStatusResponse, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.MeetingStatusResponse;

import app.network3.Result2;

import meeting.request.ApiUrlRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface MeetingStatusRepository {
    @NotNull
    Flow<Result2<MeetingStatusResponse>> fetchMeetingStatus(@NotNull ApiUrlRequest contractNodeWrapper);
}
