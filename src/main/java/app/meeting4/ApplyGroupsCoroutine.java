/*
 * Coroutine body that writes the audio restriction through the repository's conferenceDao inside
 * one SQLDelight transaction. invoke builds a fresh instance through create and runs invokeSuspend
 * at once. invokeSuspend copies the captured fields into locals and passes them to a lambda that
 * calls restrictAudioInTransaction. No step suspends, so one call finishes the write and returns
 * Unit.
 */
package app.meeting4;

import kotlin.Unit;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Sets audio restriction on member rows in one transaction for the given conference, except the given users.
 */
public final class ApplyGroupsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $unMuteRestricted;
    public final List $excludedIds;
    public final String $conferenceId;
    public final MeetingRepository this$0;

    public ApplyGroupsCoroutine(MeetingRepository meetingRepository, boolean unMuteRestricted, String conferenceId, List excludedIds, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$unMuteRestricted = unMuteRestricted;
        this.$conferenceId = conferenceId;
        this.$excludedIds = excludedIds;
    }

    /**
     * Kept static so the transaction lambda captures only plain values; the flag, conference id
     * and excluded list reach setAudioRestrictedExcept unchanged, and an exception thrown there
     * propagates out of the transaction, which makes SQLDelight roll it back.
     */
    public static final Unit restrictAudioInTransaction(MeetingRepository meetingRepository, boolean unMuteRestricted, String conferenceId, List excludedIds, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.conferenceDao.setAudioRestrictedExcept(unMuteRestricted, conferenceId, excludedIds);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured flag, conference id and user list.
        return new ApplyGroupsCoroutine(this.this$0, this.$unMuteRestricted, this.$conferenceId, this.$excludedIds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; Unit is passed as the
        // starting result, so throwOnFailure sees a success.
        return ((ApplyGroupsCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value wraps a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        MeetingsMemberQueries meetingsMemberQueries = meetingRepository.conferenceDao;
        boolean unMuteRestricted = this.$unMuteRestricted;
        String conferenceId = this.$conferenceId;
        List excludedIds = this.$excludedIds;
        // Passing false for noEnclosing lets this transaction nest inside one already open on the
        // same transacter instead of throwing.
        meetingsMemberQueries.transaction(false, transaction -> restrictAudioInTransaction(meetingRepository, unMuteRestricted, conferenceId, excludedIds, transaction));
        return Unit.INSTANCE;
    }
}
