/*
 * Returns the recording list JSON template, with {meetingBaseURL} and {zsoid} left unfilled.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RecordingListUrl implements Function0 {
    public RecordingListUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/recordingList.json";
    }

    public RecordingListUrl(int i) {
    }
}
