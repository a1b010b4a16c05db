/*
 * Deletes the media rows of several users in one conference within a single mediaDao transaction.
 * invoke copies the captured repository, user list and conference id into a fresh instance via
 * create and runs its body immediately. The body calls deleteMediaForUsers, which issues one
 * deleteMember call per user id.
 */
package app.meeting4;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WriteItemsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;
    public final List $userIds;
    public final String $conferenceId;

    public WriteItemsSuspend(
        MeetingRepository repository,
        List userIds,
        String conferenceId,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
        this.$userIds = userIds;
        this.$conferenceId = conferenceId;
    }

    /**
     * The parameter order puts the user list first, unlike the constructor, which takes the
     * repository first; positional callers must match this order.
     */
    public static final Unit deleteMediaForUsers(
        List userIds,
        MeetingRepository repository,
        String conferenceId,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // One delete per entry, in list order. An empty list issues no deletes, and a duplicate id
        // repeats the delete for the same user. Every element must be a String or the loop throws
        // ClassCastException.
        for (String userId : (List<String>) userIds) {
            repository.mediaDao.deleteMember(conferenceId, userId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new WriteItemsSuspend(
            this.$repository,
            this.$userIds,
            this.$conferenceId,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((WriteItemsSuspend) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the method completes in one pass.
        // Rethrows a failure passed in by the coroutine machinery before any delete.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        // With SQLDelight's transaction, false as the first argument lets the body join an already
        // open transaction instead of throwing.
        repository.mediaDao.transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return deleteMediaForUsers(
                        $userIds,
                        repository,
                        $conferenceId,
                        transaction
                    );
                }
            });
        return Unit.INSTANCE;
    }
}
