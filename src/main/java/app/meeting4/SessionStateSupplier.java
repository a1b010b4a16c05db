/*
 * Zero-argument function that returns the media controller's screen statistics from
 * getScreenStats, read again on each invoke.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class SessionStateSupplier implements Function0 {
    public final MeetingController controller;

    public SessionStateSupplier(MeetingController meetingController) {
        this.controller = meetingController;
    }

    @Override
    public final Object invoke() {
        return this.controller.mediaController.getScreenStats();
    }
}
