/*
 * Suspension frame for MeetingsClientImpl.muteParticipants with a resume label and five saved
 * slots. Resuming stores the result in savedFifth, marks the resume in the label's sign bit and
 * calls muteParticipants again with a null argument and this frame.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallJob extends ContinuationImpl {
    public int resumeState;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedThird;
    public final MeetingsClientImpl service;

    public ServiceCallJob(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.service = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedFifth = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.service.muteParticipants(null, this);
    }
}
