/*
 * Declares one lookup that takes a ParticipantRequest and returns a Flow of Result2 values that
 * wrap KnockStatusRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.KnockStatusRequest;

import app.network3.Result2;

import meeting.request.ParticipantRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface AccountRepository {
    @NotNull
    Flow<Result2<KnockStatusRequest>> fetchAccount(@NotNull ParticipantRequest contractNodeWrapper);
}
