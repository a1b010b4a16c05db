package app.rpc;

import app.meeting.request.MeetingStatusRequest;

import app.network3.Result2;

import meeting.request.TypedRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a meeting status request for a typed request.
 */
public interface MeetingDataManager {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<MeetingStatusRequest>> fetchGroups(@NotNull TypedRequest contractNodeWrapper);
}
