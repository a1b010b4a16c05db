package app.rpc;

import app.meeting.request.ActionStatusHolder;

import app.network3.Result2;

import meeting.request.PollVoteRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Two calls that share a request type and a result type.
 */
public interface MembersRepository {
    /**
     * Same signature as fetchInvitations; only the method name tells them apart.
     */
    @l_2
    i_2<Result2<ActionStatusHolder>> fetchMembers(@l_2 PollVoteRequest contractNodeWrapper);

    /**
     * Takes the same PollVoteRequest as fetchMembers.
     */
    @l_2
    i_2<Result2<ActionStatusHolder>> fetchInvitations(@l_2 PollVoteRequest contractNodeWrapper);
}
