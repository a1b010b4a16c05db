package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * RejoinContinuation - Continuation for MeetingsClientImpl.replaceVideoInput().
 */
public final class RejoinContinuation extends ContinuationImpl {

    public Object roomState;
    public Object participant;
    public Object sessionId;
    public Object mediaState;
    public Object payload;
    public int stateFlags;

    public RejoinContinuation(MeetingsClientImpl host, Continuation chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells replaceVideoInput that it is resuming this frame with
        // its five saved fields.
        stateFlags |= Integer.MIN_VALUE;
        return host.replaceVideoInput(null, null, this);
    }

    public final MeetingsClientImpl host;

}
