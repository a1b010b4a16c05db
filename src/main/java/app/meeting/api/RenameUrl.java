/*
 * Returns, from invoke, the rename.json URL template. {meetingBaseURL} is its only placeholder.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class RenameUrl implements Function0 {
    public RenameUrl() {}

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/rename.json";
    }

    public RenameUrl(int i) {}
}
