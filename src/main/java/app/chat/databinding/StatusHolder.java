/*
 * Resolves the child views of a status-style chat row once in the constructor and keeps them in
 * public fields for later binding. Apart from the lookups, the only work is choosing the avatar
 * placeholder: a tinted one under the dark theme, the regular one otherwise.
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

public class StatusHolder extends BaseChatHolder {
    public FontTextView titleText;
    public ImageView iconImage;
    public FontTextView subtitleText;
    public RelativeLayout contentLayout;
    public LinearLayout footerLayout;

    public RelativeLayout actionLayout;
    public ImageView avatarImage;
    /**
     * headerLayout is a RelativeLayout, so the view under header_layout must be one for the
     * findViewById cast to succeed.
     */
    public RelativeLayout headerLayout;
    public CardView cardView;
    /**
     * Typed as plain View and bound to accessory_view, so no particular view class is required.
     */
    public View dividerView;

    public StatusHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        titleText = view.findViewById(AppResources.AppIds.title_text);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        subtitleText = view.findViewById(AppResources.AppIds.subtitle_text);
        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // dividerView is found before the placeholder step. The order has no effect, since that
        // step only writes avatarImage, which is already assigned above.
        dividerView = view.findViewById(AppResources.AppIds.accessory_view);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser))
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        else
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);

        contentLayout = view.findViewById(AppResources.AppIds.content_layout);
        headerLayout = view.findViewById(AppResources.AppIds.header_layout);
        footerLayout = view.findViewById(AppResources.AppIds.footer_layout);
        cardView = view.findViewById(AppResources.AppIds.card_view);
    }
}
