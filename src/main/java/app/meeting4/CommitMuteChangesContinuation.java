/*
 * Resumption state for MeetingController.commitMuteChanges. invokeSuspend saves the resumed value
 * in resultValue, ORs Integer.MIN_VALUE into resumeFlags and calls commitMuteChanges with this
 * continuation as its only argument. The session, result, loop and pending-item fields are public
 * and are set outside this class.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import rtcp.meetings.result.MeetingsClientResult;

public final class CommitMuteChangesContinuation extends ContinuationImpl {

    public final MeetingController meetingController;

    public MeetingDetails2 sessionRef;

    public MeetingsClientResult sharedRef;

    public int loopIndex;

    public int loopSize;

    public Object pendingItem;

    public Object resultValue;

    public int resumeFlags;

    public CommitMuteChangesContinuation(MeetingController meetingController, ContinuationImpl completion) {
        super(completion);
        this.meetingController = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.resultValue = arg0;
        this.resumeFlags = resumeFlags | Integer.MIN_VALUE;
        return meetingController.commitMuteChanges(this);
    }
}
