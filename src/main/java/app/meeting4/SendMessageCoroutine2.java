/*
 * Suspend lambda that runs the conferenceDao query muteAudioExcept for one conference and a list
 * of user ids to leave out, as a single transaction. invokeSuspend opens the transaction, and its
 * block calls muteAudioInTransaction, which forwards the id and the list. Nothing suspends, so the
 * work is done by the time invoke returns Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SendMessageCoroutine2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository repository;
    public final String conferenceId;
    public final List excludedUserIds;

    public SendMessageCoroutine2(MeetingRepository meetingRepository, String conferenceId, List excludedUserIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.excludedUserIds = excludedUserIds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is rethrown before the transaction opens.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        final String conferenceId = this.conferenceId;
        final List excludedUserIds = this.excludedUserIds;
        // Passing false lets the transaction nest inside an enclosing one. If the query throws,
        // the transaction rolls back and the exception leaves invokeSuspend.
        meetingsMemberQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return SendMessageCoroutine2.muteAudioInTransaction(meetingRepository, conferenceId, excludedUserIds, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * The transaction handle is not used; the method only forwards the conference id and the
     * exclusion list, in that order.
     */
    public static final Unit muteAudioInTransaction(MeetingRepository meetingRepository, String conferenceId, List excludedUserIds, TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.muteAudioExcept(conferenceId, excludedUserIds);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendMessageCoroutine2) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance with the same repository, id and list. The list reference
        // is shared, not copied, so changing it before the run changes which users are left out.
        return new SendMessageCoroutine2(this.repository, this.conferenceId, this.excludedUserIds, continuation);
    }
}
