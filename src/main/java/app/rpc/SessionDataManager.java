package app.rpc;

import app.meeting.request.RequestTypeStatusRequest2;

import app.network3.Result2;

import meeting.request.ClientSessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a request-type status for a client session request.
 */
public interface SessionDataManager {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<RequestTypeStatusRequest2>> fetchLocations(@NotNull ClientSessionRequest contractNodeWrapper);
}
