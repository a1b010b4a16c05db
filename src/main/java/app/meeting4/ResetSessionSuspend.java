/*
 * Resets one user in one conference inside a single database transaction. The user's role in
 * conferenceDao becomes CallRole.NONE, and the matching row in userDao is deleted. invoke copies
 * the captured repository and ids into a fresh instance via create and runs its body at once.
 * Nothing suspends, so it returns Unit in one pass.
 */
package app.meeting4;

import app.meeting3.CallRole;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResetSessionSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;
    public final String $conferenceId;
    public final String $userId;

    public ResetSessionSuspend(
        MeetingRepository repository,
        String conferenceId,
        String userId,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
        this.$conferenceId = conferenceId;
        this.$userId = userId;
    }

    public static final Unit resetSession(
        MeetingRepository repository,
        String conferenceId,
        String userId,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // The role update runs before the delete, and both sit in one transaction. Under
        // SQLDelight's rollback-on-exception rule, a throw in either step undoes both.
        repository.conferenceDao.updateRole(
            CallRole.NONE, conferenceId, userId
        );
        repository.userDao.deleteByConfIdAndUserId(conferenceId, userId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetSessionSuspend(
            this.$repository,
            this.$conferenceId,
            this.$userId,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetSessionSuspend) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume; through invoke the argument is always Unit.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        // Opens the transaction on getDatabase() rather than on a single DAO, because the body
        // writes through both conferenceDao and userDao.
        repository.getDatabase().transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return resetSession(
                        repository,
                        $conferenceId,
                        $userId,
                        transaction
                    );
                }
            });
        return Unit.INSTANCE;
    }
}
