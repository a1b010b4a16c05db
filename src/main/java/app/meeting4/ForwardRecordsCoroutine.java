package app.meeting4;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Updates the ringing flags on member rows in one transaction, using the given user and records.
 */
public final class ForwardRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $priority;
    public final List $records;
    public final String $userId;
    public final MeetingRepository this$0;

    public ForwardRecordsCoroutine(MeetingRepository meetingRepository, boolean priority, String userId, List records, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$priority = priority;
        this.$userId = userId;
        this.$records = records;
    }

    /**
     * Transaction body; only the DAO call runs, the transaction argument is unused.
     */
    public static final Unit forwardRecords$lambda$72(MeetingRepository meetingRepository, boolean priority, String userId, List records, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setRingingExcept(priority, userId, records);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured priority, user and list.
        return new ForwardRecordsCoroutine(this.this$0, this.$priority, this.$userId, this.$records, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForwardRecordsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        boolean priority = this.$priority;
        String userId = this.$userId;
        List records = this.$records;
        // Wraps the update in a transaction so all rows change together; 1 selects the default for
        // the omitted parameter.
        meetingsMemberQueries.transaction(false, (Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) transaction -> forwardRecords$lambda$72(meetingRepository, priority, userId, records, transaction));
        return Unit.INSTANCE;
    }
}
