/*
 * A coroutine body that reports the START_MEETING sub-category for its captured MeetingController
 * through the static MeetingController.onReportSubCategory. create copies the controller into a
 * new instance, and invoke runs that copy at once; invokeSuspend has no suspension point.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartMeetingLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingController this$0;

    public StartMeetingLambda(MeetingController meetingController, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartMeetingLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StartMeetingLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume, so nothing is reported in that case.
        ResultKt.throwOnFailure(obj);
        MeetingController.onReportSubCategory(this.this$0, SubCategory.START_MEETING);
        return Unit.INSTANCE;
    }
}
