/*
 * Callback taking a Boolean that closes the credential screen on the captured view model each time
 * it runs, then returns Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackA implements Function1 {
    public final MainViewModel viewModel;

    public BooleanCallbackA(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object arg) {
        Boolean isAuthenticated = (Boolean) arg;
        viewModel.closeCredentialScreen();
        return Unit.INSTANCE;
    }
}
