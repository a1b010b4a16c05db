/*
 * Cancels the dialog on any button click; cancel, unlike dismiss, also notifies the dialog's
 * cancel listener.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class CancelClickListenerThree implements DialogInterface.OnClickListener {
    public CancelClickListenerThree() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListenerThree(int i) {}
}
