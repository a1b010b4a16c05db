/*
 * Suspension frame for MeetingsClientImpl.setScreenShareAllowed that holds a resume label and four
 * saved slots. Resuming puts the result in savedFourth, sets the label's sign bit and calls
 * setScreenShareAllowed again with false and this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public int resumeState;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public final MeetingsClientImpl service;

    public ServiceCallContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.service = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFourth = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.service.setScreenShareAllowed(false, this);
    }
}
