package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and pressed button to AppUtils.cancelDialog.
 */
public final class DialogHandleClickListener implements DialogInterface.OnClickListener {
    public DialogHandleClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.cancelDialog(dialog, which);
    }

    public DialogHandleClickListener(int i) {}
}
