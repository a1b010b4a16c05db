/*
 * Suspend lambda that runs conferenceDao.deleteAll inside one database transaction and then
 * finishes without suspending. invokeSuspend builds the transaction body, and the static endCall
 * holds the delete, so the lambda captures only the repository.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EndCallJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository presenter;

    public EndCallJob(MeetingRepository meetingRepository, Continuation continuation) {
        super(2, continuation);
        this.presenter = meetingRepository;
    }

    /**
     * The scope parameter is not read; the body only calls deleteAll and returns Unit.
     */
    public static final Unit endCall(MeetingRepository meetingRepository, TransactionWithoutReturn scope) {
        meetingRepository.conferenceDao.deleteAll();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EndCallJob(this.presenter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored; a new instance bound to the same repository runs with
        // Unit as its prior result.
        return new EndCallJob(this.presenter, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure($result);
        final MeetingRepository meetingRepository = this.presenter;
        MeetingsMemberQueries conferenceDao = meetingRepository.conferenceDao;
        // Runs the delete in a transaction so it is applied whole or not at all. The false flag means
        // no nested transaction; mask 1 leaves the rest at defaults.
        conferenceDao.transaction(false,
                scope -> endCall(meetingRepository, scope));
        return Unit.INSTANCE;
    }
}
