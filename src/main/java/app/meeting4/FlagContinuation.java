/*
 * Continuation frame that MeetingsClientImpl.setRecordingEnabled uses to suspend and resume: label
 * records where it stopped, result holds the resumed value and three slots keep its locals.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;

/**
 * Suspend state for setRecordingEnabled; the false argument is ignored on resumption.
 */
public final class FlagContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;
    public Object savedA;
    public Object savedB;
    public Object savedC;

    public FlagContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the frame as resumed, letting the re-entered method reuse it
        // instead of wrapping a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setRecordingEnabled(false, this);
    }
}
