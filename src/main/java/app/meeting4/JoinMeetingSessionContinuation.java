package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MeetingsClientImpl.joinMeeting, which keeps four locals across
 * suspension points.
 */
public final class JoinMeetingSessionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;

    public JoinMeetingSessionContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, and the null and false arguments are replaced by state saved in
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.joinMeeting(null, false, this);
    }
}
