/*
 * Declares one lookup that takes a SessionJoinInfo and returns a Flow of Result2 values that wrap
 * StatusUpdate, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.StatusUpdate;

import app.network3.Result2;

import meeting.request.SessionJoinInfo;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface AuditRepository {
    @NotNull
    Flow<Result2<StatusUpdate>> fetchAudit(@NotNull SessionJoinInfo contractNodeWrapper);
}
