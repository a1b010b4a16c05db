/*
 * Returns, from invoke, the recordingPublishSettings.json URL template under {meetingBaseURL}. The
 * path has no meeting key and no other placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RecordingPublishSettingsUrl implements Function0 {
    public RecordingPublishSettingsUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/recordingPublishSettings.json";
    }

    public RecordingPublishSettingsUrl(int i) {}
}
