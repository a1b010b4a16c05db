/*
 * Reads one member row for peerId and sourceId through conferenceDao.queryMemberRow and returns
 * that row as the coroutine's result. create and invoke each build a new instance that holds the
 * same repository and keys and is bound to the given continuation.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CallRejoinUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String peerId;
    public final String sourceId;

    public CallRejoinUpdate(MeetingRepository repository, String peerId, String sourceId,
                      Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.peerId = peerId;
        this.sourceId = sourceId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallRejoinUpdate(repository, peerId, sourceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new CallRejoinUpdate(repository, peerId, sourceId, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, before any query runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // The query below ends in SQLDelight's executeAsOne, which throws when no row or more than
        // one row matches, so the key pair must match exactly one member.
        String id = peerId;
        String ownerId = sourceId;
        // Unlike the sibling update classes, this runs no transaction and returns the query result
        // in place of Unit.INSTANCE.
        return repository.conferenceDao.queryMemberRow(id, ownerId).executeAsOne();
    }
}
