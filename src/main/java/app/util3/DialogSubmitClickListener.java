/*
 * Using dismiss rather than cancel keeps any cancel listener from running; with no state, one
 * instance can serve many dialogs.
 */
package app.util3;

import android.content.DialogInterface;

/**
 * Stateless dialog listener that dismisses the dialog.
 */
public final class DialogSubmitClickListener implements DialogInterface.OnClickListener {
    public DialogSubmitClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogSubmitClickListener(int i) {}
}
