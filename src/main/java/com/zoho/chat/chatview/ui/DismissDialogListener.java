/*
 * Dialog button listener that dismisses the clicked dialog, whichever button was pressed.
 */
package com.zoho.chat.chatview.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final ChatViewActivity activity;

    public DismissDialogListener(final ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
