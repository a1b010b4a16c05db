/*
 * Dialog button listener that, for any button, clears the activity's reply state and then opens
 * the chat actions.
 */
package com.zoho.chat.chatview.ui;

import android.content.DialogInterface;

public class RefreshAfterDialogListener implements DialogInterface.OnClickListener {

    public final ChatViewActivity activity;

    public RefreshAfterDialogListener(final ChatViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearReplyState();
        activity.openChatActions();
    }
}
