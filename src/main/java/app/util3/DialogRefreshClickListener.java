/*
 * Closes the clicked dialog through dismiss whatever the button, so cancel listeners are not
 * notified; the listener holds no state.
 */
package app.util3;

import android.content.DialogInterface;

public final class DialogRefreshClickListener implements DialogInterface.OnClickListener {
    public DialogRefreshClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DialogRefreshClickListener(int i) {}
}
