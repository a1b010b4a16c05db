/*
 * Writes one boolean for a peer and source pair through MeetingsMemberQueries.setVideoRestricted,
 * run as a coroutine body. invokeSuspend copies the captured values into locals and opens a
 * SQLDelight transaction on the repository's conferenceDao, with applyAudioState as its body.
 * create and invoke each build a fresh instance that holds the same four values and is bound to
 * the given continuation.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AudioStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final boolean muted;
    public final String peerId;
    public final String sourceId;

    public AudioStateUpdate(MeetingRepository repository, boolean muted, String peerId, String sourceId,
                      Continuation continuation) {
        // Arity 2 matches Function2, which takes a coroutine scope and a continuation.
        super(2, continuation);
        this.repository = repository;
        this.muted = muted;
        this.peerId = peerId;
        this.sourceId = sourceId;
    }

    /**
     * Transaction body: passes muted, peerId and sourceId to setVideoRestricted in that order, and
     * returns Unit.INSTANCE to fit the lambda's type.
     */
    public static final Unit applyAudioState(MeetingRepository repository, boolean muted,
                                        String peerId, String sourceId, app.cash.sqldelight.TransactionWithoutReturn scope) {
        MeetingsMemberQueries conferenceDao = repository.conferenceDao;
        conferenceDao.setVideoRestricted(muted, peerId, sourceId);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AudioStateUpdate(repository, muted, peerId, sourceId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new AudioStateUpdate(repository, muted, peerId, sourceId, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, so nothing is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository local = repository;
        boolean audioOff = muted;
        String key = peerId;
        String id = sourceId;
        MeetingsMemberQueries conferenceDao = local.conferenceDao;
        // Runs the update inside a transaction.
        conferenceDao.transaction(false,
                scope -> applyAudioState(local, audioOff, key, id, scope));
        // Returns Unit.INSTANCE; no value comes back from the update.
        return Unit.INSTANCE;
    }
}
