/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package app.chat.ui;

import android.content.DialogInterface;

public class ChatFragment$DismissListener implements DialogInterface.OnClickListener {
    public final ChatFragment chatFragment;
    public ChatFragment$DismissListener(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
