/*
 * A coroutine body that reports a COMPLETED channel state for one SubCategory to
 * ConferenceAnalytics, passing a StringValue as the reason. The sub category and reason are fixed
 * at construction; create and invoke copy them into a new instance bound to the caller's
 * continuation, and invoke runs that instance straight away, ignoring the scope.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * CompleteStateLambda - logs the COMPLETED channel state for a sub category.
 */
public final class CompleteStateLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SubCategory session;
    public final StringValue reason;

    public CompleteStateLambda(SubCategory weDataChannel, StringValue text, Continuation parent) {
        super(2, parent);
        this.session = weDataChannel;
        this.reason = text;
    }

    @Override
    public final Continuation create(Object host, Continuation parent) {
        SubCategory session = this.session;
        return new CompleteStateLambda(session, this.reason, parent);
    }

    @Override
    public final Object invoke(Object host, Object parent) {
        return ((CompleteStateLambda) this.create((CoroutineScope) host, (Continuation) parent)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(input);
        // The three trailing arguments are null, false and null; nothing here suspends, so the
        // body completes on its first run and returns Unit.
        ConferenceAnalytics.INSTANCE.logEvent(this.session, ChannelState.COMPLETED, this.reason, null, false, null);
        return Unit.INSTANCE;
    }

}
