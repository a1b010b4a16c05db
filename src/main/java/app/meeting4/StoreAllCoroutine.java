/*
 * Coroutine body that writes member rows through the repository's requestDao inside one SQLDelight
 * transaction. invoke builds a fresh instance through create and runs invokeSuspend at once, which
 * passes the captured list and conference id to storeAllInTransaction. No step suspends, so one
 * call finishes every insert and returns Unit.
 */
package app.meeting4;

import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Inserts one member row per user id under the same conference id, all in one transaction.
 */
public final class StoreAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $conferenceId;
    public final List $userIds;
    public final MeetingRepository this$0;

    public StoreAllCoroutine(MeetingRepository meetingRepository, List userIds, String conferenceId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = meetingRepository;
        this.$userIds = userIds;
        this.$conferenceId = conferenceId;
    }

    /**
     * The clock is read once per row, so rows can carry different values; an empty list inserts
     * nothing, and an exception from any insert propagates and makes SQLDelight roll back every
     * row already written in this transaction.
     */
    public static final Unit storeAllInTransaction(List userIds, MeetingRepository meetingRepository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        Iterator it = userIds.iterator();
        while (it.hasNext()) {
            meetingRepository.requestDao.insertMember(conferenceId, (String) it.next(), meetingRepository.clock.invoke().longValue());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance with the same captured list and conference id.
        return new StoreAllCoroutine(this.this$0, this.$userIds, this.$conferenceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StoreAllCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value wraps a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository meetingRepository = this.this$0;
        SpotLightMemberQueries spotLightMemberQueries = meetingRepository.requestDao;
        List userIds = this.$userIds;
        String conferenceId = this.$conferenceId;
        // Passing false for noEnclosing lets this transaction nest inside one already open on the
        // same transacter instead of throwing.
        spotLightMemberQueries.transaction(false, transaction -> storeAllInTransaction(userIds, meetingRepository, conferenceId, transaction));
        return Unit.INSTANCE;
    }
}
