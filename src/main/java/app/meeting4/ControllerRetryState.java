/*
 * Suspension frame for MeetingController.insertScreenShareMemberWithRetry. It has counters for
 * attempts and eight saved object slots that carry the retry loop's locals across suspensions.
 * Resuming stores the result in savedSeventh and calls the method again with this frame.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ControllerRetryState extends ContinuationImpl {
    public int attemptIndex;
    public final MeetingController controller;
    public int maxAttempts;
    public int retryCount;
    public int savedCount;
    public Object savedEighth;
    public Object savedFifth;
    public Object savedFirst;
    public Object savedFourth;
    public int savedIndex;
    public Object savedSecond;
    public Object savedSeventh;
    public Object savedSixth;
    public Object savedThird;

    public ControllerRetryState(MeetingController meetingController, ContinuationImpl continuation) {
        super(continuation);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedSeventh = obj;
        // In this frame retryCount, not a field named resumeState, carries the resume sign bit.
        this.retryCount |= Integer.MIN_VALUE;
        return this.controller.insertScreenShareMemberWithRetry(null, null, this);
    }
}
