/*
 * Declares one lookup that takes a JsonRequest and returns a Flow of Result2 values that wrap
 * SessionAccessRequest.
 */
package app.rpc;

import app.meeting.request.SessionAccessRequest;

import app.network3.Result2;

import meeting.request.JsonRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface ProfileRepository {
    @NotNull
    Flow<Result2<SessionAccessRequest>> fetchProfile(@NotNull JsonRequest contractNodeWrapper);
}
