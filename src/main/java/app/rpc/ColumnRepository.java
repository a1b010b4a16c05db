package app.rpc;

import app.meeting.request.RequestTypeResponse;

import app.network3.Result2;

import meeting.request.SessionOptionsRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Sends session options and gets a request type response back.
 */
public interface ColumnRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<RequestTypeResponse>> fetchColumns(@NotNull SessionOptionsRequest contractNodeWrapper);
}
