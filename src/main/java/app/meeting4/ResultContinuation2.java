/*
 * Continuation frame for MeetingsClientImpl.pauseMeeting, with three slots for its locals. On
 * resume it stores the result, sets the label's sign bit to mark the frame as resumed and calls
 * pauseMeeting again with itself.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

public final class ResultContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;

    public ResultContinuation2(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pauseMeeting(this);
    }
}
