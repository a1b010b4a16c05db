package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Coroutine body that resets the camera's upstream and then replaces the restricted stream map (as
 * MeetingController.onVideoRestrictionChanged does).
 */
public final class ClearStateAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingController controller;

	public ClearStateAction(MeetingController controller, Continuation continuation) {
		super(2, continuation);

		this.controller = controller;
	}


	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new ClearStateAction(controller, continuation);
	}

    @Override
	public final Object invoke(Object arg1, Object arg2) {

		Continuation continuation = (Continuation) arg2;

		return new ClearStateAction(controller, continuation)
				.invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object arg0) {

		ResultKt.throwOnFailure(arg0);

		// Media is reset before the cache is replaced, so the reset still sees the old map.
		controller.mediaController.setVideoMuted(true);

		// A new map is assigned rather than clearing the old one, so holders of the old map keep
		// their entries.
		controller.state.setRestrictedStreams(new HashMap<>());

		return Unit.INSTANCE;
	}
}
