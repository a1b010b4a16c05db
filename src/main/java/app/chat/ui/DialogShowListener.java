/*
 * Show listener that passes the shown dialog to ParticipantSheet.expandBottomSheet, and both of
 * its constructors do nothing.
 */
package app.chat.ui;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public DialogShowListener() {
    }

    public DialogShowListener(int i) {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ParticipantSheet.expandBottomSheet(dialog);
    }
}
