package app.rpc;

import app.meeting.request.MeetingSettingsRequest;

import app.network3.Result2;

import meeting.request.UserMeetingRequest;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;

/**
 * Gets meeting settings for a user meeting request.
 */
public interface MeetingSettingsRepository {
    /**
     * The result is wrapped in Result2 inside a Flow.
     */
    @NotNull
    Flow<Result2<MeetingSettingsRequest>> fetchMeetingSettings(@NotNull UserMeetingRequest contractNodeWrapper);
}
