/*
 * Deletes conference member rows matching a peer id and a ShareSourceType through
 * conferenceDao.deleteByConfAndViewType, run as a coroutine body. invokeSuspend copies the
 * captured values into locals and runs applyMediaUpdate inside a SQLDelight transaction. create
 * and invoke each build a fresh instance with the same repository, peer id and type, bound to the
 * given continuation.
 */
package app.meeting4;

import kotlin.Unit;
import app.meeting3.ShareSourceType;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String peerId;
    public final ShareSourceType track;

    public MediaUpdateContinuation(MeetingRepository repository, String peerId, ShareSourceType track,
                             Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.peerId = peerId;
        this.track = track;
    }

    /**
     * Transaction body: passes peerId and track to deleteByConfAndViewType in that order, and
     * returns Unit.INSTANCE to fit the lambda's type.
     */
    public static final Unit applyMediaUpdate(MeetingRepository repository, String peerId,
                                          ShareSourceType track, app.cash.sqldelight.TransactionWithoutReturn scope) {
        MeetingsMemberQueries conferenceDao = repository.conferenceDao;
        conferenceDao.deleteByConfAndViewType(peerId, track);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaUpdateContinuation(repository, peerId, track, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new MediaUpdateContinuation(repository, peerId, track, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, so nothing is deleted.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository local = repository;
        String key = peerId;
        ShareSourceType type = track;
        // Passing false for noEnclosing lets the delete join a transaction that is already open,
        // and an exception rolls the transaction back.
        MeetingsMemberQueries conferenceDao = local.conferenceDao;
        // Runs the update inside a transaction.
        conferenceDao.transaction(false,
                scope -> applyMediaUpdate(local, key, type, scope));
        // Returns Unit.INSTANCE; no value comes back from the delete.
        return Unit.INSTANCE;
    }
}
