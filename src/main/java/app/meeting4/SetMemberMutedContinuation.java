/*
 * Resumes MeetingsClientImpl.updateParticipantAudio: invokeSuspend records the result, marks the
 * frame as resumed and calls back into that method with itself, so it continues from label and the
 * L$ slots.
 */
package app.meeting4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for MeetingsClientImpl.updateParticipantAudio, which keeps five locals across suspension
 * points.
 */
public final class SetMemberMutedContinuation extends ContinuationImpl {
    /**
     * Saved locals, read back when updateParticipantAudio resumes at the step given by label.
     */
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public int label;
    public final MeetingsClientImpl owner;
    public Object result;

    public SetMemberMutedContinuation(MeetingsClientImpl meetingsClientImpl, Continuation continuation) {
        super(continuation);
        this.owner = meetingsClientImpl;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells the method this is a resume, so the two null arguments are not
        // treated as new input.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateParticipantAudio(null, null, this);
    }
}
