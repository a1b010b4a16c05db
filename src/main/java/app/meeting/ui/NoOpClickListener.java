/*
 * Dialog button listener whose onClick calls nothing on the dialog and changes no state.
 */
package app.meeting.ui;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener() {}

    @Override
    public final void onClick(DialogInterface dialog, int which) {}

    public NoOpClickListener(int i) {}
}
