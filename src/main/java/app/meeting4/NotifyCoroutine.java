/*
 * Coroutine body that deletes a member row through the repository's conferenceDao inside one
 * SQLDelight transaction, matched by conference id, user id and ShareSourceType. invoke builds a
 * fresh instance through create and runs invokeSuspend at once, which passes the captured values
 * to deleteMemberInTransaction. No step suspends, so one call finishes the delete and returns
 * Unit.
 */
package app.meeting4;

import app.meeting3.ShareSourceType;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository this$0;
    public final String $conferenceId;
    public final String $userId;
    public final ShareSourceType $receiverType;

    public NotifyCoroutine(MeetingRepository meetingRepository, String conferenceId, String userId, ShareSourceType shareSourceType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$conferenceId = conferenceId;
        this.$userId = userId;
        this.$receiverType = shareSourceType;
    }

    /**
     * Kept static so the lambda captures only plain values; an exception from deleteMember
     * propagates and makes SQLDelight roll the transaction back.
     */
    public static final Unit deleteMemberInTransaction(MeetingRepository meetingRepository, String conferenceId, String userId, ShareSourceType shareSourceType, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.deleteMember(conferenceId, userId, shareSourceType);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured conference, user and share source
        // type.
        return new NotifyCoroutine(this.this$0, this.$conferenceId, this.$userId, this.$receiverType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value wraps a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        String conferenceId = this.$conferenceId;
        String userId = this.$userId;
        ShareSourceType shareSourceType = this.$receiverType;
        // Passing false for noEnclosing lets this transaction nest inside one already open on the
        // same transacter instead of throwing.
        meetingsMemberQueries.transaction(false, transaction -> deleteMemberInTransaction(meetingRepository, conferenceId, userId, shareSourceType, transaction));
        return Unit.INSTANCE;
    }
}
