/*
 * Suspension frame for MeetingsClientImpl.setWaitingRoomEnabled that holds the service, a resume
 * label and five saved slots, which carry its locals across suspensions.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceStateJob extends ContinuationImpl {
    public final MeetingsClientImpl service;
    public int resumeState;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;

    public ServiceStateJob(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.service = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value the coroutine resumed with is stored in savedFifth before re-entry.
        this.savedFifth = obj;
        // The sign bit marks a resume, so setWaitingRoomEnabled reuses this frame and ignores the
        // false argument.
        this.resumeState |= Integer.MIN_VALUE;
        return this.service.setWaitingRoomEnabled(false, this);
    }
}
