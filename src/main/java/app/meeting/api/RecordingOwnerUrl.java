/*
 * Returns, from invoke, a v1 recording-owner URL template. Its token and email query values come
 * from the {encodedToken} and {encodedEmailId} placeholders.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RecordingOwnerUrl implements Function0 {
    public RecordingOwnerUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/api/v1/av/recording-owner?token={encodedToken}&email={encodedEmailId}";
    }

    public RecordingOwnerUrl(int i) {}
}
