/*
 * On resume, stores the incoming result and sets the sign bit of label while keeping its low bits.
 * It then re-enters toggleCameraFacing with this object as the continuation.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MeetingController.toggleCameraFacing.
public final class ConnectSuspend extends ContinuationImpl {
    public final MeetingController meetingController;

    public Object result;
    public int label;

    public ConnectSuspend(
        MeetingController meetingController,
        ContinuationImpl completion
    ) {
        super(completion);
        this.meetingController = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Example: label 2 becomes -2147483646; the low bits stay 2.
        this.label |= Integer.MIN_VALUE;
        return this.meetingController.toggleCameraFacing(this);
    }
}
