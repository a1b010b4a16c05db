/*
 * Suspension frame for MediaController.joinChannel, with the resume label and eight saved slots
 * for its locals. Resuming stores the result in savedEighth and calls joinChannel again with
 * placeholder arguments and this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MediaContinuation extends ContinuationImpl {
    public int resumeState;
    public Object savedEighth;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public Object savedSecond;
    public Object savedSeventh;
    public Object savedSixth;
    public Object savedThird;
    public final MediaController media;

    public MediaContinuation(MediaController mediaController, ContinuationImpl continuation) {
        super(continuation);
        this.media = mediaController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedEighth = obj;
        // The sign bit marks this call as a resume.
        this.resumeState |= Integer.MIN_VALUE;
        return this.media.joinChannel(null, null, null, null, false, null, null, null, this);
    }
}
