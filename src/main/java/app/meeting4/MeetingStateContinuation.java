/*
 * Resume frame for MediaController.updateStreamSettings, with one spilled slot for a kept value.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingStateContinuation extends ContinuationImpl {
    public Object spilled;
    public Object result;
    public int label;
    public final MediaController mediaController;

    public MeetingStateContinuation(MediaController mediaController, ContinuationImpl completion) {
        super(completion);
        this.mediaController = mediaController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters updateStreamSettings with a null first
        // argument and this object.
        this.label |= Integer.MIN_VALUE;
        return this.mediaController.updateStreamSettings(null, this);
    }
}
