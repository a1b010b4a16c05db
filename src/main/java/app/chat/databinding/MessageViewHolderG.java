package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;

import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

/**
 * A message row that shows a type-38 card, a preview card (MessageAdapter2's card rows, MessageRenderer.bindPreviewCard):
 * the card, its preview image, the message text, the first button's touch area with its spinner, and the edit button.
 */
public class MessageViewHolderG extends MessageViewHolder {
    public CardView cardView;
    public ImageView iconImage;
    public FontTextView messageText;
    public ProgressBar spinner;
    public View touchTarget;
    public View metaEditButton;

    public MessageViewHolderG(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        cardView = itemView.findViewById(R.id.card_type38_card);
        iconImage = itemView.findViewById(R.id.card_icon_image);
        messageText = itemView.findViewById(R.id.card_message_text);
        spinner = itemView.findViewById(R.id.card_spinner);
        touchTarget = itemView.findViewById(R.id.card_touch_target);
        metaEditButton = itemView.findViewById(R.id.card_meta_edit_button);
    }
}
