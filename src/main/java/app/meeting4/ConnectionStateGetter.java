/*
 * Function0 that reads the controller's statusMessage field on every call, so callers get the
 * current value, not one captured at construction.
 */
package app.meeting4;

import kotlin.jvm.functions.Function0;

public final class ConnectionStateGetter implements Function0 {
    public final MeetingController controller;

    @Override
    public final Object invoke() {
        return this.controller.statusMessage;
    }

    public ConnectionStateGetter(MeetingController meetingController) {
        this.controller = meetingController;
    }
}
