/*
 * Keeps the suspended state of MeetingsClientImpl.muteMembers: saved locals, the value it resumed
 * with and a state label. When resumed, it stores that value, sets the sign bit of label while
 * keeping its lower bits, and calls muteMembers again with itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MuteCallContinuation extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int label;

    public final MeetingsClientImpl this$0;

    public MuteCallContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.muteMembers(this);
    }
}
