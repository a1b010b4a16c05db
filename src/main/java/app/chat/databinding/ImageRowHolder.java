/*
 * Holds the widgets of a message row that shows an icon, a label and a value text inside a card.
 * They are looked up once, after MessageViewHolder's constructor has taken the user and view. No
 * styling or visibility change is applied here.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.account.CliqUser;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class ImageRowHolder extends MessageViewHolder {
    public LinearLayout container;
    public RelativeLayout row;
    public CardView card;
    public RelativeLayout panel;
    public ImageView icon;
    public FontTextView label;
    public FontTextView value;

    public ImageRowHolder(CliqUser user, View view) {
        super(user, view);

        container = view.findViewById(R.id.linearLayout18);
        row = view.findViewById(R.id.relativeLayout8);
        card = view.findViewById(R.id.cardView2);
        panel = view.findViewById(R.id.relativeLayout9);
        icon = view.findViewById(R.id.imageView6);
        label = view.findViewById(R.id.textView46);
        // value is the view with id textImageView.
        value = view.findViewById(R.id.textImageView);
    }
}
