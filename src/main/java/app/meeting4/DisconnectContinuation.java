/*
 * Holds the suspended state of MeetingController.approve. invokeSuspend stores the resumed result,
 * flags the frame as resumed, and calls approve again with this object, so approve continues from
 * the session and payload values kept here rather than from its arguments.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * DisconnectContinuation - Continuation for MeetingController.approve().
 */
public final class DisconnectContinuation extends ContinuationImpl {

    public Object session;
    public Object payload;
    public int stateFlags;
    public final MeetingController controller;

    public DisconnectContinuation(MeetingController host, ContinuationImpl chain) {
        super(chain);
        this.controller = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Only the sign bit is set; the lower bits of stateFlags are left as they were.
        stateFlags |= Integer.MIN_VALUE;
        return controller.approve(null, this);
    }

}
