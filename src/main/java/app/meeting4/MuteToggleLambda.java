/*
 * A coroutine body that acts on the MediaController's video connection according to a flag
 * captured at construction. create and invoke both make a new instance with the same flag and
 * controller; invoke runs it directly, ignoring the scope. The body never suspends and always
 * returns Unit.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * MuteToggleLambda - switches sending on the video connection on or off.
 */
public final class MuteToggleLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean muted;
    public final MediaController controller;

    public MuteToggleLambda(boolean flag, MediaController host, Continuation parent) {
        super(2, parent);
        this.muted = flag;
        this.controller = host;
    }

    @Override
    public final Continuation create(Object host, Continuation parent) {
        return new MuteToggleLambda(this.muted, this.controller, parent);
    }

    @Override
    public final Object invoke(Object host, Object parent) {
        CoroutineScope scope = (CoroutineScope) host;
        Continuation continuation = (Continuation) parent;
        return new MuteToggleLambda(this.muted, this.controller, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object input) {
        // A resume carrying a failure is rethrown before the connection is touched.
        ResultKt.throwOnFailure(input);
        // The flag picks the call: true calls unmuteMedia() and false calls
        // resetConnectionState(); the connection is fetched separately in each branch.
        if (this.muted) {
            UpStreamConnection connection = this.controller.getVideoConnection();
            // A null connection is skipped, so the body then finishes without doing anything.
            if (connection != null) {
                connection.unmuteMedia();
            }
        } else {
            UpStreamConnection connection = this.controller.getVideoConnection();
            if (connection != null) {
                connection.resetConnectionState();
            }
        }
        return Unit.INSTANCE;
    }

}
