/*
 * cancel triggers the dialog's cancel listener, when one is set, and then dismisses the dialog;
 * the pressed button's index is not consulted.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that cancels the dialog.
 */
public final class QuietCancelClickListener implements DialogInterface.OnClickListener {
    public QuietCancelClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public QuietCancelClickListener(int i) {}
}
