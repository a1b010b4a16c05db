/*
 * Boolean callback bound to a splash view model: every invocation opens the webinar join activity
 * through it and returns Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanSessionCallback implements Function1 {
    public final SplashViewModel2 viewModel;

    public BooleanSessionCallback(SplashViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        Boolean isJoined = (Boolean) arg;
        viewModel.openWebinarJoinActivity();
        return Unit.INSTANCE;
    }
}
