/*
 * Declares one lookup that takes a ClientUpdateRequest and returns a Flow of Result2 values that
 * wrap RequestTypeStatusRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.RequestTypeStatusRequest;

import app.network3.Result2;

import meeting.request.ClientUpdateRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface FilterRepository {
    @NotNull
    Flow<Result2<RequestTypeStatusRequest>> fetchFilters(@NotNull ClientUpdateRequest contractNodeWrapper);
}
