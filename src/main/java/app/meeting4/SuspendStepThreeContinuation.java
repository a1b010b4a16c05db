/*
 * Saved state for a suspended MeetingsClientImpl.refresh call: result1 to result3 and label keep
 * its progress, and result4 holds the resumed value. invokeSuspend sets label's top bit and calls
 * refresh again with this object.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepThreeContinuation extends ContinuationImpl {
    public final MeetingsClientImpl owner;
    public Object result1;
    public Object result2;
    public Object result3;
    public Object result4;
    public int label;

    public SuspendStepThreeContinuation(MeetingsClientImpl meetingsClient, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result4 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.refresh(this);
    }
}
