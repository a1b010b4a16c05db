/*
 * Suspend lambda that hands a captured IceCandidate2 to the room's captureState sink, if one is
 * set, and finishes without suspending.
 */
package app.meeting4;

import app.media.webrtc.IceCandidate2;
import app.media.webrtc.UpdateSink;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateJob extends SuspendLambda implements Function2 {
    public final RoomState room;
    public final IceCandidate2 update;

    public StateUpdateJob(RoomState room, IceCandidate2 update, Continuation continuation) {
        super(2, continuation);
        this.room = room;
        this.update = update;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateUpdateJob(this.room, this.update, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored; a fresh copy with the same room and update runs with Unit
        // as its prior result.
        return new StateUpdateJob(this.room, this.update, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // captureState is read once into a local, so the null check and the accept call see the
        // same sink even if the field changes in between.
        UpdateSink ss = this.room.captureState;
        if (ss != null) {
            ss.accept(this.update);
        }
        return Unit.INSTANCE;
    }
}
