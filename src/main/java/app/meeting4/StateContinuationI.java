package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for setMeetingPassword, with four slots for locals saved across suspension.
 */
public final class StateContinuationI extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final MeetingsClientImpl owner;

    public StateContinuationI(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resume so setMeetingPassword continues from label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setMeetingPassword(null, this);
    }
}
