package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that forwards the dialog and button index to AppUtils.dismissAlert.
 */
public final class DialogSubmitClickListener implements DialogInterface.OnClickListener {
    public DialogSubmitClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppUtils.dismissAlert(dialog, which);
    }

    public DialogSubmitClickListener(int i) {}
}
