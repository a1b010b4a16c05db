/*
 * Holds the suspended frame of MeetingController.removeFromSpotlight, with one L$ slot for a local
 * and label for the resume point. invokeSuspend saves the result, sets the label's sign bit and
 * re-enters removeFromSpotlight with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveFromSpotlightContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MeetingController owner;

    public RemoveFromSpotlightContinuation(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.removeFromSpotlight(null, this);
    }
}
