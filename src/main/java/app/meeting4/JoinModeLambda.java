/*
 * A coroutine body that reports one sub category to MeetingController.onReportSubCategory,
 * choosing it from the captured ConferenceInfo. create and invoke both build a new instance with
 * the same controller and options; invoke then runs it directly, ignoring the scope. The body
 * never suspends and returns Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * JoinModeLambda - starts the deferred update for either a data channel reconnect or a meeting join.
 */
public final class JoinModeLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ConferenceInfo options;
    public final MeetingController controller;

    public JoinModeLambda(MeetingController host, ConferenceInfo config, Continuation parent) {
        super(2, parent);
        this.controller = host;
        this.options = config;
    }

    @Override
    public final Continuation create(Object host, Continuation parent) {
        return new JoinModeLambda(this.controller, this.options, parent);
    }

    @Override
    public final Object invoke(Object host, Object parent) {
        CoroutineScope scope = (CoroutineScope) host;
        Continuation continuation = (Continuation) parent;
        return new JoinModeLambda(this.controller, this.options, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        // isReconnect() chooses the case: true reports RECONNECT_DATA_CHANNEL and false reports
        // JOIN_MEETING.
        MeetingController.onReportSubCategory(this.controller, this.options.isReconnect() ? SubCategory.RECONNECT_DATA_CHANNEL : SubCategory.JOIN_MEETING);
        return Unit.INSTANCE;
    }

}
