/*
 * cancel first notifies any cancel listener set on the dialog and then dismisses it; the which
 * argument is never read.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that cancels the dialog.
 */
public final class DialogHandleClickListener implements DialogInterface.OnClickListener {
    public DialogHandleClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public DialogHandleClickListener(int i) {}
}
