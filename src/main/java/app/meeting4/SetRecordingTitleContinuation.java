/*
 * Keeps the state of MeetingsClientImpl.setRecordingTitle across suspensions: four L$ slots for
 * saved values, result for the resumed value and label for where to continue.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SetRecordingTitleContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl this$0;

    public SetRecordingTitleContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks this call as a resume of the state machine
        this.label |= Integer.MIN_VALUE;
        // The title is passed as null on re-entry; setRecordingTitle picks up from this
        // continuation.
        return this.this$0.setRecordingTitle(null, this);
    }
}
