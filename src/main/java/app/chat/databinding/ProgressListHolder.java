/*
 * Prepares a message card with a header, an action area, icons, a footer and a nested vertical
 * list. It looks up each widget and tints the action background from an app color resource. It
 * hides the spinner, the footer text and the hidden row until binding code shows them. It gives
 * the nested list its own layout manager and keeps that manager in a field so callers can reach
 * it.
 */
package app.chat.databinding;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ChatApplication;
import app.account.CliqUser;
import com.zoho.chat.R;
import com.zoho.chat.ui.CircularProgressView;
import com.zoho.chat.ui.FontTextView;

public class ProgressListHolder extends MessageViewHolder {
    public LinearLayout container;
    public CardView cardView4;
    public View divider3;
    public ImageView icon;
    public FontTextView titleText2;
    public RelativeLayout actionRow;
    public FontTextView subtitleText;
    public RelativeLayout actionBackground;
    public CircularProgressView spinner;
    public ImageView leftIcon;
    public LinearLayout bodyContainer;
    public ImageView rightIcon;
    public RelativeLayout footerRow;
    public FontTextView footerText;
    public RelativeLayout hiddenRow;
    public RecyclerView listView;
    public LinearLayoutManager layoutManager;

    public ProgressListHolder(CliqUser user, View view) {
        super(user, view);

        container = view.findViewById(R.id.container);
        // cardView4 holds the view with id cardView2.
        cardView4 = view.findViewById(R.id.cardView2);
        divider3 = view.findViewById(R.id.divider3);
        icon = view.findViewById(R.id.icon);
        titleText2 = view.findViewById(R.id.titleText2);
        actionRow = view.findViewById(R.id.actionRow);
        subtitleText = view.findViewById(R.id.subtitleText);
        actionBackground = view.findViewById(R.id.actionBackground);
        // SRC_IN replaces every visible pixel of the background with the tint while keeping its
        // shape and alpha. The background must exist, because getBackground() otherwise returns
        // null and this call throws. The color is read through the application context, not the
        // view's context.
        actionBackground.getBackground().setColorFilter(
                ChatApplication.getAppContext().getResources().getColor(R.color.actionBackgroundTint),
                PorterDuff.Mode.SRC_IN
        );
        spinner = view.findViewById(R.id.spinner);
        spinner.setVisibility(View.GONE);
        leftIcon = view.findViewById(R.id.leftIcon);
        bodyContainer = view.findViewById(R.id.bodyContainer);
        rightIcon = view.findViewById(R.id.rightIcon);
        footerRow = view.findViewById(R.id.footerRow);
        footerText = view.findViewById(R.id.footerText);
        footerText.setVisibility(View.GONE);
        hiddenRow = view.findViewById(R.id.hiddenRow);
        hiddenRow.setVisibility(View.GONE);
        listView = view.findViewById(R.id.listView);
        layoutManager = new LinearLayoutManager(view.getContext());
        listView.setLayoutManager(layoutManager);
        // Tells RecyclerView that its own size does not depend on the adapter's contents. Item
        // changes then do not trigger a full re-measure of the list.
        listView.setHasFixedSize(true);
    }
}
