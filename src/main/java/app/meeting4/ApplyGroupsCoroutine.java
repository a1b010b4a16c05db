package app.meeting4;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sets audio restriction on member rows in one transaction for the given work group and users.
 */
public final class ApplyGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $group;
    public final List $users;
    public final String $workGroupId;
    public final MeetingRepository this$0;

    public ApplyGroupsCoroutine(MeetingRepository meetingRepository, boolean group, String workGroupId, List users, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$group = group;
        this.$workGroupId = workGroupId;
        this.$users = users;
    }

    /**
     * Transaction body; only the DAO call runs, the transaction argument is unused.
     */
    public static final Unit applyGroups$lambda$74(MeetingRepository meetingRepository, boolean group, String workGroupId, List users, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setAudioRestrictedExcept(group, workGroupId, users);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured flag, group id and user list.
        return new ApplyGroupsCoroutine(this.this$0, this.$group, this.$workGroupId, this.$users, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyGroupsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        boolean group = this.$group;
        String workGroupId = this.$workGroupId;
        List users = this.$users;
        // Wraps the update in a transaction so all rows change together; 1 selects the default for
        // the omitted parameter.
        meetingsMemberQueries.transaction(false, (Function1<app.cash.sqldelight.TransactionWithoutReturn, Unit>) transaction -> applyGroups$lambda$74(meetingRepository, group, workGroupId, users, transaction));
        return Unit.INSTANCE;
    }
}
