/*
 * Holds the suspended state of MeetingsClientImpl.initMeetingSession: seven local slots, L$0 to
 * L$6, the value it resumes with, and label, which marks its resume point.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MultiArgContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public MultiArgContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit signals a resume, so initMeetingSession reads its state from this
        // object. The seven nulls only fill the signature.
        this.label |= Integer.MIN_VALUE;
        return this.owner.initMeetingSession(null, null, null, null, null, null, null, this);
    }
}
