/*
 * Deferred action bound to one view model and one dialog; each invoke asks the view model to
 * cancelLoaderSafely with that dialog, then returns Unit.
 */
package app.meeting.ui;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityRunnableB implements Function0 {
    public final MainViewModel viewModel;
    public final AlertDialog dialog;

    public ActivityRunnableB(MainViewModel viewModel, AlertDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        viewModel.cancelLoaderSafely(dialog);
        return Unit.INSTANCE;
    }
}
