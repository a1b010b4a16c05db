package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * ReconnectContinuation - Continuation for UpStreamConnection.startVideoUpstream() (its nine parameters, the fourth a long, the fifth a boolean).
 */
public final class ReconnectContinuation extends ContinuationImpl {

    public Object session;
    public Object sessionId;
    public Object participant;
    public Object roomState;
    public Object mediaState;
    public Object controller;
    public Object payload;
    public int stateFlags;

    public ReconnectContinuation(UpStreamConnection host, ContinuationImpl chain) {
        super(chain);
        this.host = host;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes startVideoUpstream resume from the seven saved fields instead of
        // the placeholder arguments.
        stateFlags |= Integer.MIN_VALUE;
        return host.startVideoUpstream(null, null, null, 0L, false, null, null, null, null, this);
    }

    public final UpStreamConnection host;

}
