/*
 * Coroutine body that writes the ringing flag through the repository's conferenceDao inside one
 * SQLDelight transaction. invoke builds a fresh instance through create and runs invokeSuspend at
 * once. invokeSuspend copies the captured fields into locals and passes them to a lambda that
 * calls setRingingInTransaction. No step suspends, so one call finishes the write and returns
 * Unit.
 */
package app.meeting4;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Updates the ringing flags on member rows in one transaction, for the given conference except the listed users.
 */
public final class ForwardRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $ringing;
    public final List $excludedUserIds;
    public final String $conferenceId;
    public final MeetingRepository this$0;

    public ForwardRecordsCoroutine(MeetingRepository meetingRepository, boolean ringing, String conferenceId, List excludedUserIds, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$ringing = ringing;
        this.$conferenceId = conferenceId;
        this.$excludedUserIds = excludedUserIds;
    }

    /**
     * Kept static so the lambda captures only plain values; the flag, conference id and excluded
     * list reach setRingingExcept unchanged, and an exception thrown there propagates out, which
     * makes SQLDelight roll the transaction back.
     */
    public static final Unit setRingingInTransaction(MeetingRepository meetingRepository, boolean ringing, String conferenceId, List excludedUserIds, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setRingingExcept(ringing, conferenceId, excludedUserIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured flag, conference and list.
        return new ForwardRecordsCoroutine(this.this$0, this.$ringing, this.$conferenceId, this.$excludedUserIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; Unit is passed as the
        // starting result, so throwOnFailure sees a success.
        return ((ForwardRecordsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value wraps a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        boolean ringing = this.$ringing;
        String conferenceId = this.$conferenceId;
        List excludedUserIds = this.$excludedUserIds;
        // Passing false for noEnclosing lets this transaction nest inside one already open on the
        // same transacter instead of throwing.
        meetingsMemberQueries.transaction(false, transaction -> setRingingInTransaction(meetingRepository, ringing, conferenceId, excludedUserIds, transaction));
        return Unit.INSTANCE;
    }
}
