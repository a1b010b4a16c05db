/*
 * Keeps the state of MeetingsClientImpl.unlockParticipant across suspensions: L$0 to L$3 hold
 * saved values, result the resumed value, and label the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UnlockParticipantContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public UnlockParticipantContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // The participant argument is null on re-entry; unlockParticipant continues from the state
        // in this continuation.
        return this.this$0.unlockParticipant(null, this);
    }
}
