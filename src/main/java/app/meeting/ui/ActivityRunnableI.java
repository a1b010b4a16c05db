/*
 * Function object holding a view model and a dialog; invoking it hands the dialog to the view
 * model's cancelLoaderSafely and yields Unit.
 */
package app.meeting.ui;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActivityRunnableI implements Function0 {
    public final MainViewModel viewModel;
    public final AlertDialog dialog;

    public ActivityRunnableI(MainViewModel viewModel, AlertDialog dialog) {
        this.viewModel = viewModel;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        viewModel.cancelLoaderSafely(dialog);
        return Unit.INSTANCE;
    }
}
