/*
 * Declares two lookups with the same PollVoteRequest parameter and the same ActionStatusHolder
 * result, both wrapped as Flow of Result2.
 */
package app.rpc;

import app.meeting.request.ActionStatusHolder;

import app.network3.Result2;

import meeting.request.PollVoteRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface MembersRepository {
    @NotNull
    Flow<Result2<ActionStatusHolder>> fetchMembers(@NotNull PollVoteRequest contractNodeWrapper);

    /**
     * Same signature as fetchMembers, so the method name alone decides which lookup runs.
     */
    @NotNull
    Flow<Result2<ActionStatusHolder>> fetchInvitations(@NotNull PollVoteRequest contractNodeWrapper);
}
