/*
 * Dismisses the clicked dialog, whichever button was pressed; both constructors build the same
 * listener.
 */
package app.avatar;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener() {
    }

    public DismissDialogListener(int unused) {
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
