package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * SyncStateContinuation - Continuation for MeetingsClientImpl.sendChatMessage().
 */
public final class SyncStateContinuation extends ContinuationImpl {

    public Object roomState;
    public Object participant;
    public Object sessionId;
    public Object mediaState;
    public int stateFlags;

    public SyncStateContinuation(MeetingsClientImpl host, Continuation chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells sendChatMessage that it is resuming this frame rather than
        // starting a new call.
        stateFlags |= Integer.MIN_VALUE;
        // The null argument is not read on resume, because the saved fields here carry the call
        // state.
        return host.sendChatMessage(null, this);
    }

    public final MeetingsClientImpl host;

}
