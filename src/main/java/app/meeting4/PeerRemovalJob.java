/*
 * Coroutine body that calls participantDao.approveAllInConference for one conference inside a
 * participantDao transaction. invoke builds a fresh job through create and runs it at once with
 * Unit as its result. invokeSuspend rethrows a failed result, then runs the transaction
 * synchronously and returns Unit without suspending.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PeerRemovalJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String conferenceId;

    public PeerRemovalJob(MeetingRepository meetingRepository, String conferenceId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
    }

    /**
     * Transaction body in which only the conference id reaches the DAO; the transaction handle is
     * not used.
     */
    public static final Unit approveAllInTransaction(MeetingRepository meetingRepository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.participantDao.approveAllInConference(conferenceId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Ignores the scope argument; the new job carries only the repository and the conference
        // id.
        return new PeerRemovalJob(this.repository, this.conferenceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PeerRemovalJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repository.participantDao.transaction(false, transaction -> approveAllInTransaction(this.repository, this.conferenceId, transaction));
        return Unit.INSTANCE;
    }
}
