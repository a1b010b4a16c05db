/*
 * Saved state for a suspended MeetingController.fetchSessionInfo call. invokeSuspend records the
 * resumed result, sets the top bit of label, and calls fetchSessionInfo again with this object to
 * continue.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation2 extends ContinuationImpl {
    public final MeetingController owner;
    public Object result;
    public int label;

    public OwnerContinuation2(MeetingController controller, ContinuationImpl continuation) {
        super(continuation);
        this.owner = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSessionInfo(this);
    }
}
