package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ResumeMeetingContinuation - Continuation for MeetingsClientImpl.replaceAudioInput().
 */
public final class ResumeMeetingContinuation extends ContinuationImpl {

    public Object sessionId;
    public Object participant;
    public Object mediaState;
    public Object roomState;
    public int stateFlags;

    public ResumeMeetingContinuation(MeetingsClientImpl host, Continuation chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells replaceAudioInput that it is resuming this frame
        // rather than starting a new call.
        stateFlags |= Integer.MIN_VALUE;
        return host.replaceAudioInput(null, this);
    }

    public final MeetingsClientImpl host;

}
