/*
 * A coroutine body that calls deleteAll on the repository's streamDao as the body of a streamDao
 * transaction. create and invoke both copy the captured repository into a new instance; invoke
 * runs it at once without using the scope. invokeSuspend first rethrows a failed resume, then
 * opens the transaction, and returns Unit without suspending.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * ScreenUnlockLambda - unlocks all streams inside one streamDao transaction.
 */
public final class ScreenUnlockLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MeetingRepository controller;

    public ScreenUnlockLambda(MeetingRepository host, Continuation parent) {
        super(2, parent);
        this.controller = host;
    }

    /**
     * Runs as the transaction body, so the delete happens inside the streamDao transaction.
     */
    public static final Unit unlockAllInTransaction(MeetingRepository repository, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        repository.streamDao.deleteAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object host, Continuation parent) {
        return new ScreenUnlockLambda(this.controller, parent);
    }

    @Override
    public final Object invoke(Object host, Object parent) {
        CoroutineScope scope = (CoroutineScope) host;
        Continuation continuation = (Continuation) parent;
        return new ScreenUnlockLambda(this.controller, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        ResultKt.throwOnFailure(input);
        MeetingRepository repositoryImpl = this.controller;
        // The repository is read into a local so the lambda captures it rather than this instance;
        // the transaction object is handed to unlockAllInTransaction, which does not read it.
        repositoryImpl.streamDao.transaction(false, transaction -> unlockAllInTransaction(repositoryImpl, transaction));
        return Unit.INSTANCE;
    }

}
