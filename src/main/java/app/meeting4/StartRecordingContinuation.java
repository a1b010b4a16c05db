/*
 * Resumption state for the static RecordingActions.startRecording, so it holds no owner reference.
 * invokeSuspend stores the resumed value, sets the sign bit of resumeFlags and re-enters
 * startRecording with two nulls and this continuation. The two constructors differ only in the
 * declared type of completion.
 */
package app.meeting4;

import app.meeting3.MemberType;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartRecordingContinuation extends ContinuationImpl {

    public ConferenceAclEntry stateHolder;

    public MemberType callback;

    public String mode;

    public Object savedValue;

    public Object suspendResult;

    public int resumeFlags;

	public StartRecordingContinuation(ContinuationImpl completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        this.suspendResult = suspendResult;
        this.resumeFlags |= Integer.MIN_VALUE;
        return RecordingActions.startRecording(null, null, this);
    }

	public StartRecordingContinuation(Continuation completion) {
        super(completion);
    }
}
