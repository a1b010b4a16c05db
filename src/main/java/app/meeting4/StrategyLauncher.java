/*
 * Logs one analytics event that describes a connection's ICE gathering progress. The body reads
 * the connection's sub-category and maps its media mode to an audio, video or screen-share config
 * state. It maps the captured IceGatheringState to a complete, start or new text value. It then
 * passes both values to ConferenceAnalytics.logEvent. Nothing is awaited, so the body finishes in
 * one step.
 */
package app.meeting4;

import app.media.webrtc.IceGatheringState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class StrategyLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownStreamConnection connection;
    public final IceGatheringState gatheringState;

    public StrategyLauncher(DownStreamConnection downStreamConnection, IceGatheringState iceGatheringState, Continuation continuation) {
        super(2, continuation);
        this.connection = downStreamConnection;
        this.gatheringState = iceGatheringState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StrategyLauncher(connection, gatheringState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh instance that keeps the captured connection and state. The scope
        // is cast but not otherwise used.
        return ((StrategyLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        StringValue downstreamConfigState;
        TextValue iceGatheringTextValue;
        // A failed resume value is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        DownStreamConnection downStreamConnection = connection;
        SubCategory resolveSubCategory = downStreamConnection.getSubCategory();
        ChannelState downstreamStateValue = ChannelState.INTERMEDIATE;
        // Mode ordinals 0, 1 and 2 select the audio, video and screen config states; any other
        // ordinal throws NoWhenBranchMatchedException.
        int i = downStreamConnection.getMediaConnectionMode().ordinal();
        if (i == 0) {
            downstreamConfigState = new AudioDownstreamType();
        } else if (i == 1) {
            downstreamConfigState = new VideoDownstreamState();
        } else {
            if (i != 2) {
                throw new NoWhenBranchMatchedException();
            }
            downstreamConfigState = new ScreenShareDownstream();
        }
        // The switch-map value for the gathering state picks the text value: 1 gives complete, 2
        // gives start and 3 gives new. Any other value throws NoWhenBranchMatchedException, so a
        // new gathering state needs its own case here.
        switch (StateSwitchMap.$SwitchMap$y60$u_2[gatheringState.ordinal()]) {
            case 1:
                iceGatheringTextValue = new IceGatheringCompleteState();
                break;
            case 2:
                iceGatheringTextValue = new IceGatheringStart();
                break;
            case 3:
                iceGatheringTextValue = new IceGatheringNewState();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The state is always logged as INTERMEDIATE, the duration arguments at their defaults.
        ConferenceAnalytics.INSTANCE.logEvent(resolveSubCategory, downstreamStateValue, downstreamConfigState, iceGatheringTextValue, false, null);
        return Unit.INSTANCE;
    }
}
