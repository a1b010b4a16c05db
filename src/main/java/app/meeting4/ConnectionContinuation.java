/*
 * Holds the suspended state of MediaController.startAudioSession: label records the resume point,
 * result holds the value it resumes with, and L$0 holds one saved local.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MediaController.startAudioSession, with one saved local.
 */
public final class ConnectionContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final MediaController manager;

    public ConnectionContinuation(MediaController mediaSessionManager, ContinuationImpl continuation) {
        super(continuation);
        this.manager = mediaSessionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells startAudioSession that this is a resume, so it continues from
        // the saved label rather than starting over with the null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.manager.startAudioSession(null, this);
    }
}
