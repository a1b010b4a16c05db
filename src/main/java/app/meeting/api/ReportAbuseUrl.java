/*
 * Returns the report abuse JSON template. Only {meetingBaseURL} needs filling, because it has no
 * org or meeting placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class ReportAbuseUrl implements Function0 {
    public ReportAbuseUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/reportabuse.json";
    }

    public ReportAbuseUrl(int i) {
    }
}
