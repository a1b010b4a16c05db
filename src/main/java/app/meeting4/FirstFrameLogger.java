package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs once per connection attempt and records the first screen-share frame for the matching
 * attempt.
 */
public final class FirstFrameLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int expectedId;
    public final DownStreamConnection stream;
    public final String streamId;

    public FirstFrameLogger(int expectedId, DownStreamConnection stream, String streamId, Continuation continuation) {
        super(2, continuation);
        this.expectedId = expectedId;
        this.stream = stream;
        this.streamId = streamId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FirstFrameLogger(this.expectedId, this.stream, this.streamId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirstFrameLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int i = this.expectedId;
        DownStreamConnection downStreamConnection = this.stream;
        // Stop if a newer attempt replaced this one or a frame was already counted, so stale
        // callbacks and repeat frames are ignored.
        if (i != downStreamConnection.connectionAttempt || downStreamConnection.firstFrameReceived) {
            return Unit.INSTANCE;
        }
        // Set before any other work so a later callback for the same attempt exits at the guard
        // above.
        downStreamConnection.firstFrameReceived = true;
        // monotonic time mark of the first received frame
        long e = qf0.e0_2.b.e();
        downStreamConnection.firstFrameInfo = new qf0.h0_2.b_2.a_2(e);
        // Release the sink only after the first frame has been recorded.
        DownStreamConnection.releaseSink(this.stream);
        Logger2 logger2 = MeetingClient.logger;
        // Logging is skipped when no logger is installed.
        if (logger2 != null) {
            logger2.log("DownStreamConnection", "Screen share first frame received streamId=" + this.streamId + ", mediaConnectionMode=" + this.stream.mediaConnectionMode + ", connectionCategory=" + this.stream.currentSubCategory);
        }
        // Follow-up start work runs on the default dispatcher in the stream's own scope, so it
        // ends with that scope.
        BuildersKt.launch$default(this.stream.scope, Dispatchers.getDefault(), null, new ScreenShareStartRoutine(2, null), 2, null);
        return Unit.INSTANCE;
    }
}
