package app.rpc;

import app.meeting.request.RequestTypeRequest;

import app.network3.Result2;

import meeting.request.SessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a request type result for a session request.
 */
public interface SessionRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<RequestTypeRequest>> fetchSessions(@NotNull SessionRequest contractNodeWrapper);
}
