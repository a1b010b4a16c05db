package app.rpc;

import app.meeting.request.MeetingSettingsRequest;

import app.network3.Result2;

import meeting.request.UserMeetingRequest;

import pi0.l_2;

import zf0.i_2;

/**
 * Gets meeting settings for a user meeting request.
 */
public interface MeetingSettingsRepository {
    /**
     * The result is wrapped in Result2 inside i_2.
     */
    @l_2
    i_2<Result2<MeetingSettingsRequest>> fetchMeetingSettings(@l_2 UserMeetingRequest contractNodeWrapper);
}
