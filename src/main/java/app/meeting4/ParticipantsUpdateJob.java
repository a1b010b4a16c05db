/*
 * Coroutine body that calls conferenceDao.demoteExceptSecondary for one conference and a list of
 * member ids inside a conferenceDao transaction. invoke builds a fresh job through create and runs
 * it with Unit as the starting result. invokeSuspend rethrows a failed result first, then runs the
 * transaction without suspending.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ParticipantsUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String conferenceId;
    public final List memberIds;

    public ParticipantsUpdateJob(MeetingRepository meetingRepository, String conferenceId, List memberIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.memberIds = memberIds;
    }

    /**
     * Transaction body that passes the id and the list through unchanged; the transaction handle
     * is not used.
     */
    public static final Unit demoteInTransaction(MeetingRepository meetingRepository, String conferenceId, List memberIds, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.demoteExceptSecondary(conferenceId, memberIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values, but the list reference is shared rather than copied, so
        // later changes to that list are seen by both jobs.
        return new ParticipantsUpdateJob(this.repository, this.conferenceId, this.memberIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ParticipantsUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repository.conferenceDao.transaction(false, transaction -> demoteInTransaction(this.repository, this.conferenceId, this.memberIds, transaction));
        return Unit.INSTANCE;
    }
}
