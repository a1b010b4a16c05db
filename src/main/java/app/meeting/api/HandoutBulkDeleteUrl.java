/*
 * Gives a relative bulk delete handout path. Unlike the meetingBaseURL templates it has no host
 * placeholder, only {zsoid} and {sessionId}.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class HandoutBulkDeleteUrl implements Function0 {
    public HandoutBulkDeleteUrl() {
    }

    @Override
    public final Object invoke() {
        return "/meeting/api/v1/{zsoid}/session/{sessionId}/handout/bulkdelete";
    }

    public HandoutBulkDeleteUrl(int i) {
    }
}
