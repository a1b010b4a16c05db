/*
 * Declares one lookup that takes a PresenceRequest and returns a Flow of Result2 values that wrap
 * ServerJsonRequest, for implementations to supply.
 */
package app.rpc;

import app.meeting.request.ServerJsonRequest;

import app.network3.Result2;

import meeting.request.PresenceRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface BadgeRepository {
    @NotNull
    Flow<Result2<ServerJsonRequest>> fetchBadges(@NotNull PresenceRequest contractNodeWrapper);
}
