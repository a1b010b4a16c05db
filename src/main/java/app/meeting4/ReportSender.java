/*
 * Rejects a list of users for one conference in a single database transaction, run as a coroutine
 * body. invokeSuspend passes the captured repository, conference id and user ids to
 * rejectUsersInTransaction. That method calls participantDao.rejectUsers inside
 * participantDao.transaction.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class ReportSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String conferenceId;
    public final MeetingRepository repository;
    public final List userIds;

    public ReportSender(MeetingRepository meetingRepository, String conferenceId, List userIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.userIds = userIds;
    }

    /**
     * The transaction scope is received but not used. Returning Unit satisfies the transaction
     * body's type.
     */
    public static final Unit rejectUsersInTransaction(MeetingRepository meetingRepository, String conferenceId, List userIds, app.cash.sqldelight.TransactionWithoutReturn exclusiveScope) {
        meetingRepository.participantDao.rejectUsers(conferenceId, userIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportSender(repository, conferenceId, userIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance with the same captured values and runs it once.
        // Nothing suspends, so the result is Unit.
        return ((ReportSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any row is changed.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = repository;
        WaitingRequestMemberQueries participantDao = meetingRepository.participantDao;
        String conferenceId = this.conferenceId;
        List userIds = this.userIds;
        // Passing false as the noEnclosing flag lets this transaction join one that is already
        // open instead of requiring a new outermost one.
        participantDao.transaction(false, scope -> rejectUsersInTransaction(meetingRepository, conferenceId, userIds, scope));
        return Unit.INSTANCE;
    }
}
