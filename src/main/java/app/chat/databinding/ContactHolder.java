/*
 * Holds the child views of a contact-style chat row, found once by resource id in the constructor
 * and exposed as public fields for the code that binds data to the row. Only the avatar is touched
 * beyond lookup: it gets a placeholder image whose source depends on whether the user's dark theme
 * is active.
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

public class ContactHolder extends BaseChatHolder {
    public FontTextView titleText;
    public ImageView iconImage;
    public FontTextView subtitleText;
    public RelativeLayout contentLayout;
    public LinearLayout footerLayout;

    public RelativeLayout actionLayout;
    public ImageView avatarImage;
    /**
     * The view under badge_layout must be a RelativeLayout, or the cast in findViewById throws
     * ClassCastException.
     */
    public RelativeLayout badgeLayout;
    public CardView cardView;

    public ContactHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        titleText = view.findViewById(AppResources.AppIds.title_text);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        subtitleText = view.findViewById(AppResources.AppIds.subtitle_text);
        contentLayout = view.findViewById(AppResources.AppIds.content_layout);
        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        // The avatar is looked up just before the placeholder choice, which writes into
        // this.avatarImage and so needs it already assigned.
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser))
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        else
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);

        badgeLayout = view.findViewById(AppResources.AppIds.badge_layout);
        footerLayout = view.findViewById(AppResources.AppIds.footer_layout);
        cardView = view.findViewById(AppResources.AppIds.card_view);
    }
}
