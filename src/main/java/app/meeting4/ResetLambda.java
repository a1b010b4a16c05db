/*
 * A coroutine body that calls deleteAll on the repository's shareDao inside a transaction.
 * invokeSuspend opens the transaction and passes deleteAllInTransaction as its body. create copies
 * the captured repository into a new instance, and invoke runs that copy at once with no
 * suspension point.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository this$0;

    public ResetLambda(MeetingRepository meetingRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetLambda(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResetLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume is rethrown here, so nothing is deleted in that case.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        // Runs the delete in one shareDao transaction (not nested: false).
        meetingRepository.shareDao.transaction(false, transaction -> deleteAllInTransaction(meetingRepository, transaction));
        return Unit.INSTANCE;
    }

    /**
     * Transaction body: the handle is unused, and if deleteAll throws, SQLDelight rolls back and
     * rethrows, so no partial delete stays.
     */
    public static final Unit deleteAllInTransaction(MeetingRepository meetingRepository, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.shareDao.deleteAll();
        return Unit.INSTANCE;
    }
}
