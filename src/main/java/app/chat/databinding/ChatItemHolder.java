/*
 * Caches the card, icon, title and subtitle views of a single message item after the base holder
 * is built, and applies the user's text color to the title.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import chat.adapters.ColorBinder;

public class ChatItemHolder extends MessageViewHolder {

    public CardView itemCard;
    public ImageView itemIcon;
    public FontTextView itemTitle;
    public FontTextView itemSubtitle;

    public ChatItemHolder(CliqUser mUser, View itemView) {
        super(mUser,itemView);
        // Lookups return null for ids absent from the row layout, so callers should expect null
        // fields in that case.
        itemCard = itemView.findViewById(AppIds.item_card);
        itemIcon = itemView.findViewById(AppIds.item_icon);
        itemTitle = itemView.findViewById(AppIds.item_title);
        itemSubtitle = itemView.findViewById(AppIds.item_subtitle);
        ColorBinder.applyTextColor(mUser, itemTitle);
    }
}
