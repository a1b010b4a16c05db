/*
 * Holds the suspended state of MeetingsClientImpl.setLayoutMode: four saved locals, the value it
 * resumes with, and label, which marks the point to continue at.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public StateContinuation2(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells setLayoutMode that it is resuming, so it continues from label instead
        // of reading the null layout argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setLayoutMode(null, this);
    }
}
