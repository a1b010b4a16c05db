package app.rpc;

import app.meeting.request.SessionTokenStatus;

import app.network3.Result2;

import meeting.request.UserSessionRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a session token status for a user session request.
 */
public interface LedgerRepository {
    /**
     * Returns an i_2 of Result2, with failures carried inside Result2.
     */
    @l_2
    i_2<Result2<SessionTokenStatus>> fetchLedger(@l_2 UserSessionRequest contractNodeWrapper);
}
