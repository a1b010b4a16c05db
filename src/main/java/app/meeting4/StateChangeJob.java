/*
 * Coroutine body that logs an analytics event when a data channel connection's ICE gathering state
 * changes. invokeSuspend reads the connection's SubCategory and turns the captured
 * IceGatheringState into a matching TextValue. It passes both to ConferenceAnalytics.logEvent with
 * ChannelState.INTERMEDIATE, a new UpstreamDataChannelLabel, false and null. invoke builds a fresh
 * job through create and runs it with Unit as its result, so each run logs one event or throws.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.media.webrtc.IceGatheringState;
import kotlin.NoWhenBranchMatchedException;

public final class StateChangeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DataChannelConnection connection;
    public final IceGatheringState gatheringState;

    public StateChangeJob(DataChannelConnection dataChannelConnection, IceGatheringState iceGatheringState, Continuation continuation) {
        super(2, continuation);
        this.connection = dataChannelConnection;
        this.gatheringState = iceGatheringState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StateChangeJob(this.connection, this.gatheringState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateChangeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TextValue textValue;
        ResultKt.throwOnFailure(obj);
        // The sub category is read when the job runs, not when the job was created.
        SubCategory state = this.connection.getSubCategory();
        ChannelState channelState = ChannelState.INTERMEDIATE;
        UpstreamDataChannelLabel channelLabel = new UpstreamDataChannelLabel();
        // Exactly one TextValue is chosen for each handled state, so textValue is set before
        // logEvent; a null gathering state throws NullPointerException here.
        switch (this.gatheringState) {
            case Complete:
                textValue = new IceGatheringCompleteState();
                break;
            case Gathering:
                textValue = new IceGatheringStart();
                break;
            case New:
                textValue = new IceGatheringNewState();
                break;
            default:
                // Any other state throws, so adding a new IceGatheringState constant without a case here fails
                // at run time.
                throw new NoWhenBranchMatchedException();
        }
        ConferenceAnalytics.INSTANCE.logEvent(state, channelState, channelLabel, textValue, false, null);
        return Unit.INSTANCE;
    }
}
