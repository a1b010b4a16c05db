/*
 * Button listener that calls cancel on the clicked dialog, so its OnCancelListener fires,
 * whichever button was pressed.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class CancelClickListenerTwo implements DialogInterface.OnClickListener {
    public CancelClickListenerTwo() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListenerTwo(int i) {}
}
