/*
 * Coroutine body that starts the meeting's media exchange. It takes the offer SDP and the remote
 * ICE candidates from StreamSetupDetails and hands them, under START_MEETING, to
 * MeetingController.launchAction. create and invoke each build a fresh instance with the same
 * details and controller.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SendStartMeetingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StreamSetupDetails setupDetails;
    public final MeetingController controller;

    public SendStartMeetingCoroutine(StreamSetupDetails streamSetupDetails, MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.setupDetails = streamSetupDetails;
        this.controller = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendStartMeetingCoroutine(this.setupDetails, this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new SendStartMeetingCoroutine(this.setupDetails, this.controller, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before the setup details are read.
        ResultKt.throwOnFailure(obj);
        StreamSetupDetails streamSetupDetails = this.setupDetails;
        String offerSdp = streamSetupDetails.getOfferSdp();
        // Without an offer SDP nothing is launched, and the coroutine still completes with Unit.
        if (offerSdp != null) {
            MeetingController meetingController = this.controller;
            SubCategory category = SubCategory.START_MEETING;
            // A null from toSessionInfos is replaced by an empty list, so launchAction always
            // receives a list. For example, setup details whose candidates convert to null start
            // the meeting with no session infos.
            List sessionInfos = SessionConverter.toSessionInfos(streamSetupDetails.getRemoteIceCandidates());
            // The start has nothing to do once the audio downstream connects: its callback is the empty suspend lambda.
            meetingController.launchAction(offerSdp, category, sessionInfos == null ? CollectionsKt.emptyList() : sessionInfos, new ContinuationInvoker(1, null));
        }
        return Unit.INSTANCE;
    }
}
