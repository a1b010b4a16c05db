/*
 * Finds the child views of an icon row once by resource id and keeps them in public fields. Unlike
 * the row holders that branch on the theme, this constructor asks for a white-tinted avatar
 * placeholder with no theme check.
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
import app.chat.sync.ChatUtils;

public class IconRowHolder extends BaseChatHolder {

    public FontTextView titleText;
    public ImageView iconImage;
    public FontTextView subtitleText;
    public RelativeLayout contentLayout;
    public LinearLayout footerLayout;
    public RelativeLayout actionLayout;
    public ImageView avatarImage;
    public CardView cardView;

    public IconRowHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        titleText = view.findViewById(AppResources.AppIds.title_text);
        iconImage = view.findViewById(AppResources.AppIds.icon_image);
        subtitleText = view.findViewById(AppResources.AppIds.subtitle_text);
        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The tinted drawable is built from placeholder_image with Color.WHITE (0xFFFFFFFF). It is
        // set only after avatarImage is assigned on the line above.
        avatarImage.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.placeholder_image, Color.WHITE));
        contentLayout = view.findViewById(AppResources.AppIds.content_layout);
        footerLayout = view.findViewById(AppResources.AppIds.footer_layout);
        cardView = view.findViewById(AppResources.AppIds.card_view);
    }
}
