/*
 * Saved state for a suspended MeetingsClientImpl.setChatEnabled call: result1 to result3 and label
 * keep its progress, and result4 holds the value it resumes with. invokeSuspend sets the top bit
 * of label and re-enters setChatEnabled with false and this object.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStepOneContinuation extends ContinuationImpl {
    public final MeetingsClientImpl owner;
    public Object result1;
    public Object result2;
    public int label;
    public Object result3;
    public Object result4;

    public SuspendStepOneContinuation(MeetingsClientImpl meetingsClient, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result4 = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setChatEnabled(false, this);
    }
}
