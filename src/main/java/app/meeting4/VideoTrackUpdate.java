/*
 * Calls WaitingRequestMemberQueries.approveUser for a pair of ids as a coroutine body.
 * invokeSuspend copies the captured values into locals and runs applyVideoTrack inside a
 * SQLDelight transaction on the repository's participantDao. create and invoke each build a fresh
 * instance with the same values, bound to the given continuation.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VideoTrackUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String trackId;
    public final String sourceId;

    public VideoTrackUpdate(MeetingRepository repository, String trackId, String sourceId,
                      Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.trackId = trackId;
        this.sourceId = sourceId;
    }

    /**
     * Transaction body: passes trackId and sourceId to approveUser in that order, and returns
     * Unit.INSTANCE to fit the lambda's type.
     */
    public static final Unit applyVideoTrack(MeetingRepository repository, String trackId,
                                        String sourceId, app.cash.sqldelight.TransactionWithoutReturn scope) {
        WaitingRequestMemberQueries participantDao = repository.participantDao;
        participantDao.approveUser(trackId, sourceId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VideoTrackUpdate(repository, trackId, sourceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new VideoTrackUpdate(repository, trackId, sourceId, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, so approveUser is not called.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository local = repository;
        String id = trackId;
        String ownerId = sourceId;
        // Passing false for noEnclosing lets this join a transaction that is already open, and an
        // exception from approveUser rolls the transaction back.
        WaitingRequestMemberQueries participantDao = local.participantDao;
        // Runs the update inside a transaction.
        participantDao.transaction(false,
                scope -> applyVideoTrack(local, id, ownerId, scope));
        // Returns Unit.INSTANCE; no value comes back from approveUser.
        return Unit.INSTANCE;
    }
}
