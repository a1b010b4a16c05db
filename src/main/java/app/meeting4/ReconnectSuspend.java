/*
 * On resume, stores the result and sets the sign bit of label. It then calls beginSession again
 * with itself as the continuation, leaving the low bits of label intact.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MeetingController.beginSession.
public final class ReconnectSuspend extends ContinuationImpl {
    public final MeetingController meetingController;

    public Object result;
    public int label;

    public ReconnectSuspend(
        MeetingController meetingController,
        ContinuationImpl completion
    ) {
        super(completion);
        this.meetingController = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Example: label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        return this.meetingController.beginSession(this);
    }
}
