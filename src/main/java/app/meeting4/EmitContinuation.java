/*
 * Keeps the suspended state of endMeetingForAll: three saved locals, the value it resumes with,
 * and label, which marks the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public EmitContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells endMeetingForAll that it is resuming, so it picks up
        // from the stored point instead of restarting.
        this.label |= Integer.MIN_VALUE;
        return this.owner.endMeetingForAll(this);
    }
}
