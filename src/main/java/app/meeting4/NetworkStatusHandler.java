/*
 * Reacts to each online or offline value. Going offline replaces any running offline job with a
 * new OfflineCoroutine on the IO dispatcher. Going online cancels and clears that job and, while
 * muted, starts an OnlineCoroutine. Both branches log a NETWORK_STATUS event. The offline job
 * lives in controller.state, which the controller shares, and this handler cancels the old job
 * before replacing it.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class NetworkStatusHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled by create from the Boolean argument; a null argument fails when it is unboxed.
     */
    public boolean isOnline;
    public final MeetingController controller;
    public final CoroutineScope scope;

    public NetworkStatusHandler(MeetingController meetingController, CoroutineScope coroutineScope, Continuation continuation) {
        super(2, continuation);
        this.controller = meetingController;
        this.scope = coroutineScope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NetworkStatusHandler networkStatusHandler = new NetworkStatusHandler(this.controller, this.scope, continuation);
        networkStatusHandler.isOnline = (Boolean) obj;
        return networkStatusHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((NetworkStatusHandler) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Read before throwOnFailure but used only after it, so a failed resume throws before any
        // job changes.
        boolean online = this.isOnline;
        ResultKt.throwOnFailure(obj);
        if (!online) {
            Job offlineJob = this.controller.state.offlineJob;
            if (offlineJob != null) {
                // Cancelling first keeps repeated offline values from leaving two jobs running.
                // For example, false, false, true launches two jobs; the first is cancelled at the
                // second false and the second at true.
                Job.DefaultImpls.cancel$default(offlineJob, null, 1, null);
            }
            this.controller.state.offlineJob = BuildersKt.launch$default(this.scope, Dispatchers.getIO(), null, new OfflineCoroutine(this.controller, null), 2, null);
            ConferenceAnalytics.logEvent(SubCategory.NETWORK_STATUS, ChannelState.INTERMEDIATE, new NetworkStatusInfo("OFFLINE"), null, null, 56);
        } else {
            Job offlineJob = this.controller.state.offlineJob;
            if (offlineJob != null) {
                Job.DefaultImpls.cancel$default(offlineJob, null, 1, null);
            }
            this.controller.state.offlineJob = null;
            ConferenceAnalytics.logEvent(SubCategory.NETWORK_STATUS, ChannelState.INTERMEDIATE, new NetworkStatusInfo("ONLINE"), null, null, 56);
            // The OnlineCoroutine job is not stored, so a later offline value does not cancel it.
            if ((Boolean) this.controller.state.mutedFlow.getValue()) {
                BuildersKt.launch$default(this.scope, Dispatchers.getIO(), null, new OnlineCoroutine(this.controller, null), 2, null);
            }
        }
        return Unit.INSTANCE;
    }
}
