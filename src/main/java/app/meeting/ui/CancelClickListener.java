/*
 * Dialog button listener that cancels the dialog; unlike dismiss, cancel runs any cancel listener
 * before dismissing.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListener(int i) {}
}
