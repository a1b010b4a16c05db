package app.rpc;

import app.meeting.request.KnockStatusRequest;

import app.network3.Result2;

import meeting.request.ParticipantRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a knock status for a participant request.
 */
public interface AccountRepository {
    /**
     * The request must not be null; the result is wrapped in Result2.
     */
    @l_2
    i_2<Result2<KnockStatusRequest>> fetchAccount(@l_2 ParticipantRequest contractNodeWrapper);
}
