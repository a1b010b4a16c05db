/*
 * Writes the audio-restricted flag for one user in one conference as a single transactional write
 * on conferenceDao. The flag value, conference id and user id are captured at construction. invoke
 * copies them through create into a fresh instance and runs the body at once, which wraps
 * setRestricted in a conferenceDao transaction.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SetFlagSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository $repository;
    /**
     * Passed unchanged to setAudioRestricted as its first argument.
     */
    public final boolean $restricted;
    public final String $conferenceId;
    public final String $userId;

    public SetFlagSuspend(
        MeetingRepository repository,
        boolean restricted,
        String conferenceId,
        String userId,
        Continuation completion
    ) {
        super(2, completion);
        this.$repository = repository;
        this.$restricted = restricted;
        this.$conferenceId = conferenceId;
        this.$userId = userId;
    }

    public static final Unit setRestricted(
        MeetingRepository repository,
        boolean restricted,
        String conferenceId,
        String userId,
        app.cash.sqldelight.TransactionWithoutReturn transaction
    ) {
        // The argument order differs from this method's: the flag comes first, then the conference
        // id, then the user id. Swapping the two strings would target the wrong row with no type
        // error.
        repository.conferenceDao.setAudioRestricted(
            restricted, conferenceId, userId
        );
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SetFlagSuspend(
            this.$repository,
            this.$restricted,
            this.$conferenceId,
            this.$userId,
            completion
        );
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create ignores the scope, and the cast always holds because create returns a
        // SetFlagSuspend.
        return ((SetFlagSuspend) create(scope, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the method completes in one pass.
        // Rethrows a failure passed in by the coroutine machinery before the write.
        ResultKt.throwOnFailure(result);
        MeetingRepository repository = this.$repository;
        // With SQLDelight's transaction, false as the first argument lets the body join an already
        // open transaction instead of throwing.
        repository.conferenceDao.transaction(false,
            new Function1() {
                @Override
                public final Object invoke(Object value) {
                    app.cash.sqldelight.TransactionWithoutReturn transaction = (app.cash.sqldelight.TransactionWithoutReturn) value;
                    return setRestricted(
                        repository,
                        $restricted,
                        $conferenceId,
                        $userId,
                        transaction
                    );
                }
            });
        return Unit.INSTANCE;
    }
}
