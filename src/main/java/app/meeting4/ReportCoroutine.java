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
 * Suspend lambda that writes 1-based stage positions for the names and then resets every other
 * entry.
 */
public final class ReportCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository repository;
    public final List names;
    public final String sessionId;
    public final List values;

    public ReportCoroutine(MeetingRepository meetingRepository, List names, String sessionId, List values, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.names = names;
        this.sessionId = sessionId;
        this.values = values;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result before the transaction is opened.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        final List names = this.names;
        final String sessionId = this.sessionId;
        final List values = this.values;
        // The updates and the reset share one transaction, so observers never see a half-applied
        // order.
        meetingsMemberQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return ReportCoroutine.reportEntries(names, meetingRepository, sessionId, values, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * values must be at least as long as names, or get throws. Entries in values past the end of
     * names are ignored.
     */
    public static final Unit reportEntries(List names, MeetingRepository meetingRepository, String sessionId, List values, TransactionWithoutReturn transaction) {
        int i = 0;
        for (Object obj : names) {
            int i2 = i + 1;
            // Guards against the index wrapping past Integer.MAX_VALUE.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Positions start at 1. For example, names [a, b] get positions 1 and 2, each with its
            // matching value.
            meetingRepository.conferenceDao.updateStage(i + 1L, (String) values.get(i), sessionId, (String) obj);
            i = i2;
        }
        // Runs after the loop so the listed names keep the positions just written. With an empty
        // list, only the reset runs.
        meetingRepository.conferenceDao.resetStagePositionExcept(sessionId, names);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ReportCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportCoroutine(this.repository, this.names, this.sessionId, this.values, continuation);
    }
}
