/*
 * Declares one lookup that takes an ActionSessionRequest and returns a Flow of Result2 values that
 * wrap ConnectionStatusEvent.
 */
package app.rpc;

import app.meeting.request.ConnectionStatusEvent;

import app.network3.Result2;

import meeting.request.ActionSessionRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface TimelineRepository {
    @NotNull
    Flow<Result2<ConnectionStatusEvent>> fetchTimeline(@NotNull ActionSessionRequest contractNodeWrapper);
}
