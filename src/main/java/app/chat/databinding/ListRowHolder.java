/*
 * Gathers the views of a list-style chat row in its constructor so binding code can use the public
 * fields directly. The avatar receives a tinted placeholder under the dark theme or the regular
 * one otherwise, and the header is held as a card.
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

public class ListRowHolder extends BaseChatHolder {
    public FontTextView titleText;
    public ImageView iconImage;
    public FontTextView subtitleText;
    public RelativeLayout contentLayout;
    public LinearLayout footerLayout;
    public RelativeLayout actionLayout;
    public ImageView avatarImage;
    public CardView headerCard;
    public CardView cardView;
    /**
     * dividerView is declared as a plain View, so any view type under the accessory_view id fits.
     */
    public View dividerView;
    public ListRowHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        titleText = view.findViewById(AppResources.AppIds.title_text);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        subtitleText = view.findViewById(AppResources.AppIds.subtitle_text);
        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        dividerView = view.findViewById(AppResources.AppIds.accessory_view);
        // avatarImage must be assigned before the placeholder branch, which writes into
        // this.avatarImage.
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser))
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        else
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);

        contentLayout = view.findViewById(AppResources.AppIds.content_layout);
        // The view under header_layout must be a CardView. findViewById infers its return type
        // from the field, and the cast throws ClassCastException for other view types.
        headerCard = view.findViewById(AppResources.AppIds.header_layout);
        footerLayout =view.findViewById(AppResources.AppIds.footer_layout);
        cardView = view.findViewById(AppResources.AppIds.card_view);
    }
}
