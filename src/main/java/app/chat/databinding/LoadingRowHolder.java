/*
 * Builds a loading row for a RecyclerView. It extends RecyclerView.ViewHolder directly rather than
 * MessageViewHolder, so the user is used only to pick the spinner color. The main container and
 * the footer start hidden, and binding code has to set them visible before anything shows.
 */
package app.chat.databinding;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.chat.ThemeColors;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class LoadingRowHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public FontTextView titleText;
    public FontTextView subtitleText;
    public LinearLayout footerContainer;
    public ProgressBar progressBar;

    public LoadingRowHolder(CliqUser user, View view) {
        super(view);

        container = view.findViewById(R.id.loadingContainer);
        titleText = view.findViewById(R.id.loadingTitle);
        container.setVisibility(View.GONE);
        subtitleText = view.findViewById(R.id.loadingSubtitle);
        footerContainer = view.findViewById(R.id.loadingFooter);
        progressBar = view.findViewById(R.id.progressBar);
        // MULTIPLY scales the spinner drawable's colors by the primary color, so white areas
        // become fully the primary color and dark areas stay dark.
        progressBar.getIndeterminateDrawable().setColorFilter(
                Color.parseColor(ThemeColors.getPrimaryColorHex(user)),
                PorterDuff.Mode.MULTIPLY
        );
        footerContainer.setVisibility(View.GONE);
    }
}
