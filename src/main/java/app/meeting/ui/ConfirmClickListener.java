/*
 * Dialog button listener that hands the dialog and the pressed button's identifier to
 * MainViewModel.onConfirmClick unchanged.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public ConfirmClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainViewModel.onConfirmClick(dialog, which);
    }

    public ConfirmClickListener(int i) {}
}
