/*
 * Declares two unrelated lookups. fetchWorkflow maps a MeetingRoleRequest to ContentListEvent, and
 * fetchStages maps a PollRequest2 to ServerStatusResult. Each result is wrapped as a Flow of
 * Result2.
 */
package app.rpc;

import app.meeting.request.ContentListEvent;
import app.meeting.request.ServerStatusResult;

import app.network3.Result2;

import meeting.request.MeetingRoleRequest;
import meeting.request.PollRequest2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

public interface StageRepository {
    @NotNull
    Flow<Result2<ContentListEvent>> fetchWorkflow(@NotNull MeetingRoleRequest contractNodeWrapper);

    @NotNull
    Flow<Result2<ServerStatusResult>> fetchStages(@NotNull PollRequest2 contractNodeWrapper);
}
