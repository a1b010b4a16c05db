/*
 * Suspend lambda that calls sessionDao.deleteAll inside one sessionDao transaction, using the
 * repository held in the controller field. invokeSuspend opens the transaction, and its block
 * calls shutdownHelper, which runs the delete. Nothing suspends, so invoke has finished the
 * deletion when it returns Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShutdownCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository controller;

    public ShutdownCoroutine(MeetingRepository meetingRepository, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure handed in on resume is rethrown, so nothing is deleted.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.controller;
        // Passing false allows running inside an enclosing transaction. If deleteAll throws, the
        // transaction rolls back and the exception propagates.
        meetingRepository.sessionDao.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return ShutdownCoroutine.shutdownHelper(meetingRepository, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * The transaction handle is not used; the method only calls deleteAll.
     */
    public static final Unit shutdownHelper(MeetingRepository meetingRepository, TransactionWithoutReturn transaction) {
        meetingRepository.sessionDao.deleteAll();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShutdownCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShutdownCoroutine(this.controller, continuation);
    }
}
