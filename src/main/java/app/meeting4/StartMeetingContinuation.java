/*
 * Holds the suspended state of MeetingsClientImpl.closeMeetingWindow in three Object fields.
 * invokeSuspend records the resumed result, sets the sign bit of stateFlags to flag a resume, and
 * re-enters closeMeetingWindow with this frame as its only argument, so the resumed call works
 * from the values saved here.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * StartMeetingContinuation - Continuation for MeetingsClientImpl.closeMeetingWindow().
 */
public final class StartMeetingContinuation extends ContinuationImpl {

    public Object participant;
    public Object roomState;
    public Object sessionId;
    public int stateFlags;

    public StartMeetingContinuation(MeetingsClientImpl host, Continuation chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return host.closeMeetingWindow(this);
    }

    public final MeetingsClientImpl host;

}
