/*
 * Coroutine body that calls mediaDao.insertMember inside a mediaDao transaction, passing a
 * conference id, a string value and the current clock time. invoke builds a fresh job through
 * create and runs it with Unit as its result. invokeSuspend rethrows a failed result, runs the
 * transaction without suspending and returns Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ValueWriteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String conferenceId;
    public final String value;

    public ValueWriteJob(MeetingRepository meetingRepository, String conferenceId, String value, Continuation continuation) {
        super(2, continuation);
        this.repository = meetingRepository;
        this.conferenceId = conferenceId;
        this.value = value;
    }

    /**
     * The clock is read inside the transaction body, so the stored time is when the write runs,
     * not when the job was created; the transaction handle is unused.
     */
    public static final Unit insertMemberInTransaction(MeetingRepository meetingRepository, String conferenceId, String value, app.cash.sqldelight.TransactionWithoutReturn transaction) {
        meetingRepository.mediaDao.insertMember(conferenceId, value, meetingRepository.clock.invoke().longValue());
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ValueWriteJob(this.repository, this.conferenceId, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueWriteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.repository.mediaDao.transaction(false, transaction -> insertMemberInTransaction(this.repository, this.conferenceId, this.value, transaction));
        return Unit.INSTANCE;
    }
}
