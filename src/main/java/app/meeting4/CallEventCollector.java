package app.meeting4;

import app.meeting3.FormatUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector that reacts to media operations by their ordinal position.
 */
public final class CallEventCollector implements FlowCollector {
    public final MeetingController callController;
    public final SubCategory eventHandler;
    public final boolean isScreenShare;
    public final CoroutineScope scope;

    public CallEventCollector(CoroutineScope coroutineScope, MeetingController meetingController, SubCategory joinMode, boolean z) {
        this.scope = coroutineScope;
        this.callController = meetingController;
        this.eventHandler = joinMode;
        this.isScreenShare = z;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MeetingsMediaData callEvent = (MeetingsMediaData) value;
        int ordinal = callEvent.mediaOperation.ordinal();
        if (ordinal != 0) {
            // Ordinal 4 marks screen share as started. On a reconnection the earpiece is left as
            // it is.
            if (ordinal == 4) {
                this.callController.state.screenShareStarted.setValue(Boolean.TRUE);
                if (!callEvent.reconnection) {
                    Object result = this.callController.state.earpieceController.disableEarpiece(FormatUtils.OnDisableEarpieceForScreenShare, continuation);
                    // Passes the suspension marker back up so the flow resumes emit when
                    // disableEarpiece finishes.
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
            }
        } else {
            BuildersKt.launch$default(this.scope, Dispatchers.getDefault(), null, new ShareModeSyncCoroutine(callEvent, this.eventHandler, this.callController, this.isScreenShare, null), 2, null);
        }
        // Every other ordinal is ignored.
        return Unit.INSTANCE;
    }
}
