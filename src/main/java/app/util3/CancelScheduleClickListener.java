/*
 * Calling cancel rather than dismiss means the dialog's cancel listener, if one is set, also runs
 * before the dialog closes; the button index is ignored.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that cancels the dialog.
 */
public final class CancelScheduleClickListener implements DialogInterface.OnClickListener {
    public CancelScheduleClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelScheduleClickListener(int i) {}
}
