/*
 * Stores the chat id, sender, display name and metadata given at construction and, on click,
 * forwards them to the adapter's handleCustomSender. When an attachment is pending, that call
 * moves to the confirm dialog's positive button, which clears the draft first; the negative button
 * only closes the dialog.
 */
package app.chat.adapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;

import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;

/**
 * Handles the custom sender click. Does nothing without a chat fragment or chat activity;
 * if an attachment is pending, asks for confirmation first, otherwise proceeds immediately.
 */
public class MessageAdapter2$MentionConfirmClickListener implements View.OnClickListener {
    public final MessageAdapter2 adapter;
    public final String chid;
    public final String sender;
    public final String dname;
    public final String finalMeta;

    public MessageAdapter2$MentionConfirmClickListener(MessageAdapter2 adapter, String chid, String sender, String dname, String finalMeta) {
        this.adapter   = adapter;
        this.chid      = chid;
        this.sender    = sender;
        this.dname     = dname;
        this.finalMeta = finalMeta;
    }

    @Override
    public void onClick(View v) {
        boolean isChatActivity = adapter.activity instanceof ChatViewActivity;
        if (!isChatActivity && adapter.chatFragment == null) {
            return;
        }
        boolean hasDraft;
        // The chat fragment is asked first, and the activity only when there is no fragment. A
        // fragment without a file therefore counts as no draft even inside ChatViewActivity.
        if (adapter.chatFragment != null) {
            hasDraft = adapter.chatFragment.hasFileUri();
        } else {
            hasDraft = isChatActivity && ((ChatViewActivity) adapter.activity).hasAttachmentUri();
        }
        if (hasDraft) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    adapter.activity, ThemeColors.getThemeNameRes(adapter.currentUser));
            builder.setTitle(adapter.activity.getResources().getString(R.string.discard_attachment_title));
            builder.setMessage(adapter.activity.getResources().getString(R.string.discard_attachment_message))
                    .setPositiveButton(adapter.activity.getResources().getString(R.string.discard_attachment_positive), new MessageAdapter2$MentionConfirmClickListener$ConfirmDialogListener(this))
                    .setNegativeButton(adapter.activity.getResources().getString(R.string.cancel), new MessageAdapter2$MentionConfirmClickListener$CancelDialogListener(this))
                    .create();
            AlertDialog dialog = builder.create();
            // The dialog's buttons are fetched only after show(), when AlertDialog has built them.
            dialog.show();

            // Both buttons end up in the primary colour: this call colours the negative button and
            // returns the positive one, which the next line colours.
            Button positiveBtn = DialogButtonUtils.applyThemeAndGetButton(
                    adapter.currentUser,
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE),
                    dialog,
                    AlertDialog.BUTTON_POSITIVE);

            ButtonColorUtils.applyTheme(adapter.currentUser, positiveBtn);
            ChatUtils.styleDialog(adapter.currentUser, dialog);
            // Returns here so the sender action waits for the dialog's positive button instead of
            // running now.
            return;
        }
        adapter.handleCustomSender(chid, sender, dname, finalMeta);
    }
}
