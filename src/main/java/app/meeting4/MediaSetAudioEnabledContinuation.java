/*
 * Resume frame for MediaController.setAudioEnabled: invokeSuspend stores the delivered result and
 * calls setAudioEnabled again, passing this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaSetAudioEnabledContinuation extends ContinuationImpl {
    public int label;
    public final MediaController owner;
    public Object result;

    public MediaSetAudioEnabledContinuation(MediaController mediaController, ContinuationImpl continuation) {
        super(continuation);
        this.owner = mediaController;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resume, so the false argument does not act as a new enable request.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setAudioEnabled(false, this);
    }
}
