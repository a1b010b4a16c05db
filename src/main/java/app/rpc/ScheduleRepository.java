package app.rpc;

import app.meeting.request.ViewersResponse;

import app.network3.Result2;

import meeting.request.MeetingAccessRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets the viewer list for a meeting access request.
 */
public interface ScheduleRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<ViewersResponse>> fetchSchedule(@NotNull MeetingAccessRequest contractNodeWrapper);
}
