/*
 * Because dismiss is used, an OnCancelListener on the dialog is skipped and only dismiss listeners
 * run; the button index plays no part.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that dismisses the dialog.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogDismissClickListener(int i) {}
}
