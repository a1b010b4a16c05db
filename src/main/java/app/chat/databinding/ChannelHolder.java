/*
 * Collects the child views of a channel-style chat row once at construction and exposes them as
 * public fields for later binding. Besides its own fields, the constructor fills the inherited
 * containerLayout, progressBar and progressIcon, so code in the superclass can reach this row's
 * views. It also sets the avatar placeholder according to whether the dark theme is active for the
 * user.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;
import app.account.CliqUser;
import app.account.ChatApplication;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.attach.ImageTintHelper;
import chat.adapters.ColorBinder;

public class ChannelHolder extends BaseChatHolder {
    public FontTextView titleText;
    public ImageView iconImage;
    public FontTextView subtitleText;
    public RelativeLayout contentLayout;
    public LinearLayout footerLayout;
    public RelativeLayout actionLayout;
    public ImageView avatarImage;
    public FontTextView nameText;
    public CardView cardView;
    public CardView headerCard;
    public ChannelHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        titleText = view.findViewById(AppResources.AppIds.title_text);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        subtitleText = view.findViewById(AppResources.AppIds.subtitle_text);

        this.containerLayout = view.findViewById(AppResources.AppIds.container_layout);
        nameText = view.findViewById(AppResources.AppIds.name_text);
        // nameText is colored right after lookup through ColorBinder, keyed by cliqUser like the
        // placeholder choice below.
        ColorBinder.applyTextColor(cliqUser,nameText);

        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser))
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        else
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);

        contentLayout = view.findViewById(AppResources.AppIds.content_layout);
        // headerCard is typed CardView, so the view with id header_layout must be a CardView;
        // otherwise the generic findViewById cast throws ClassCastException.
        headerCard = view.findViewById(AppResources.AppIds.header_layout);
        // The loading bar and status image go into inherited fields rather than fields of this
        // class.
        this.progressBar = view.findViewById(AppResources.AppIds.loading_bar);
        this.progressIcon = view.findViewById(AppResources.AppIds.status_image);
        footerLayout = view.findViewById(AppResources.AppIds.footer_layout);
        cardView = view.findViewById(AppResources.AppIds.card_view);

    }
}
