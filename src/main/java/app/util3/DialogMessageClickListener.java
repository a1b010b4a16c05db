/*
 * Going through cancel lets a cancel listener on the dialog react before it closes; which button
 * was clicked makes no difference.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that cancels the dialog.
 */
public final class DialogMessageClickListener implements DialogInterface.OnClickListener {
    public DialogMessageClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public DialogMessageClickListener(int i) {}
}
