/*
 * Increments the audio weight of a list of users in one conference as a single transactional write
 * on conferenceDao. invoke passes the captured repository, conference id and user list through
 * create into a fresh instance and runs its body right away, so each invocation gets its own
 * instance. The body delegates to incrementAudioWeights, which makes one incrementAudioWeight call
 * with the whole list rather than one call per user.
 */
package app.meeting4;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SendMessagesSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;
    public final String $conferenceId;
    public final List $userIds;

    public SendMessagesSuspend(
        MeetingRepository repository,
        String conferenceId,
        List userIds,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
        this.$conferenceId = conferenceId;
        this.$userIds = userIds;
    }

    public static final Unit incrementAudioWeights(
        MeetingRepository repository,
        String conferenceId,
        List userIds,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // The list is passed as-is, so how an empty list or a duplicate id is treated is decided
        // by incrementAudioWeight alone.
        repository.conferenceDao.incrementAudioWeight(conferenceId, userIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendMessagesSuspend(
            this.$repository,
            this.$conferenceId,
            this.$userIds,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope argument; the cast holds because create always returns this
        // class.
        return ((SendMessagesSuspend) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the method finishes in one pass.
        // Rethrows a failure passed in by the coroutine machinery before any write happens.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        // With SQLDelight's transaction, false as the first argument lets the body join an already
        // open transaction instead of throwing.
        repository.conferenceDao.transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return incrementAudioWeights(
                        repository,
                        $conferenceId,
                        $userIds,
                        transaction
                    );
                }
            });
        return Unit.INSTANCE;
    }
}
