/*
 * Resume frame for MeetingController.fetchParticipantDetails, with six object slots, one
 * ConferenceAclEntry slot and three int slots.
 */
package app.meeting4;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeetingSuspendContinuation extends ContinuationImpl {
    public Object savedFirst;
    public Object savedSecond;
    public Object savedThird;
    public Object savedFourth;
    public Object savedFifth;
    public Object savedSixth;
    public ConferenceAclEntry savedEntry;
    public int savedIntFirst;
    public int savedIntSecond;
    public int savedIntThird;
    public Object result;
    public int label;
    public final MeetingController controller;

    public MeetingSuspendContinuation(MeetingController meetingController, ContinuationImpl completion) {
        super(completion);
        this.controller = meetingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit while keeping its low bits, for example 2 becomes 0x80000002, then
        // calls the static fetchParticipantDetails with the stored controller.
        this.label |= Integer.MIN_VALUE;
        return MeetingController.fetchParticipantDetails(this.controller, this);
    }
}
