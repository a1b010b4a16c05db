/*
 * Extends ProgressListHolder's row with two more views, a strip layout and its text, found by id
 * after the parent constructor has run.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;

public class ThreadHeaderViewHolder extends ProgressListHolder {
    public RelativeLayout contentLayout2;
    public FontTextView subtitleText2;

    public ThreadHeaderViewHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        // contentLayout2 holds the view with the strip_layout id, not a content id.
        contentLayout2 = itemView.findViewById(AppResources.AppIds.strip_layout);
        subtitleText2 = itemView.findViewById(AppResources.AppIds.strip_text);
    }
}
