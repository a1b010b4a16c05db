/*
 * Suspend lambda that calls streamDao.deletePinsExcludingUsers with a room id and a list inside
 * one database transaction. A start goes through invoke, then create, then invokeSuspend, which
 * opens the transaction on the repository's streamDao; the body runs deletePinsInTransaction.
 * Nothing suspends, so the lambda completes with Unit on its first run.
 */
package app.meeting4;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MessageSendSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repo;
    public final String roomId;
    public final List items;

    public MessageSendSuspendFunction(MeetingRepository meetingRepository, String roomId, List items, Continuation continuation) {
        super(2, continuation);
        this.repo = meetingRepository;
        this.roomId = roomId;
        this.items = items;
    }

    /**
     * Transaction body: it uses the same streamDao the transaction was opened on and does not use
     * the TransactionWithoutReturn scope.
     */
    public static final Unit deletePinsInTransaction(MeetingRepository meetingRepository, String roomId, List items, app.cash.sqldelight.TransactionWithoutReturn exclusiveScope) {
        GlobalPinMemberQueries streamDao = meetingRepository.streamDao;
        streamDao.deletePinsExcludingUsers(roomId, items);
        return Unit.INSTANCE;
    }

    /**
     * Each start gets a new instance carrying the same repository, room id and list, bound to the
     * new continuation.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MessageSendSuspendFunction(this.repo, this.roomId, this.items, continuation);
    }

    /**
     * The scope argument is only cast; invokeSuspend receives Unit as its starting value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessageSendSuspendFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows only if the lambda is resumed with a failed Result; the Unit passed by
        // invoke goes through.
        ResultKt.throwOnFailure($result);
        GlobalPinMemberQueries mediaDao = this.repo.streamDao;
        // The captured fields are copied into final locals so that the anonymous Function1 below
        // can use them.
        final MeetingRepository meetingRepository = this.repo;
        final String roomId = this.roomId;
        final List items = this.items;
        // With false as the first argument, SQLDelight's transaction joins a transaction already
        // open on the same driver instead of refusing to nest; a throw in the body rolls back.
        mediaDao.transaction(false, new Function1() {
            @Override
            public final Object invoke(Object obj) {
                return MessageSendSuspendFunction.deletePinsInTransaction(meetingRepository, roomId, items, (app.cash.sqldelight.TransactionWithoutReturn) obj);
            }
        });
        return Unit.INSTANCE;
    }
}
