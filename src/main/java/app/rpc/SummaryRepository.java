package app.rpc;

import app.meeting.request.RtcpMeetingCredentialsResponse;

import app.network3.Result2;

import meeting.request.MeetingUserRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets RTCP meeting credentials for a meeting user request.
 */
public interface SummaryRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<RtcpMeetingCredentialsResponse>> fetchSummary(@NotNull MeetingUserRequest contractNodeWrapper);
}
