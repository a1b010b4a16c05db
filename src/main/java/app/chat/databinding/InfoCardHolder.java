/*
 * Binds an information card message: a header card, a color card, label and value texts, and three
 * titled text pairs inside an info container. The only styling is a theme-dependent background on
 * the color card.
 */
package app.chat.databinding;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.TitleTextView;

public class InfoCardHolder extends MessageViewHolder {
    public CardView cardHeader;
    public FontTextView labelText;
    public FontTextView valueText;
    public CardView colorCard;
    public TitleTextView titleOne;
    public LinearLayout infoContainer;
    public FontTextView subText;
    public TitleTextView titleTwo;
    public FontTextView descText;
    public TitleTextView titleThree;

    public InfoCardHolder(CliqUser user, View view) {
        super(user, view);

        cardHeader = view.findViewById(R.id.cardView2);
        colorCard = view.findViewById(R.id.cardView3);
        labelText = view.findViewById(R.id.textView3);
        valueText = view.findViewById(R.id.textView8);
        // colorCard has to be looked up before this check runs. In light theme the card takes the
        // primary color. In dark theme the setter is skipped entirely, so the card keeps the
        // background color from its layout.
        if (!ThemeColors.isDarkThemeActive(user)) {
            colorCard.setCardBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(user)));
        }

        titleOne = view.findViewById(R.id.tv1);
        infoContainer = view.findViewById(R.id.infocontainer);
        subText = view.findViewById(R.id.textView12);
        titleTwo = view.findViewById(R.id.label1);
        descText = view.findViewById(R.id.textView11);
        titleThree = view.findViewById(R.id.label2);
    }
}
