package app.rpc;

import app.meeting.request.EntryListResponse;

import app.network3.Result2;

import meeting.request.PagedListRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets an entry list for a paged list request.
 */
public interface RoleRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<EntryListResponse>> fetchRoles(@l_2 PagedListRequest contractNodeWrapper);
}
