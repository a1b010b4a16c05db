/*
 * Captures a view model and an alert dialog at construction; every invoke calls cancelLoaderSafely
 * on the former with the latter and returns Unit.
 */
package app.meeting.ui;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityRunnableK implements Function0 {
    public final MainViewModel viewModel;
    public final AlertDialog dialog;

    public ActivityRunnableK(MainViewModel viewModel, AlertDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        viewModel.cancelLoaderSafely(dialog);
        return Unit.INSTANCE;
    }
}
