/*
 * Negative-button handler of the discard-attachment dialog. It only closes the dialog, leaving the
 * draft and the pending sender action untouched, and never uses its stored click listener.
 */
package app.chat.adapter;

import android.content.DialogInterface;

public class MessageAdapter2$MentionConfirmClickListener$CancelDialogListener implements DialogInterface.OnClickListener {
    public final MessageAdapter2$MentionConfirmClickListener clickListener;

    public MessageAdapter2$MentionConfirmClickListener$CancelDialogListener(final MessageAdapter2$MentionConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
