/*
 * Declares one lookup that takes a TokenRequest and returns a Flow of Result2 values that wrap
 * StatusListUpdate.
 */
package app.rpc;

import app.meeting.request.StatusListUpdate;

import app.network3.Result2;

import meeting.request.TokenRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface TokenRepository {
    @NotNull
    Flow<Result2<StatusListUpdate>> fetchTokens(@NotNull TokenRequest contractNodeWrapper);
}
