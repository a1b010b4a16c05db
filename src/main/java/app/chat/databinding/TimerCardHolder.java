/*
 * Collects the widgets of a stopwatch-style card: two constraint layouts, each holding icons and
 * texts, plus a button and an extra container. All lookups run after MessageViewHolder's
 * constructor. Nothing is styled or hidden here.
 */
package app.chat.databinding;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.CliqUser;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import java.util.Timer;

public class TimerCardHolder extends MessageViewHolder {
    public LinearLayout container;
    public CardView card;
    public ConstraintLayout layoutA;
    public ImageView iconA;
    public FontTextView textA;
    public ImageView iconB;
    public FontTextView textC;
    public FontTextView textB;
    public Button button;
    public ConstraintLayout layoutB;
    public ImageView iconC;
    public FontTextView textD;
    public FontTextView textE;
    public LinearLayout containerB;

    /**
     * The constructor does not create timer or handler, so both start null. Because they are
     * fields of the holder, whatever is stored in them stays with it when the row is bound to
     * another message.
     */
    public Timer timer;
    public Handler handler;
    public TimerCardHolder(CliqUser user, View view) {
        super(user, view);

        container = view.findViewById(R.id.stopwatchcontainer);
        card = view.findViewById(R.id.cardView2);
        layoutA = view.findViewById(R.id.layoutA);
        iconA = view.findViewById(R.id.play);
        iconB = view.findViewById(R.id.imageView);
        button = view.findViewById(R.id.button);
        // textA, textC and textE map to the ids timerval, starttime and starttime1, and textB maps
        // to the generic text id.
        textA = view.findViewById(R.id.timerval);
        textB = view.findViewById(R.id.text);
        textC = view.findViewById(R.id.starttime);
        layoutB = view.findViewById(R.id.layoutB);
        textD = view.findViewById(R.id.textView40);
        iconC = view.findViewById(R.id.imageView2);
        textE = view.findViewById(R.id.starttime1);
        containerB = view.findViewById(R.id.layout);
    }
}
