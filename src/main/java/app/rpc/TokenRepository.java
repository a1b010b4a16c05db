package app.rpc;

import app.meeting.request.StatusListUpdate;

import app.network3.Result2;

import meeting.request.TokenRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets a status list update for a token request.
 */
public interface TokenRepository {
    /**
     * The request must not be null.
     */
    @l_2
    i_2<Result2<StatusListUpdate>> fetchTokens(@l_2 TokenRequest contractNodeWrapper);
}
