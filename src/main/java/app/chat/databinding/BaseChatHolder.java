package app.chat.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zoho.chat.AppResources;

import app.account.CliqUser;

/**
 * The base of the chat's list rows: the user the row is drawn for, and the container, loading bar
 * and status icon that each row type fills from its own layout. A message button's row (made with
 * isButton) looks up its label, its icon and its spinner at once.
 */
public class BaseChatHolder extends MessageViewHolder {

    public CliqUser cliqUser;
    public ViewGroup containerLayout;
    public ProgressBar progressBar;
    public ImageView progressIcon;
    public TextView textView;
    public ImageView iconView;

    public BaseChatHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        this.cliqUser = cliqUser;
    }

    public BaseChatHolder(CliqUser cliqUser, View itemView, boolean isButton) {
        this(cliqUser, itemView);
        if (isButton) {
            textView = itemView.findViewById(AppResources.AppIds.textView);
            iconView = itemView.findViewById(AppResources.AppIds.icon_view);
            progressBar = itemView.findViewById(AppResources.AppIds.progress_bar);
        }
    }
}
