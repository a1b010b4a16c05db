/*
 * Resume frame for MeetingsClientImpl.removeParticipant: invokeSuspend records the delivered
 * result and calls removeParticipant again with itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveParticipantContinuation extends ContinuationImpl {
    /**
     * Five slots, L$0 to L$4, for the values removeParticipant keeps across suspension points.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;

    public RemoveParticipantContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this as a resume, so the null argument gives way to the saved slots.
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeParticipant(null, this);
    }
}
