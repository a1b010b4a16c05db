/*
 * Because dismiss is called instead of cancel, a cancel listener on the dialog is not notified;
 * the which argument is ignored, so every button closes the dialog.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that dismisses the dialog.
 */
public final class UserDataDismissClickListener implements DialogInterface.OnClickListener {
    public UserDataDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public UserDataDismissClickListener(int i) {}
}
