/*
 * Binds the views of a chat row that holds a nested RecyclerView plus a name area with a loading
 * bar and a status image. The constructor finds the outer views by id and sets the avatar
 * placeholder by theme. It then searches inside name_container for the name text, loading bar and
 * status image, so those three must sit within that container.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;
import app.account.CliqUser;
import app.account.ChatApplication;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.attach.ImageTintHelper;
import chat.adapters.ColorBinder;

public class ProgressHolder extends BaseChatHolder {
    public ImageView iconImage;
    public ImageView avatarImage;
    public ImageView statusImage;
    public RecyclerView recyclerView;
    public LinearLayout headerLayout;
    public LinearLayout footerLayout;
    public RelativeLayout actionLayout;
    public RelativeLayout nameContainer;
    public FontTextView nameText;
    public ProgressBar loadingBar;
    public CardView cardView;
    public RecyclerView.LayoutManager layoutManager;

    public ProgressHolder(CliqUser cliqUser,View view) {
        super(cliqUser,view);
        recyclerView = view.findViewById(AppResources.AppIds.recycler_view);
        headerLayout = view.findViewById(AppResources.AppIds.header_layout);
        footerLayout = view.findViewById(AppResources.AppIds.footer_layout);
        actionLayout = view.findViewById(AppResources.AppIds.action_layout);
        avatarImage = view.findViewById(AppResources.AppIds.avatar_image);
        // The placeholder is tinted by hand in dark theme
        if(ThemeColors.isDarkThemeActive(cliqUser)) {
            ImageTintHelper.setTintedDrawable(ChatApplication.getAppContext().getResources(), AppResources.ColorIds.placeholder_tint, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        }
        else {
            PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.placeholder_image, this.avatarImage);
        }
        nameContainer = view.findViewById(AppResources.AppIds.name_container);
        // Searching nameContainer rather than the whole row limits the lookup to that subtree. If
        // name_container is missing, nameContainer is null and this call throws
        // NullPointerException.
        nameText = nameContainer.findViewById(AppResources.AppIds.name_text);
        // The name text is colored as soon as it is found, through ColorBinder for this cliqUser.
        ColorBinder.applyTextColor(cliqUser,nameText);
        loadingBar = nameContainer.findViewById(AppResources.AppIds.loading_bar);
        statusImage = nameContainer.findViewById(AppResources.AppIds.status_image);
        // iconImage comes from the accessory_view id, so that view must be an ImageView for the
        // cast to succeed.
        iconImage = view.findViewById(AppResources.AppIds.accessory_view);
        cardView = view.findViewById(AppResources.AppIds.card_view);

    }
}
