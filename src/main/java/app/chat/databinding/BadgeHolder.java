/*
 * Binds the views of one badge-style chat row once, when the holder is built, so binding code can
 * reach them through public fields without searching the view tree again. The constructor looks up
 * each child by resource id and gives the avatar a placeholder that depends on the theme. It then
 * styles the badge icon and text for the current user's theme and font.
 */
package app.chat.databinding;

import android.graphics.Color;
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
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import chat.adapters.ColorBinder;

public class BadgeHolder extends MessageViewHolder {
    public FontTextView titleText3;
    public ImageView iconImage;
    public RelativeLayout actionLayout2;
    public ImageView avatarImage;
    public RelativeLayout contentLayout3;
    public LinearLayout footerLayout2;
    public RelativeLayout headerLayout2;
    public CardView cardView5;
    public LinearLayout badgeLayout;
    public FontTextView badgeText;
    public ImageView badgeIcon;

    public BadgeHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        titleText3 = view.findViewById(AppResources.AppIds.subtitle_text);
        actionLayout2 = view.findViewById(AppResources.AppIds.action_layout);
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser))
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        else
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);

        contentLayout3 = view.findViewById(AppResources.AppIds.content_layout);
        headerLayout2 = view.findViewById(AppResources.AppIds.header_layout);
        footerLayout2 = view.findViewById(AppResources.AppIds.footer_layout);
        cardView5 = view.findViewById(AppResources.AppIds.card_view);
        // The three badge views are looked up before they are styled below. findViewById returns
        // null for an id absent from the inflated layout, and setColorFilter on a null badgeIcon
        // would throw.
        badgeLayout = view.findViewById(AppResources.AppIds.badge_container);
        badgeIcon = view.findViewById(AppResources.AppIds.badge_icon);
        badgeText = view.findViewById(AppResources.AppIds.badge_text);
        // Tints the badge icon with the user's primary color. Color.parseColor accepts forms such
        // as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else, so a bad
        // hex makes construction fail.
        badgeIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        // The font comes from the label style and the text color from ColorBinder. Both are keyed
        // by cliqUser, so the badge follows that account's settings.
        ChatUtils.applyFont(cliqUser,badgeText, FontProvider.LABEL_FONT);
        ColorBinder.applyTextColor(cliqUser,badgeText);
    }
}
