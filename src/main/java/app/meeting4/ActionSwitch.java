/*
 * Casts each value from the collected flow to MeetingsMediaData and switches on its media
 * operation. For OFFER it starts a VideoEnableCoroutine, built from the controller, that item and
 * the mode, as a new job in the dispatcher scope. emit then returns Unit without suspending.
 */
package app.meeting4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector that sends the video upstream's offers (OFFER media operations) and ignores all others.
 */
public final class ActionSwitch implements FlowCollector {

	public final MeetingController controller;
	public final CoroutineScope dispatcher;
	public final SubCategory mode;

	public ActionSwitch(CoroutineScope dispatcher, MeetingController controller, SubCategory mode) {
		this.dispatcher = dispatcher;
		this.controller = controller;
		this.mode = mode;
	}

    @Override
    public final Object emit(Object value, Continuation continuation) {

        // The cast throws ClassCastException if the flow emits anything else, and a null operation
        // makes the enum switch throw NullPointerException.
        MeetingsMediaData mediaData = (MeetingsMediaData) value;

		var operation = mediaData.getMediaOperation();
        switch (operation)
        {
            case OFFER:
                {
					// launch returns at once and the job runs on the IO dispatcher, so errors from
					// the video work surface in that scope, not in the collector.
					BuildersKt.launch(dispatcher, Dispatchers.getIO(), CoroutineStart.DEFAULT,
							(launchScope, launchContinuation) -> new VideoEnableCoroutine(controller, mediaData, mode).run(launchContinuation));
                } break;
            default: break;
        }

		return Unit.INSTANCE;
    }
}
