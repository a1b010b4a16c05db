/*
 * Holds the suspended state of RoomController.process across suspensions in four Object fields.
 * invokeSuspend stores the resumed result, marks the frame as resumed, and re-enters process with
 * a null first argument and this object, so process picks up from what it saved here.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * EndMeetingContinuation - Continuation for RoomController.process().
 */
public final class EndMeetingContinuation extends ContinuationImpl {

    public Object sessionId;
    public Object roomState;
    public Object participant;
    public Object mediaState;
    public int stateFlags;

    public EndMeetingContinuation(RoomController host, Continuation chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resume; the lower bits of stateFlags stay as they are.
        stateFlags |= Integer.MIN_VALUE;
        return host.process(null, this);
    }

    public final RoomController host;

}
