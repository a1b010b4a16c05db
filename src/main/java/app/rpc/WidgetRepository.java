/*
 * Declares one lookup that takes a PollRequest3 and returns a Flow of Result2 values that wrap
 * TargetStatusHolder.
 */
package app.rpc;

import app.meeting.request.TargetStatusHolder;

import app.network3.Result2;

import meeting.request.PollRequest3;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface WidgetRepository {
    @NotNull
    Flow<Result2<TargetStatusHolder>> fetchWidgets(@NotNull PollRequest3 contractNodeWrapper);
}
