package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

/**
 * A message row that shows a type-39 card, a list card (MessageAdapter2's card rows, MessageRenderer.bindListCard): the
 * card, its thumbnail, the message text, the list's rows, the action button with its spinner, and the edit button.
 */
public class CodeViewHolder extends MessageViewHolder {
    public CardView cardView;
    public View thumbnailLayout;
    public ImageView iconImage;
    public FontTextView messageText;
    public RecyclerView nestedRecycler;
    public View actionButton;
    public ProgressBar spinner;
    public View metaEditButton;

    public CodeViewHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        cardView = itemView.findViewById(R.id.code_card);
        thumbnailLayout = itemView.findViewById(R.id.card_thumbnail_layout);
        iconImage = itemView.findViewById(R.id.card_icon_image);
        messageText = itemView.findViewById(R.id.card_message_text);
        nestedRecycler = itemView.findViewById(R.id.card_nested_recycler);
        actionButton = itemView.findViewById(R.id.card_action_button);
        spinner = itemView.findViewById(R.id.card_spinner);
        metaEditButton = itemView.findViewById(R.id.card_meta_edit_button);
    }
}
