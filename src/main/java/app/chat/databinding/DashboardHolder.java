/*
 * Builds the holder for a dashboard message card. It looks up containers, texts, icons and two
 * lists, gives each list a layout manager, and paints chosen texts, icons and borders in the
 * user's primary theme color. That color is the hex string from
 * ThemeColors.getPrimaryColorHex(user), parsed by Color.parseColor, which throws
 * IllegalArgumentException if the string is not a valid color. All styling happens once per
 * holder, so binding another message to it keeps these colors and sizes.
 */
package app.chat.databinding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import app.chat.sync.ChatUtils;
import chat.adapters.ColorBinder;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class DashboardHolder extends MessageViewHolder {
    public CardView card;
    public LinearLayout containerA;
    public LinearLayout containerB;
    public LinearLayout containerC;
    public LinearLayout containerD;
    public LinearLayout containerE;
    public LinearLayout containerF;
    public RecyclerView listA;
    public RecyclerView listB;
    public FontTextView textA;
    public FontTextView textB;
    public FontTextView textC;
    public FontTextView textD;
    public ImageView iconA;
    public FontTextView textE;
    public FontTextView textF;
    public FontTextView textG;
    public ImageView iconB;
    public ImageView iconC;
    public LinearLayout container;
    public LinearLayout containerG;

    public DashboardHolder(CliqUser user, View view) {
        super(user, view);

        card = view.findViewById(R.id.cardView2);
        containerA = view.findViewById(R.id.linearLayout27);
        containerB = view.findViewById(R.id.linearLayout29);
        containerC = view.findViewById(R.id.linearLayout30);
        containerD = view.findViewById(R.id.linearLayout32);
        containerE = view.findViewById(R.id.linearLayout34);
        containerF = view.findViewById(R.id.linearLayout36);

        textA = view.findViewById(R.id.textView61);
        textB = view.findViewById(R.id.textView62);
        // Sets textB to 15 sp in code, which overrides any size given in the layout. Because the
        // unit is sp, the size still scales with the system font-size setting.
        textB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textC = view.findViewById(R.id.textView93);
        textD = view.findViewById(R.id.textView98);
        container = view.findViewById(R.id.metricsSecondLayout);
        textE = view.findViewById(R.id.metricsSecond);
        textF = view.findViewById(R.id.metricsThird);
        textG = view.findViewById(R.id.metricsFirst);
        iconA = view.findViewById(R.id.metricsArrow);
        iconB = view.findViewById(R.id.metricsPlay);
        iconC = view.findViewById(R.id.metricsSecondPlay);
        containerG = view.findViewById(R.id.clockLinearLayout);

        listA = view.findViewById(R.id.timesheetList);
        listB = view.findViewById(R.id.metricsListView);
        // Timesheet rows stack top to bottom, while the metrics list below scrolls sideways. The
        // false argument keeps items in normal order rather than reversed.
        listA.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        listB.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // ColorBinder sets the text color of these four texts; textB, textC and textD keep their
        // layout colors.
        ColorBinder.applyTextColor(user,textE);
        ColorBinder.applyTextColor(user,textG);
        ColorBinder.applyTextColor(user,textF);
        ColorBinder.applyTextColor(user,textA);
        iconA.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));

        // The cast requires textE's background to be a GradientDrawable or null, and any other
        // drawable type throws ClassCastException. When a background is present, it gets a solid
        // outline (dash width and gap of 0) in the primary color, with the width returned by
        // ChatUtils.dpToPx(1). With no background, no outline is drawn.
        GradientDrawable bg = (GradientDrawable) textE.getBackground();
        if (bg != null) {
            bg.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getPrimaryColorHex(user)),0,0);
        }
        iconB.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));
        iconC.setImageTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(user))));

        // textF gets the same outline, under the same cast requirement.
        GradientDrawable bg1 = (GradientDrawable) textF.getBackground();
        if (bg1 != null) {
            bg1.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getPrimaryColorHex(user)),0,0);
        }
    }
}
