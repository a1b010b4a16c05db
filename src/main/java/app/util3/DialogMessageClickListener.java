package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to AppUtils.cancelAlert.
 */
public final class DialogMessageClickListener implements DialogInterface.OnClickListener {
    public DialogMessageClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.cancelAlert(dialog, which);
    }

    public DialogMessageClickListener(int i) {}
}
