/*
 * Suspend lambda that inserts one key and value pair through the repository's mediaDao inside a
 * database transaction. A start goes through invoke, then create, then invokeSuspend, which opens
 * the transaction; its body calls insertMemberInTransaction. Nothing suspends, and the lambda
 * completes with Unit on its first run.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TimingSendSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final MeetingRepository repo;
    public final String value;

    public TimingSendSuspendFunction(MeetingRepository meetingRepository, String key, String value, Continuation continuation) {
        super(2, continuation);
        this.repo = meetingRepository;
        this.key = key;
        this.value = value;
    }

    /**
     * Transaction body; the TransactionWithoutReturn scope is not used.
     */
    public static final Unit insertMemberInTransaction(MeetingRepository meetingRepository, String key, String value, app.cash.sqldelight.TransactionWithoutReturn exclusiveScope) {
        SpeakRequestMemberQueries jitterbufferDao = meetingRepository.mediaDao;
        // The timestamp comes from the repository's clock when the body runs, not when the lambda
        // was built, and longValue unboxes the clock's result.
        jitterbufferDao.insertMember(key, value, meetingRepository.clock.invoke().longValue());
        return Unit.INSTANCE;
    }

    /**
     * Each start gets a new instance carrying the same repository, key and value.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimingSendSuspendFunction(this.repo, this.key, this.value, continuation);
    }

    /**
     * The scope argument is only cast; invokeSuspend starts with Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimingSendSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows only when resumed with a failed Result.
        ResultKt.throwOnFailure($result);
        SpeakRequestMemberQueries jitterbufferDao = this.repo.mediaDao;
        // The fields are copied into final locals so the anonymous Function1 can capture them.
        final MeetingRepository meetingRepository = this.repo;
        final String key = this.key;
        final String value = this.value;
        // With false, SQLDelight joins an enclosing transaction on the same driver instead of
        // refusing to nest; a throw in the body rolls the insert back.
        jitterbufferDao.transaction(false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return TimingSendSuspendFunction.insertMemberInTransaction(meetingRepository, key, value, (app.cash.sqldelight.TransactionWithoutReturn) obj);
            }
        });
        return Unit.INSTANCE;
    }
}
