package app.rpc;

import app.meeting.request.RequestTypeStatusRequest;

import app.network3.Result2;

import meeting.request.MeetingSessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a request-type status for a meeting session request.
 */
public interface CatalogRepository {
    /**
     * The request must not be null; the result is a Flow of Result2.
     */
    @NotNull
    Flow<Result2<RequestTypeStatusRequest>> fetchCatalog(@NotNull MeetingSessionRequest contractNodeWrapper);
}
