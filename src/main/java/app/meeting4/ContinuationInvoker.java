/*
 * Single-argument suspend lambda with an empty body: it finishes with Unit and never suspends.
 * create makes a fresh arity-1 instance bound to the given continuation.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ContinuationInvoker extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Arity 1: the only parameter is the completion continuation.
     */
    public ContinuationInvoker(Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ContinuationInvoker(1, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // invoke returns Unit.INSTANCE directly without running invokeSuspend, so the cast is the
        // only step on this path that can throw.
        Continuation continuation = (Continuation) obj;
        new ContinuationInvoker(1, continuation);
        Unit unit = Unit.INSTANCE;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result delivered on resume is rethrown here; otherwise the lambda completes
        // with Unit.
        ResultKt.throwOnFailure($result);
        return Unit.INSTANCE;
    }

    /**
     * The caller gives the arity; create passes 1.
     */
    public ContinuationInvoker(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
