/*
 * invoke makes a fresh instance through create with the same repository and ids, then runs its
 * invokeSuspend at once. invokeSuspend opens a transaction on the repository's conferenceDao and
 * calls clearSpeakingForUser inside it through the static helper at the end. The repository and
 * both ids are fixed at construction and read only, so one instance can be created and run again
 * with the same values.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the speaking state for the given conference and user, inside one
 * transaction.
 */
public final class PairSendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $userId;
    public final String $conferenceId;
    public final MeetingRepository this$0;

    public PairSendLambda(MeetingRepository meetingRepository, String conferenceId, String userId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        // The second constructor argument is stored as $conferenceId and the third as $userId. The
        // create call keeps that same order.
        this.$conferenceId = conferenceId;
        this.$userId = userId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairSendLambda(this.this$0, this.$conferenceId, this.$userId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PairSendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure the coroutine resumed with is rethrown here, before any database work starts.
        ResultKt.throwOnFailure(obj);
        // The fields are copied into locals so the transaction lambda captures these values rather
        // than this whole coroutine object.
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        String conferenceId = this.$conferenceId;
        String userId = this.$userId;
        // The false flag lets this run inside a transaction that is already open instead of
        // failing; the call returns once the body has finished.
        meetingsMemberQueries.transaction(false, transaction -> clearSpeakingInTransaction(meetingRepository, conferenceId, userId, transaction));
        return Unit.INSTANCE;
    }

    /**
     * Body run inside the transaction; the handle is unused, and if clearSpeakingForUser throws,
     * SQLDelight rolls the transaction back and rethrows. Returning Unit fits the function type
     * transaction expects.
     */
    public static final Unit clearSpeakingInTransaction(MeetingRepository meetingRepository, String conferenceId, String userId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.clearSpeakingForUser(conferenceId, userId);
        return Unit.INSTANCE;
    }
}
