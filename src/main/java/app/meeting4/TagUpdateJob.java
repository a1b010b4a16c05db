/*
 * Coroutine body that records a pin row for each stream id of one conference inside a streamDao
 * transaction. invoke builds a fresh job through create and runs it with Unit as its result.
 * invokeSuspend rethrows a failed result, runs the transaction without suspending and returns
 * Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TagUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final List streamIds;
    public final String conferenceId;

    public TagUpdateJob(MeetingRepository meetingRepository, List streamIds, String conferenceId, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.streamIds = streamIds;
        this.conferenceId = conferenceId;
    }

    /**
     * Writes one insertOrReplacePin per list element in iteration order and reads the clock for
     * each, so rows can get different timestamps. An empty list writes nothing, and a non-String
     * element throws ClassCastException.
     */
    public static final Unit pinAllInTransaction(List streamIds, MeetingRepository meetingRepository, String conferenceId, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        Iterator iterator = streamIds.iterator();
        while (iterator.hasNext()) {
            meetingRepository.streamDao.insertOrReplacePin(conferenceId, (String) iterator.next(), meetingRepository.clock.invoke().longValue());
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Argument order here is repository, ids, conference id, unlike the order the static
        // helper takes.
        return new TagUpdateJob(this.repository, this.streamIds, this.conferenceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagUpdateJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repository.streamDao.transaction(false, transaction -> pinAllInTransaction(this.streamIds, this.repository, this.conferenceId, transaction));
        return Unit.INSTANCE;
    }
}
