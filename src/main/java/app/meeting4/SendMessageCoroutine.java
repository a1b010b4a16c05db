/*
 * Runs as a suspend lambda. create copies the repository, conference id and user list into a new
 * instance bound to the given continuation, and invoke starts it with Unit. invokeSuspend opens
 * one conferenceDao transaction whose body is demoteInTransaction. The body has no suspension
 * point, so the coroutine finishes in one step with Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Demotes the listed participants for the given conference inside one database transaction.
 */
public final class SendMessageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String conferenceId;
    public final List userIds;

    public SendMessageCoroutine(MeetingRepository meetingRepository, String conferenceId, List userIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.userIds = userIds;
    }

    /**
     * Passes the whole list in a single demoteParticipants call, not one call per user; the
     * transaction argument is the one sqldelight supplies to the body.
     */
    public static final Unit demoteInTransaction(MeetingRepository meetingRepository, String conferenceId, List userIds, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.demoteParticipants(conferenceId, userIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendMessageCoroutine(this.repository, this.conferenceId, this.userIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores obj, so only the stored fields shape the run.
        return ((SendMessageCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries conferenceDao = meetingRepository.conferenceDao;
        String conferenceId = this.conferenceId;
        List userIds = this.userIds;
        // false lets this transaction join one that is already open instead of failing; an
        // exception from the body rolls the demotion back.
        conferenceDao.transaction(false, transaction -> demoteInTransaction(meetingRepository, conferenceId, userIds, transaction));
        return Unit.INSTANCE;
    }
}
