package app.chat.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

/**
 * A message row with a file attachment (MessageAdapter2's ATTOTHER rows): the file's card and its
 * download/open button; the icon, name and size are the row's fileIcon/fileNameText/fileSizeText.
 */
public class AttachmentMessageHolder extends MessageViewHolder {
    public CardView cardView;
    public FontTextView actionButton;

    public AttachmentMessageHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        cardView = itemView.findViewById(R.id.attachment_card);
        actionButton = itemView.findViewById(R.id.attachment_action_button);
    }
}
