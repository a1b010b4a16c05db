/*
 * Keeps the state of MeetingsClientImpl.stopAudioInput across suspensions: L$0 to L$2 hold saved
 * values, result the value resumed with and label the resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StopAudioInputContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public StopAudioInputContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // stopAudioInput takes only this continuation, so re-entry passes nothing else.
        return this.this$0.stopAudioInput(this);
    }
}
