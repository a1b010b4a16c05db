/*
 * Holds the suspended state of MeetingController.replaceVideoTrack in four Object fields.
 * invokeSuspend records the resumed result, sets the sign bit of stateFlags to flag a resume, and
 * re-enters replaceVideoTrack with four null arguments and this frame, so the resumed call works
 * from the values saved here.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * SendFourArgContinuation - Continuation for MeetingController.replaceVideoTrack().
 */
public final class SendFourArgContinuation extends ContinuationImpl {

    public Object session;
    public Object payload;
    public Object participant;
    public Object mediaState;
    public int stateFlags;

    public SendFourArgContinuation(MeetingController host, ContinuationImpl chain) {
        super(chain);
        this.controller = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateFlags |= Integer.MIN_VALUE;
        return controller.replaceVideoTrack(null, null, null, null, this);
    }

    public final MeetingController controller;

}
