/*
 * Suspend lambda that acts only when its captured attempt is still the stream's current one. It
 * marks the first frame as received, stores a time mark, releases the sink, logs the event and
 * launches ScreenShareStartRoutine on the default dispatcher. Stale attempts and repeat runs do
 * nothing, so these steps happen at most once per attempt.
 */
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
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlin.time.TimeSource;
import kotlinx.coroutines.Dispatchers;

public final class FirstFrameLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Connection attempt number captured at creation and compared with the stream's current
     * attempt.
     */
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
        // Casts the first argument to CoroutineScope; create then ignores it and copies the
        // captured fields.
        return ((FirstFrameLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int expectedId = this.expectedId;
        DownStreamConnection downStreamConnection = this.stream;
        // Returns early if the attempt changed since launch or a frame was already recorded. For
        // example, expectedId 3 with getConnectionAttempt() 4 returns at once.
        if (expectedId != downStreamConnection.getConnectionAttempt() || downStreamConnection.getFirstFrameReceived()) {
            return Unit.INSTANCE;
        }
        // The flag is set before the later steps, so a second run for the same attempt stops at
        // the guard above.
        downStreamConnection.setFirstFrameReceived(true);
        // monotonic time mark of the first received frame
        TimeSource timeSource = TimeSource.Monotonic.INSTANCE;
        downStreamConnection.setFirstFrameInfo(timeSource.markNow());
        this.stream.releaseSink();
        Logger2 logger2 = MeetingClient.logger;
        // Logging is skipped when no client logger is set.
        if (logger2 != null) {
            logger2.log("DownStreamConnection", "Screen share first frame received streamId=" + this.streamId + ", mediaConnectionMode=" + this.stream.getMediaConnectionMode() + ", connectionCategory=" + this.stream.getSubCategory());
        }
        BuildersKt.launch(this.stream.getCoroutineScope(), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2) new ScreenShareStartRoutine());
        return Unit.INSTANCE;
    }
}
