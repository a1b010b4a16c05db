/*
 * Suspend lambda that logs one ICE gathering analytics event for an upstream connection. It maps
 * the connection's media mode to an upstream type and the captured gathering state to a state
 * value. It then passes both to ConferenceAnalytics together with the current sub-category and
 * ChannelState.INTERMEDIATE.
 */
package app.meeting4;

import app.media.webrtc.IceGatheringState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ModeApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpStreamConnection manager;
    public final IceGatheringState mode;

    public ModeApplier(UpStreamConnection upStreamConnection, IceGatheringState iceGatheringState, Continuation continuation) {
        super(2, continuation);
        this.manager = upStreamConnection;
        this.mode = iceGatheringState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ModeApplier(this.manager, this.mode, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new ModeApplier(this.manager, this.mode, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        SubCategory subCategory = this.manager.getCurrentSubCategory();
        ChannelState channelState = ChannelState.INTERMEDIATE;
        // The media mode's ordinal picks the type: 0 gives AudioUpstreamType, 1 gives
        // VideoUpstreamCategory and 2 gives ScreenShareUpstream. Any further constant throws
        // NoWhenBranchMatchedException.
        int i = this.manager.getMediaConnectionMode().ordinal();
        StringValue stringValue;
        if (i == 0) {
            stringValue = new AudioUpstreamType();
        } else if (i == 1) {
            stringValue = new VideoUpstreamCategory();
        } else if (i == 2) {
            stringValue = new ScreenShareUpstream();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        TextValue textValue;
        // The switch map turns the gathering state's ordinal into cases 1 to 3; a state with no
        // entry in the map falls to default and throws.
        switch (StateSwitchMap.$SwitchMap$y60$u_2[this.mode.ordinal()]) {
            case 1:
                textValue = new IceGatheringCompleteState();
                break;
            case 2:
                textValue = new IceGatheringStart();
                break;
            case 3:
                textValue = new IceGatheringNewState();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The sub-category is the one read when the job runs, not when it was created.
        ConferenceAnalytics.INSTANCE.logEvent(subCategory, channelState, stringValue, textValue, false, null);
        return Unit.INSTANCE;
    }
}
