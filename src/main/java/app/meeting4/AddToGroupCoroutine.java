/*
 * Runs as a suspend lambda. create copies the repository, user list and conference id into a new
 * instance bound to the given continuation. invoke starts that instance with Unit. invokeSuspend
 * then opens one participantDao transaction whose body is deleteUsersInTransaction. The body has
 * no suspension point, so the coroutine finishes in a single step and returns Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Deletes the listed users for the given conference id inside one database transaction.
 */
public final class AddToGroupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final List userIds;
    public final String conferenceId;

    public AddToGroupCoroutine(MeetingRepository meetingRepository, List userIds, String conferenceId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.userIds = userIds;
        this.conferenceId = conferenceId;
    }

    public static final Unit deleteUsersInTransaction(List userIds, MeetingRepository meetingRepository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        // Each element is cast to String, so a non-String element throws ClassCastException
        // partway through the loop, and the enclosing transaction then rolls back the deletes
        // already made. An empty list deletes nothing.
        for (String userId : (List<String>) userIds) {
            meetingRepository.participantDao.deleteUser(conferenceId, userId);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddToGroupCoroutine(this.repository, this.userIds, this.conferenceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // create ignores obj, so the first argument never affects the run.
        return ((AddToGroupCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any database work.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.repository;
        WaitingRequestMemberQueries participantDao = meetingRepository.participantDao;
        List userIds = this.userIds;
        String conferenceId = this.conferenceId;
        // false lets this transaction join one that is already open instead of failing.
        participantDao.transaction(false, transaction -> deleteUsersInTransaction(userIds, meetingRepository, conferenceId, transaction));
        return Unit.INSTANCE;
    }
}
