/*
 * Deferred call that writes false straight into the view model's isPendingJoin field, then returns
 * Unit.
 */
package app.meeting.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResetFlagRunnable implements Function0 {
    public final MainViewModel viewModel;

    public ResetFlagRunnable(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        viewModel.isPendingJoin = false;
        return Unit.INSTANCE;
    }
}
