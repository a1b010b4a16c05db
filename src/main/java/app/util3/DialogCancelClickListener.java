/*
 * Click listener that closes the dialog with dismiss for any button, so a cancel listener on the
 * dialog is not triggered.
 */
package app.util3;

import android.content.DialogInterface;

public final class DialogCancelClickListener implements DialogInterface.OnClickListener {
    public DialogCancelClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogCancelClickListener(int i) {}
}
