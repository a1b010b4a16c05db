/*
 * invokeSuspend stores the resumed value in suspendResult and ORs Integer.MIN_VALUE into
 * resumeFlags. It then re-enters MeetingController.onVideoRestrictionChanged with false, null and
 * this continuation.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Saved state for onVideoRestrictionChanged across its suspensions.
 */
public final class ApplyVideoRestrictionContinuation extends ContinuationImpl {

    public final MeetingController meetingController;

    public Object savedValue;

    public int resumeFlags;

    public Object suspendResult;

    public ApplyVideoRestrictionContinuation(MeetingController meetingController, ContinuationImpl completion) {
        super(completion);
        this.meetingController = meetingController;
    }


    @Override
    public final Object invokeSuspend(Object arg0) {

        this.suspendResult = arg0;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;

        return MeetingController.onVideoRestrictionChanged(meetingController, false, null, this);
    }

}
