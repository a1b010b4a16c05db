/*
 * A Function0 bound to one MeetingController that reads screenShareManager.isScreenSharing afresh
 * on every invoke, so callers get the value current at that moment rather than one fixed at
 * construction.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

/**
 * ScreenShareSupplier - returns the controller's isScreenSharing flag.
 */
public final class ScreenShareSupplier implements Function0 {

    public final MeetingController controller;

    public ScreenShareSupplier(final MeetingController host) {
        controller = host;
    }

    @Override
    public final Object invoke() {
        return controller.screenShareManager.isScreenSharing;
    }

}
