/*
 * Reacts to each media-data value from a flow according to the ordinal of its media operation.
 * Ordinal 0 launches shareModeSync on the default dispatcher in the given scope. Ordinal 4 sets
 * screen sharing on in the controller's state and, unless the value is a reconnection, sends an
 * event on the state's event channel. Any other ordinal does nothing. The join mode and
 * screen-share flag given at construction go to every shareModeSync call unchanged.
 */
package app.meeting4;

import app.meeting3.MeetingEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

public final class CallEventCollector implements FlowCollector {
    public final MeetingController callController;
    public final SubCategory eventHandler;
    public final boolean isScreenShare;
    public final CoroutineScope scope;

    public CallEventCollector(CoroutineScope coroutineScope, MeetingController meetingController, SubCategory joinMode, boolean isScreenShare) {
        this.scope = coroutineScope;
        this.callController = meetingController;
        this.eventHandler = joinMode;
        this.isScreenShare = isScreenShare;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        MeetingsMediaData callEvent = (MeetingsMediaData) value;
        // Branches on the enum position rather than its name, so reordering the media-operation
        // constants changes which case runs.
        int ordinal = callEvent.getMediaOperation().ordinal();
        if (ordinal != 0) {
            if (ordinal == 4) {
                this.callController.state.getScreenShare().setValue(Boolean.TRUE);
                if (!callEvent.getReconnection()) {
                    // The earpiece is turned off through the controller's event channel (MeetingStateObserver hands
                    // it on). Passes the suspension marker back up so the flow resumes emit when the send finishes.
                    Object result = this.callController.state.getEvents().send(MeetingEvent.OnDisableEarpieceForScreenShare.INSTANCE, continuation);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                    return Unit.INSTANCE;
                }
            }
        } else {
            // The work is launched rather than awaited, so emit returns at once and the next value
            // can arrive while the sync still runs.
            BuildersKt.launch(this.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT,
                    (launchScope, launchContinuation) -> ShareModeSyncCoroutineKt.shareModeSync(callEvent, this.eventHandler, this.callController, this.isScreenShare, launchContinuation));
        }
        return Unit.INSTANCE;
    }
}
