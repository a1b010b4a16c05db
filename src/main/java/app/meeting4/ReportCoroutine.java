package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that writes 1-based stage positions for the users and then resets every other
 * entry.
 */
public final class ReportCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository repository;
    public final List userIds;
    public final String conferenceId;
    public final List streamIds;

    public ReportCoroutine(MeetingRepository meetingRepository, List userIds, String conferenceId, List streamIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.userIds = userIds;
        this.conferenceId = conferenceId;
        this.streamIds = streamIds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the transaction is opened.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        final List userIds = this.userIds;
        final String conferenceId = this.conferenceId;
        final List streamIds = this.streamIds;
        // The updates and the reset share one transaction, so observers never see a half-applied
        // order.
        meetingsMemberQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return ReportCoroutine.updateStagesInTransaction(userIds, meetingRepository, conferenceId, streamIds, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * streamIds must be at least as long as userIds, or get throws. Entries in streamIds past the end
     * of userIds are ignored.
     */
    public static final Unit updateStagesInTransaction(List userIds, MeetingRepository meetingRepository, String conferenceId, List streamIds, TransactionWithoutReturn transaction) {
        int index = 0;
        for (Object userId : userIds) {
            int nextIndex = index + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Positions start at 1. For example, users [a, b] get positions 1 and 2, each with its
            // matching value.
            meetingRepository.conferenceDao.updateStage(index + 1L, (String) streamIds.get(index), conferenceId, (String) userId);
            index = nextIndex;
        }
        // Runs after the loop so the listed users keep the positions just written. With an empty
        // list, only the reset runs.
        meetingRepository.conferenceDao.resetStagePositionExcept(conferenceId, userIds);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReportCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportCoroutine(this.repository, this.userIds, this.conferenceId, this.streamIds, continuation);
    }
}
