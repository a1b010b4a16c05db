/*
 * Closes a dialog from a view click: it keeps the AlertDialog passed at construction and dismisses
 * it on each click.
 */
package app.chat.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener that dismisses the given {@code AlertDialog}.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
