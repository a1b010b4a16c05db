/*
 * Resume frame for MeetingController.shutdownMediaInternal: invokeSuspend stores the delivered
 * result and calls that method again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ShutdownContinuation extends ContinuationImpl {
    public int label;
    public final MeetingController owner;
    public Object result;

    public ShutdownContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so shutdownMediaInternal continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.shutdownMediaInternal(this);
    }
}
