/*
 * Turns each MeetingsMediaData into a side effect chosen by the ordinal of its mediaOperation,
 * writing MeetingController state directly. Ordinals 1 and 3 each hand a new coroutine object,
 * built from the controller and join mode, to vf0.k_2.f with the captured scope and the IO
 * dispatcher. Ordinals 4 and 5 set the muted flag. emit does all of this inline and returns Unit
 * without suspending.
 */
package app.meeting4;

import app.context.MeetingClient;
import app.streamlog.Logger2;
import java.util.HashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

// Collector for media operation updates; reacts depending on the operation.
public final class ReconnectStateHandler implements FlowCollector {
    public final CoroutineScope $scope;
    public final MeetingController $meetingController;
    public final SubCategory $joinMode;

    public ReconnectStateHandler(
        CoroutineScope scope,
        MeetingController meetingController,
        SubCategory joinMode
    ) {
        this.$scope = scope;
        this.$meetingController = meetingController;
        this.$joinMode = joinMode;
    }

    public final Unit handle(MeetingsMediaData mediaState) {
        // Branches on declaration position, not name, so reordering the constants of
        // mediaOperation's enum changes which branch runs. Ordinals 0, 2 and anything above 5 do
        // nothing.
        int ordinal = mediaState.mediaOperation.ordinal();
        if (ordinal != 1) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        // Ordinal 5 clears the muted flag and points pendingMap at a new empty
                        // map, so later reads of the field see no entries.
                        this.$meetingController.state.isMutedFlow
                            .setValue(Boolean.FALSE);
                        this.$meetingController.state.getClass();
                        HashMap map = new HashMap();
                        this.$meetingController.state.pendingMap = map;
                    }
                } else {
                    // Ordinal 4 only sets the muted flag to true.
                    this.$meetingController.state.isMutedFlow
                        .setValue(Boolean.TRUE);
                }
            } else {
                vf0.k_2.f(
                    this.$scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                    new VideoRequestCoroutine(
                        this.$meetingController,
                        this.$joinMode, null
                    ),
                    2,
                    null
                );
                MeetingClient.companion.getClass();
                // The log line is skipped when no logger is set; the handoff above has already
                // happened either way.
                Logger2 logger = MeetingClient.logger;
                if (logger != null) {
                    // The mode in the message is always VIDEO, and both flow values are read at
                    // log time, after the handoff.
                    MediaKind mediaKind = MediaKind.VIDEO;
                    Object isNetworkAvailable = this
                        .$meetingController
                        .eventTracker
                        .networkAvailableFlow
                        .getValue();
                    Object isMeetingEnded = this
                        .$meetingController
                        .state
                        .meetingEndedFlow
                        .getValue();
                    logger.log(
                        "DownStreamConnection",
                        "onReconnect mediaConnectionMode=" + mediaKind
                            + ", isNetworkAvailable=" + isNetworkAvailable
                            + ", isMeetingEnded="
                            + isMeetingEnded
                    );
                }
            }
        } else {
            // Ordinal 1 passes the whole mediaState into the coroutine object, unlike ordinal 3.
            vf0.k_2.f(
                this.$scope, kotlinx.coroutines.Dispatchers.getIO(), null,
                new VideoRoleUpdateCoroutine(
                    this.$meetingController,
                    mediaState,
                    this.$joinMode, null
                ),
                2,
                null
            );
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(
        Object value,
        Continuation completion
    ) {
        // Unchecked cast: a value of another type throws ClassCastException. The completion is
        // never used because nothing suspends.
        return handle((MeetingsMediaData) value);
    }
}
