/*
 * Suspend lambda that calls streamDao.insertOrReplacePin for a session and peer with the current
 * clock time, in one streamDao transaction. invokeSuspend opens the transaction, and its block
 * calls sendStats, which reads the repository clock and writes the row. Nothing suspends, so the
 * write is done by the time invoke returns Unit.
 */
package app.meeting4;

import app.cash.sqldelight.Transacter;
import app.cash.sqldelight.TransactionWithoutReturn;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StatsSenderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MeetingRepository controller;
    public final String peerId;
    public final String sessionId;

    public StatsSenderCoroutine(MeetingRepository meetingRepository, String sessionId, String peerId, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingRepository;
        // The constructor takes the session id before the peer id.
        this.sessionId = sessionId;
        this.peerId = peerId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure given on resume, before any write.
        ResultKt.throwOnFailure(obj);
        final MeetingRepository meetingRepository = this.controller;
        GlobalPinMemberQueries statsQueries = meetingRepository.streamDao;
        final String sessionId = this.sessionId;
        final String peerId = this.peerId;
        // Passing false permits nesting in an enclosing transaction. An exception from the insert
        // rolls the transaction back and propagates out of invokeSuspend.
        statsQueries.transaction(false, new Function1() {
            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object obj2) {
                return StatsSenderCoroutine.sendStats(meetingRepository, sessionId, peerId, (TransactionWithoutReturn) obj2);
            }
        });
        return Unit.INSTANCE;
    }

    public static final Unit sendStats(MeetingRepository meetingRepository, String sessionId, String peerId, TransactionWithoutReturn transaction) {
        // The clock is read when the block runs inside the transaction, not when the coroutine is
        // built, so a delayed start stores the later time. The transaction handle is unused.
        meetingRepository.streamDao.insertOrReplacePin(sessionId, peerId, meetingRepository.clock.invoke().longValue());
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StatsSenderCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance over the same repository and ids.
        return new StatsSenderCoroutine(this.controller, this.sessionId, this.peerId, continuation);
    }
}
