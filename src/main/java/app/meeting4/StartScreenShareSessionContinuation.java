/*
 * Holds the suspended frame of MeetingsClientImpl.startScreenShareSession. Four L$ slots keep its
 * locals and label keeps the resume point. invokeSuspend saves the result, sets the label's sign
 * bit and re-enters the method with null, false and this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartScreenShareSessionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public StartScreenShareSessionContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.startScreenShareSession(null, false, this);
    }
}
