/*
 * Declares one lookup, fetchProduct, that takes a MeetingInstanceRequest and returns a Flow of
 * Result2 values that wrap LsTokenRequest.
 */
package app.rpc;

import app.meeting.request.LsTokenRequest;

import app.network3.Result2;

import meeting.request.MeetingInstanceRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface KnockDataManager {
    @NotNull
    Flow<Result2<LsTokenRequest>> fetchProduct(@NotNull MeetingInstanceRequest contractNodeWrapper);
}
