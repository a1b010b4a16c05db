/*
 * Inserts one ring log row through MeetingsMemberRingLogQueries.insertRing as a coroutine body.
 * The five captured values pass unchanged from the constructor, through create or invoke, into the
 * locals in invokeSuspend. From there they go to applyUpdate, which runs inside a SQLDelight
 * transaction on the repository's sessionDao.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class MediaSessionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeetingRepository repository;
    public final String peerId;
    public final String sdp;
    public final boolean audioEnabled;
    public final long timestamp;

    public MediaSessionUpdate(MeetingRepository repository, String peerId, String sdp,
                        boolean audioEnabled, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.peerId = peerId;
        this.sdp = sdp;
        this.audioEnabled = audioEnabled;
        this.timestamp = timestamp;
    }

    /**
     * Transaction body: the argument order peerId, sdp, audioEnabled, timestamp must match
     * insertRing's parameters. It returns Unit.INSTANCE to fit the lambda's type.
     */
    public static final Unit applyUpdate(MeetingRepository repository, String peerId, String sdp,
                                     boolean audioEnabled, long timestamp, app.cash.sqldelight.TransactionWithoutReturn scope) {
        MeetingsMemberRingLogQueries sessionDao = repository.sessionDao;
        sessionDao.insertRing(peerId, sdp, audioEnabled, timestamp);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MediaSessionUpdate(repository, peerId, sdp, audioEnabled, timestamp, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a CoroutineScope and obj2 a Continuation, or these casts throw
        // ClassCastException.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new MediaSessionUpdate(repository, peerId, sdp, audioEnabled, timestamp, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows the exception if obj is a failed Result, so no row is inserted.
        kotlin.ResultKt.throwOnFailure(obj);
        MeetingRepository local = repository;
        String key = peerId;
        String encrypted = sdp;
        boolean audio = audioEnabled;
        long ts = timestamp;
        // Passing false for noEnclosing lets this join a transaction that is already open instead
        // of throwing. If insertRing throws, the transaction rolls back and the exception leaves
        // invokeSuspend.
        MeetingsMemberRingLogQueries sessionDao = local.sessionDao;
        // Runs the update inside a transaction.
        sessionDao.transaction(false,
                scope -> applyUpdate(local, key, encrypted, audio, ts, scope));
        // Returns Unit.INSTANCE after the transaction call, with no value from the insert.
        return Unit.INSTANCE;
    }
}
