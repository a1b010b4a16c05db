/*
 * Declares one lookup that takes a PagedListRequest and returns a Flow of Result2 values that wrap
 * EntryListResponse.
 */
package app.rpc;

import app.meeting.request.EntryListResponse;

import app.network3.Result2;

import meeting.request.PagedListRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface RoleRepository {
    @NotNull
    Flow<Result2<EntryListResponse>> fetchRoles(@NotNull PagedListRequest contractNodeWrapper);
}
