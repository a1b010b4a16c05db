/*
 * Zero-argument function bound to a view model; each invoke calls closeCredentialScreen on it and
 * returns Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SessionEndRunnable implements Function0 {
    public final MainViewModel viewModel;

    public SessionEndRunnable(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.closeCredentialScreen();
        return Unit.INSTANCE;
    }
}
