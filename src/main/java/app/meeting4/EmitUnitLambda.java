/*
 * A coroutine body that completes a CompletableDeferred with a successful MeetingsClientResult
 * carrying Unit, so any coroutine awaiting that deferred sees success. invoke builds a fresh copy
 * through create and runs it at once, and invokeSuspend finishes in one step with no suspension
 * point.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScope;
import rtcp.meetings.result.MeetingsClientResult;

public final class EmitUnitLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CompletableDeferred<MeetingsClientResult<Unit>> $channel;

    public EmitUnitLambda(CompletableDeferred<MeetingsClientResult<Unit>> completableDeferred, Continuation continuation) {
        super(2, continuation);
        this.$channel = completableDeferred;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitUnitLambda(this.$channel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((EmitUnitLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it and the deferred is left
        // uncompleted.
        ResultKt.throwOnFailure(obj);
        // complete returns false and changes nothing when the deferred is already completed, so a
        // second run has no effect on the waiting side.
        this.$channel.complete(MeetingsClientResult.Factory.success(Unit.INSTANCE));
        return Unit.INSTANCE;
    }
}
