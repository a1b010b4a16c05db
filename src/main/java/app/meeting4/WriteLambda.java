/*
 * Deletes the request rows of one conference inside a database transaction as a single coroutine
 * step. invokeSuspend hands the captured repository and conference id to
 * deleteByConferenceInTransaction. That method calls requestDao.deleteByConfId within
 * requestDao.transaction.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class WriteLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String conferenceId;
    public final MeetingRepository repository;

    public WriteLambda(MeetingRepository meetingRepository, String conferenceId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
    }

    /**
     * Takes everything it needs as arguments. The transaction scope is not used, and the method
     * returns Unit as the transaction body requires.
     */
    public static final Unit deleteByConferenceInTransaction(MeetingRepository meetingRepository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn exclusiveScope) {
        meetingRepository.requestDao.deleteByConfId(conferenceId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WriteLambda(repository, conferenceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance with the same repository and conference id and runs it
        // once.
        return ((WriteLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the database is touched.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = repository;
        SpotLightMemberQueries requestDao = meetingRepository.requestDao;
        String conferenceId = this.conferenceId;
        // Passing false as the noEnclosing flag allows the delete to join a transaction that is
        // already open instead of requiring a new one.
        requestDao.transaction(false, scope -> deleteByConferenceInTransaction(meetingRepository, conferenceId, scope));
        return Unit.INSTANCE;
    }
}
