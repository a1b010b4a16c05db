/*
 * invoke makes a fresh instance through create with the same repository, conference id and list,
 * then runs it at once. invokeSuspend opens a transaction on the repository's participantDao and
 * calls approveUsers inside it through the static helper below. The list is stored as given, not
 * copied here, so a change made to it by its owner before the body runs is seen by approveUsers.
 */
package app.meeting4;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Runs approveUsers for one conference id and user list inside a single database transaction, so the
 * whole list is written together or not at all.
 */
public final class SendListLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List $userIds;
    public final String $conferenceId;
    public final MeetingRepository this$0;

    public SendListLambda(MeetingRepository meetingRepository, String conferenceId, List userIds, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$conferenceId = conferenceId;
        this.$userIds = userIds;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendListLambda(this.this$0, this.$conferenceId, this.$userIds, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendListLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure the coroutine resumed with is rethrown here, before the transaction is opened.
        ResultKt.throwOnFailure(obj);
        // Copying the fields into locals lets the transaction lambda capture just these values and
        // not the coroutine object.
        MeetingRepository meetingRepository = this.this$0;
        WaitingRequestMemberQueries waitingRequestMemberQueries = meetingRepository.participantDao;
        String conferenceId = this.$conferenceId;
        List userIds = this.$userIds;
        // The false flag lets this join an already open transaction rather than fail; the call
        // returns after the body has run.
        waitingRequestMemberQueries.transaction(false, transaction -> approveUsersInTransaction(meetingRepository, conferenceId, userIds, transaction));
        return Unit.INSTANCE;
    }

    /**
     * Transaction body: the handle is unused, and an exception from approveUsers makes SQLDelight
     * roll back and rethrow. It returns Unit to fit the function type that transaction takes.
     */
    public static final Unit approveUsersInTransaction(MeetingRepository meetingRepository, String conferenceId, List userIds, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.participantDao.approveUsers(conferenceId, userIds);
        return Unit.INSTANCE;
    }
}
