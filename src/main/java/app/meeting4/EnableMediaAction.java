/*
 * A suspend lambda whose body switches the controller's mediaController on through
 * setEnabled(true) and returns Unit without suspending. create and invoke each build a new
 * instance over the same controller. invoke runs that instance straight away, and its scope
 * argument is cast but never used.
 */
package app.meeting4;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class EnableMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {

	public final MeetingController controller;

	public EnableMediaAction(MeetingController controller, Continuation continuation) {
		super(2, continuation);

		this.controller = controller;
	}


	@Override
	public final Continuation create(Object value, Continuation continuation) {
		return new EnableMediaAction(controller, continuation);
	}

    @Override
    public final Object invoke(Object arg1, Object arg2) {
		CoroutineScope scope = (CoroutineScope) arg1;
		Continuation continuation = (Continuation) arg2;
		return new EnableMediaAction(controller, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object arg0) {


        // A failed resume value is rethrown here, so setEnabled is not reached in that case.
        ResultKt.throwOnFailure(arg0);

        controller.mediaController.setEnabled(true);

        return Unit.INSTANCE;
    }
}
