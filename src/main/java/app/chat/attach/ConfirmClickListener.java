package app.chat.attach;

import android.content.DialogInterface;

import com.zoho.chat.chatview.ui.ChatViewActivity;

/** Confirms the dialog: clears the reply state and opens the unfurled link. */
public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final UnfurlClickListener owner;

    public ConfirmClickListener(UnfurlClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The cast relies on UnfurlClickListener showing this dialog only from a ChatViewActivity.
        ChatViewActivity chatViewActivity = (ChatViewActivity) owner.activity;
        chatViewActivity.clearReplyState();
        LinkUnfurlRenderer.openLinkVideoPreview(owner.cliqUser, owner.unfurledUrl);
    }
}
