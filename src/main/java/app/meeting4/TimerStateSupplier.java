/*
 * Zero-argument function that returns the media controller's audio statistics from getAudioStats,
 * read again on each invoke.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class TimerStateSupplier implements Function0 {
    public final MeetingController controller;

    public TimerStateSupplier(MeetingController meetingController) {
        this.controller = meetingController;
    }

    @Override
    public final Object invoke() {
        return this.controller.mediaController.getAudioStats();
    }
}
