/*
 * Dialog click listener that closes the dialog through dismiss whichever button was pressed, so
 * its cancel listener does not fire.
 */
package app.util3;

import android.content.DialogInterface;

public final class DialogConfirmClickListener implements DialogInterface.OnClickListener {
    public DialogConfirmClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogConfirmClickListener(int i) {}
}
