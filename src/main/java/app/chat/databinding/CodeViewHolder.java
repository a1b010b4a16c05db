package app.chat.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.zoho.chat.R;

import app.account.CliqUser;

/**
 * A message row that shows a type-39 card (MessageAdapter2's card rows): the card the binder fills.
 */
public class CodeViewHolder extends MessageViewHolder {
    public CardView cardView;

    public CodeViewHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        cardView = itemView.findViewById(R.id.code_card);
    }
}
