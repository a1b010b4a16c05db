package app.meeting4;

import qe0.d_2;

/**
 * Continuation for MediaSessionManager.startAudioSession, with one saved local.
 */
public final class ConnectionContinuation extends d_2 {
    public Object L$0;
    public Object result;
    public int label;
    public final MediaSessionManager manager;

    public ConnectionContinuation(MediaSessionManager mediaSessionManager, d_2 continuation) {
        super(continuation);
        this.manager = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so the null argument is not used.
        this.label |= Integer.MIN_VALUE;
        return this.manager.startAudioSession(null, this);
    }
}
