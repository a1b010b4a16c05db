package app.rpc;

import app.meeting.request.IxvaLorInfo;

import app.network3.Result2;

import meeting.request.MeetingUserRequest2;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets dial-in info for a meeting user request.
 */
public interface MetricsRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<IxvaLorInfo>> fetchMetrics(@NotNull MeetingUserRequest2 contractNodeWrapper);
}
