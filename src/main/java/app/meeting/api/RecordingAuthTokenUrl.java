/*
 * Returns, from invoke, the recordingAuthToken.json URL template. {meetingBaseURL} is its only
 * placeholder, and it carries no meeting key.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RecordingAuthTokenUrl implements Function0 {
    public RecordingAuthTokenUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v0/recordingAuthToken.json";
    }

    public RecordingAuthTokenUrl(int i) {}
}
