/*
 * Suspend lambda that promotes one user to secondary admin for a session through conferenceDao,
 * inside a single transaction. invokeSuspend opens the transaction, and its block calls
 * promoteInTransaction, which runs the query. The body never suspends, so invoke has finished the
 * work before it returns Unit.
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

public final class PromoteSecondaryAdminCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository repository;
    public final String sessionId;
    public final String userId;

    public PromoteSecondaryAdminCoroutine(MeetingRepository meetingRepository, String sessionId, String userId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        // The constructor order is session, then user, and promoteSecondaryAdmin takes them in
        // that order.
        this.sessionId = sessionId;
        this.userId = userId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws at once if the coroutine was resumed with a failure, so the database is not
        // touched.
        ResultKt.throwOnFailure(obj);
        // These values are copied into finals so the anonymous Function1 can capture them.
        final MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        final String sessionId = this.sessionId;
        final String userId = this.userId;
        // Passing false lets this transaction run inside an enclosing one. If the update throws,
        // the transaction rolls back and the exception propagates out of invokeSuspend.
        meetingsMemberQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return PromoteSecondaryAdminCoroutine.promoteInTransaction(meetingRepository, sessionId, userId, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Only forwards to promoteSecondaryAdmin. The transaction argument
     * is not used.
     */
    public static final Unit promoteInTransaction(MeetingRepository meetingRepository, String sessionId, String userId, TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.promoteSecondaryAdmin(sessionId, userId);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create builds an instance bound to the given continuation, and the body then runs
        // directly with Unit because there is nothing to resume.
        return ((PromoteSecondaryAdminCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each run that carries the session and user.
        return new PromoteSecondaryAdminCoroutine(this.repository, this.sessionId, this.userId, continuation);
    }
}
