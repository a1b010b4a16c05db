/*
 * L$0 and L$1 are two object slots next to result and label. On resume, this object stores the
 * result, sets the sign bit of label and calls isAllowed with null for both leading arguments and
 * itself as the continuation.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for MeetingRepository.isAllowed.
public final class RetryDataSuspend extends ContinuationImpl {
    public final MeetingRepository controller;

    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;

    public RetryDataSuspend(
        MeetingRepository controller,
        ContinuationImpl completion
    ) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.controller.isAllowed(null, null, this);
    }
}
