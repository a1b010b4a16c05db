/*
 * Looks up the widgets of a contact-style list row once, when the holder is built, and keeps them
 * in public fields for the code that binds data to the row. It extends UserRowHolder, so the name
 * text, divider, container and label bound there are set before any lookup here runs. This class
 * adds cards, icons, texts, containers and a progress bar on top of those. Nothing is themed or
 * hidden here, so each widget looks exactly as its layout defines it.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.account.CliqUser;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class ContactRowHolder extends UserRowHolder {
    public RelativeLayout rowLayout;
    public CardView card;
    public ImageView icon;
    public FontTextView text;
    public ImageView secondIcon;
    public FontTextView secondText;
    public LinearLayout secondContainer;
    public ImageView thirdIcon;
    public LinearLayout thirdContainer;
    public LinearLayout container2;
    public FontTextView thirdText;
    public ProgressBar progress;
    public FontTextView fourthText;
    public LinearLayout fourthContainer;
    public ImageView fourthIcon;
    public LinearLayout fifthContainer;
    public FontTextView fifthText;
    public ImageView fifthIcon;
    public FontTextView sixthText;
    public LinearLayout sixthContainer;
    public FontTextView tenthText;
    public FontTextView seventhText;
    public View divider4;
    public CardView firstCard;
    public CardView secondCard;
    public ImageView sixthIcon;
    public FontTextView eighthText;
    public FontTextView ninthText;
    public ImageView seventhIcon;
    public CliqUser user3 ;

    /**
     * The ordinal field names do not follow the id numbers: fifthText is text1, sixthText is text2
     * and sixthIcon is icon. Match a field to the layout by its id, not by its name. An id that is
     * absent from the inflated layout leaves its field null.
     */
    public ContactRowHolder(CliqUser user, View view) {
        super(user, view);

        card = view.findViewById(R.id.cardView2);
        // container2 holds the view with id container3 and is separate from the inherited
        // container field.
        container2 = view.findViewById(R.id.container3);
        icon = view.findViewById(R.id.imageView4);
        text = view.findViewById(R.id.textView25);
        secondIcon = view.findViewById(R.id.imageView5);
        secondText = view.findViewById(R.id.textView26);
        secondContainer = view.findViewById(R.id.container5);
        thirdIcon = view.findViewById(R.id.imageView8);
        thirdText = view.findViewById(R.id.textView27);
        thirdContainer = view.findViewById(R.id.container4);
        fourthText = view.findViewById(R.id.textView30);
        progress = view.findViewById(R.id.progressbar);
        fourthIcon = view.findViewById(R.id.imageView7);
        fourthContainer = view.findViewById(R.id.container10);
        fifthContainer = view.findViewById(R.id.container13);
        fifthText = view.findViewById(R.id.text1);
        fifthIcon = view.findViewById(R.id.imageView14);
        sixthText = view.findViewById(R.id.text2);
        seventhText = view.findViewById(R.id.textView17);
        divider4 = view.findViewById(R.id.divider4);
        firstCard = view.findViewById(R.id.cardView1);
        secondCard = view.findViewById(R.id.cardView4);
        sixthIcon = view.findViewById(R.id.icon);
        eighthText = view.findViewById(R.id.textView19);
        ninthText = view.findViewById(R.id.textView21);
        tenthText = view.findViewById(R.id.textView22);
        seventhIcon = view.findViewById(R.id.imageView17);
        sixthContainer = view.findViewById(R.id.linearlayout4);
        rowLayout = view.findViewById(R.id.relativeLayout5);
    }
}
