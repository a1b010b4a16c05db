/*
 * Deletes every media row through mediaDao as one suspendable step. Invoking the lambda builds a
 * fresh copy bound to the same repository and runs its body, which opens a mediaDao transaction
 * whose body calls clearMedia. Nothing suspends, so each call finishes in one pass and returns
 * Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClearSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;

    public ClearSuspend(
        MeetingRepository repository,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
    }

    public static final Unit clearMedia(
        MeetingRepository repository,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        repository.mediaDao.deleteAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearSuspend(this.$repository, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds the new instance directly rather than through create, with the same result: each
        // invocation starts from fresh state and the scope argument is ignored.
        return new ClearSuspend(this.$repository, (Continuation) continuation)
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resume; invoke always passes Unit, so that path never
        // throws here.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        repository.mediaDao.transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return clearMedia(repository, transaction);
                }
            });
        return Unit.INSTANCE;
    }
}
