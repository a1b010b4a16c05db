package app.rpc;

import app.meeting.request.SessionTokenRequest;

import app.network3.Result2;

import meeting.request.UserSessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets a session token status for a user session request.
 */
public interface LedgerRepository {
    /**
     * Returns a Flow of Result2, with failures carried inside Result2.
     */
    @NotNull
    Flow<Result2<SessionTokenRequest>> fetchLedger(@NotNull UserSessionRequest contractNodeWrapper);
}
