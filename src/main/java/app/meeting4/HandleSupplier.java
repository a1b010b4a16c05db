/*
 * Zero-argument function that returns the media controller's isVideoConnected() result, read
 * afresh on each invoke.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class HandleSupplier implements Function0 {
    public final MeetingController controller;

    public HandleSupplier(MeetingController meetingController) {
        this.controller = meetingController;
    }

    @Override
    public final Object invoke() {
        return this.controller.mediaController.isVideoConnected();
    }
}
