/*
 * Positive-button handler of the discard-attachment dialog. It clears the pending draft, through
 * the chat fragment if the adapter has one and otherwise through ChatViewActivity's reply state.
 * It then calls handleCustomSender with the values stored on the owning click listener.
 */
package app.chat.adapter;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.chat.chatview.ui.ChatViewActivity;

public class MessageAdapter2$MentionConfirmClickListener$ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final MessageAdapter2$MentionConfirmClickListener clickListener;

    public MessageAdapter2$MentionConfirmClickListener$ConfirmDialogListener(final MessageAdapter2$MentionConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        final MessageAdapter2 adapter = this.clickListener.adapter;
        // The fragment takes priority, in the same way the owning listener chose where to look for
        // the attachment.
        if (adapter.chatFragment != null) {
            adapter.chatFragment.clearDraft();
        } else {
            final AppCompatActivity mActivity = adapter.activity;
            if (mActivity instanceof ChatViewActivity) {
                ((ChatViewActivity) mActivity).clearReplyState();
            }
        }
        final MessageAdapter2$MentionConfirmClickListener listener = this.clickListener;
        listener.adapter.handleCustomSender(listener.chid, listener.sender, listener.dname, listener.finalMeta);
    }
}
