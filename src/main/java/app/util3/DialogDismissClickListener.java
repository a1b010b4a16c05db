package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to AppUtils.dismissDialog.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.dismissDialog(dialog, which);
    }

    public DialogDismissClickListener(int i) {}
}
