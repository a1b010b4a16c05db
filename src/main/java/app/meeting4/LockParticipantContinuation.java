package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * State machine for blockParticipant. The L$ fields keep locals across suspension.
 */
public final class LockParticipantContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public LockParticipantContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit makes blockParticipant resume in this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.blockParticipant(null, this);
    }
}
