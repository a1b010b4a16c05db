/*
 * A coroutine body that logs one analytics event for a data channel connection. invokeSuspend
 * hands ConferenceAnalytics the connection's sub-category, the INTERMEDIATE channel state, a new
 * UpstreamDataChannelLabel and the captured TextValue. create copies the connection and data into
 * a new instance, and invoke runs that copy straight away with no suspension point.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class IntermediateSendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TextValue $data;
    public final DataChannelConnection this$0;

    public IntermediateSendLambda(DataChannelConnection dataChannelConnection, TextValue networkState, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dataChannelConnection;
        this.$data = networkState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntermediateSendLambda(this.this$0, this.$data, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((IntermediateSendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here, so no event is logged for it.
        ResultKt.throwOnFailure(obj);
        // A new label object is made for each event; the last two arguments are false and null on
        // every call.
        ConferenceAnalytics.INSTANCE.logEvent(this.this$0.getSubCategory(), ChannelState.INTERMEDIATE, new UpstreamDataChannelLabel(), this.$data, false, null);
        return Unit.INSTANCE;
    }
}
