package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Clears the speaking state for the user given by the two string arguments, inside one
 * transaction.
 */
public final class PairSendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $limit;
    public final String $minute;
    public final MeetingRepository this$0;

    public PairSendLambda(MeetingRepository meetingRepository, String minute, String limit, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        // The second constructor argument is stored as $minute and the third as $limit. The create
        // call keeps that same order.
        this.$minute = minute;
        this.$limit = limit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PairSendLambda(this.this$0, this.$minute, this.$limit, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PairSendLambda) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the transaction starts.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        String minute = this.$minute;
        String limit = this.$limit;
        // Passes false with mask 1, so the first optional transaction argument takes its default.
        meetingsMemberQueries.transaction(false, (Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) transaction -> invokeSuspend$lambda$0(meetingRepository, minute, limit, transaction));
        return Unit.INSTANCE;
    }

    /**
     * Reads conferenceDao again from the repository. It is the same field that opened the
     * transaction.
     */
    public static final Unit invokeSuspend$lambda$0(MeetingRepository meetingRepository, String minute, String limit, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.clearSpeakingForUser(minute, limit);
        return Unit.INSTANCE;
    }
}
