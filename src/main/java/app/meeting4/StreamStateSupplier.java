/*
 * Function0 that returns the held controller's mediaController.getVideoStats(), calling it again
 * on every invoke.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class StreamStateSupplier implements Function0 {
    public final MeetingController controller;

    public StreamStateSupplier(MeetingController ctrl) {
        this.controller = ctrl;
    }

    @Override
    public final Object invoke() {
        return controller.mediaController.getVideoStats();
    }
}
