/*
 * Sets up a message section that holds a nested list and a timer row with an icon and a label. The
 * timer icon and label are styled once from the user's theme: the icon gets a tint, and the label
 * gets a font and a text color.
 */
package app.chat.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import chat.adapters.ColorBinder;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class SectionHolder extends MessageViewHolder {
    public RecyclerView recycler;
    public LinearLayout container;
    public CardView card;
    public LinearLayout containerB;
    public ImageView icon;
    public FontTextView text;
    public RecyclerView.LayoutManager layoutManager;

    public SectionHolder(CliqUser user, View view) {
        super(user, view);

        recycler = view.findViewById(R.id.listView1);
        container = view.findViewById(R.id.linear3);
        card = view.findViewById(R.id.cardView2);
        containerB = view.findViewById(R.id.timerEventLayout);
        icon = view.findViewById(R.id.timerView);
        text = view.findViewById(R.id.tvView);
        // ImageView.setColorFilter with only a color uses SRC_ATOP, which paints the icon's opaque
        // pixels in the primary color.
        icon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        // The font is applied before the color, and both calls take the user.
        ChatUtils.applyFont(user, text, FontProvider.LABEL_FONT);
        ColorBinder.applyTextColor(user,text);
    }
}
