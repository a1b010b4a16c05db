/*
 * Hands conferenceDao's transaction a ListActionCallback built from the repository, the flag true,
 * the conference id and the exclusion list, so that callback runs as the transaction's body.
 * setVideoRestrictedInTransaction takes the same values, with the flag as a parameter, forwards
 * them to setVideoRestrictedExcept and ignores its transaction handle. Nothing suspends, so invoke
 * has completed the work before returning Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda that runs setVideoRestrictedExcept for a conference inside one conferenceDao
 * transaction.
 */
public final class SendSignalingCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List excludedUserIds;
    public final MeetingRepository repository;
    public final String conferenceId;

    public SendSignalingCoroutine(MeetingRepository meetingRepository, String conferenceId, List excludedUserIds, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.excludedUserIds = excludedUserIds;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure given on resume before the database is touched.
        ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.repository;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        String conferenceId = this.conferenceId;
        List excludedUserIds = this.excludedUserIds;
        // Passing false allows nesting in an enclosing transaction. An exception from the body
        // rolls the transaction back and propagates.
        meetingsMemberQueries.transaction(false, new ListActionCallback(meetingRepository, true, conferenceId, excludedUserIds));
        return Unit.INSTANCE;
    }

    public static final Unit setVideoRestrictedInTransaction(MeetingRepository meetingRepository, boolean videoRestricted, String conferenceId, List excludedUserIds, TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setVideoRestrictedExcept(videoRestricted, conferenceId, excludedUserIds);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SendSignalingCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance over the same repository, id and list reference.
        return new SendSignalingCoroutine(this.repository, this.conferenceId, this.excludedUserIds, continuation);
    }
}
