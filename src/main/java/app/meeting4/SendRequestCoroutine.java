/*
 * Coroutine body that looks up the connection's primary SessionNegotiator and calls startCapture
 * with the stored Dimensions. create and invoke each build a fresh instance with the same
 * connection and dimensions.
 */
package app.meeting4;

import app.media.webrtc.SessionNegotiator;
import app.net.Dimensions;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Restarts the screen share's capture with the given dimensions (MediaController.startAudioSession's step) on the
 * connection's primary track.
 */
public final class SendRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpStreamConnection connection;
    public final Dimensions dimensions;

    public SendRequestCoroutine(UpStreamConnection upStreamConnection, Dimensions dimensions, Continuation continuation) {
        super(2, continuation);
        this.connection = upStreamConnection;
        this.dimensions = dimensions;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendRequestCoroutine(this.connection, this.dimensions, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return new SendRequestCoroutine(this.connection, this.dimensions, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume before the connection is touched.
        ResultKt.throwOnFailure(obj);
        SessionNegotiator sessionNegotiator = this.connection.getPrimaryTransceiver();
        // Without a primary transceiver nothing is started, and the coroutine completes with null
        // instead of Unit, so a caller can tell the two outcomes apart.
        if (sessionNegotiator != null) {
            sessionNegotiator.startCapture(this.dimensions);
            return Unit.INSTANCE;
        }
        return null;
    }
}
