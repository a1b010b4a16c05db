/*
 * Keeps the state of MeetingsClientImpl.setAudioEnabled across suspensions: L$0 to L$2 hold saved
 * values, result holds the resumed value and label the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetAudioEnabledContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public SetAudioEnabledContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // The false flag is a placeholder for the re-entry; the call continues through the state
        // stored in this continuation.
        return this.this$0.setAudioEnabled(false, this);
    }
}
