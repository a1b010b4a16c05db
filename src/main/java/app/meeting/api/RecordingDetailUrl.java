/*
 * Returns the template for one recording, adding {recordingId} after the same recordingList path
 * that RecordingListUrl returns.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RecordingDetailUrl implements Function0 {
    public RecordingDetailUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/{zsoid}/recordingList/{recordingId}.json";
    }

    public RecordingDetailUrl(int i) {
    }
}
