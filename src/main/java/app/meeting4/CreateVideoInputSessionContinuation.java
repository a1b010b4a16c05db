package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds five saved locals, L$0 to L$4, of createVideoInput across suspensions.
 */
public final class CreateVideoInputSessionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public CreateVideoInputSessionContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // Both nulls are placeholders. On resume, the method reads its state from this object.
        return this.this$0.createVideoInput(null, null, this);
    }
}
