package app.rpc;

import app.meeting.request.TypedRequest;

import app.network3.Result2;

import meeting.request.MeetingRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends a meeting request and gets a typed request back.
 */
public interface TypedRequestRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<TypedRequest>> fetchTypedRequest(@NotNull MeetingRequest contractNodeWrapper);
}
