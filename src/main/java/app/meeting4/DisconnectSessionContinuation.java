/*
 * Keeps the suspended state of MeetingsClientImpl.disconnectSession: L$0 to L$2 hold values saved
 * across suspension, result receives the resumed value and label marks where to continue.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DisconnectSessionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public DisconnectSessionContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // disconnectSession takes only this continuation, so re-entering it needs no placeholder
        // arguments.
        return this.this$0.disconnectSession(this);
    }
}
