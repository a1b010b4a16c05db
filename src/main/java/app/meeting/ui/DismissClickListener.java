/*
 * Dialog button listener that dismisses the dialog without going through cancel, so no
 * OnCancelListener runs.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListener(int i) {}
}
