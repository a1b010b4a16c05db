/*
 * Logs one analytics event for a downstream connection as a coroutine body. It reads the
 * connection's sub-category and media connection mode and builds a model object for that mode. It
 * then passes these, with a fixed ChannelState.INTERMEDIATE and the captured mode value, to
 * ConferenceAnalytics.logEvent.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ModeSwitchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownStreamConnection session;
    public final TextValue mode;

    public ModeSwitchContinuation(DownStreamConnection session, TextValue mode,
                            Continuation continuation) {
        super(2, continuation);
        this.session = session;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ModeSwitchContinuation(session, mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        return new ModeSwitchContinuation(session, mode, continuation)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DownStreamConnection local = session;
        SubCategory sub = local.getSubCategory();
        // The channel state is fixed here and is not read from the connection.
        ChannelState state = ChannelState.INTERMEDIATE;
        // Picks the model that matches the connection mode.
        int ordinal = local.getMediaConnectionMode().ordinal();
        StringValue model;
        // Branches on the enum ordinal, so reordering the mode enum's constants changes the
        // mapping. Ordinal 0 gives AudioDownstreamType, 1 gives VideoDownstreamState and 2 gives
        // ScreenShareDownstream.
        if (ordinal == 0) {
            model = new AudioDownstreamType();
        } else if (ordinal == 1) {
            model = new VideoDownstreamState();
        } else if (ordinal == 2) {
            model = new ScreenShareDownstream();
        } else {
            // Any ordinal above 2 throws here, and no event is logged.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // The duration arguments keep their defaults.
        ConferenceAnalytics.INSTANCE.logEvent(sub, state, model, mode, false, null);
        return Unit.INSTANCE;
    }
}
