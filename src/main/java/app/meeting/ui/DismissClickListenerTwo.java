/*
 * Dismisses the clicked dialog for any button; dismiss skips the cancel listener that cancel would
 * trigger.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class DismissClickListenerTwo implements DialogInterface.OnClickListener {
    public DismissClickListenerTwo() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public DismissClickListenerTwo(int i) {}
}
