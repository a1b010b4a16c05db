/*
 * Returns a whiteboard action template whose query already fixes status=STARTED and
 * action=createWhiteBoardPermission, so only {meetingBaseURL} is left to fill.
 */
package app.meeting.api;

import kotlin.jvm.functions.Function0;

public final class WhiteboardPermissionUrl implements Function0 {
    public WhiteboardPermissionUrl() {
    }

    @Override
    public final Object invoke() {
        return "{meetingBaseURL}/meeting/api/v0/whiteBoardAction.json?status=STARTED&action=createWhiteBoardPermission";
    }

    public WhiteboardPermissionUrl(int i) {
    }
}
