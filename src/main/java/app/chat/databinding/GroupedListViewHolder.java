/*
 * Caches the views of one grouped row: a top and a bottom layout, a state icon, two text lines, an
 * actions area, a card, a strip and a nested list for the group's items. All lookups run once in
 * the constructor, after UserRowHolder's constructor has run with the same user and view. The
 * nested list is given its own vertical layout manager there, so binding code only needs to attach
 * an adapter.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

public class GroupedListViewHolder extends UserRowHolder {

    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout2;
    public ImageView stateIcon;
    public ImageView badgeIcon;
    public FontTextView primaryText;
    public FontTextView secondaryText;
    public LinearLayout actionsLayout;
    public CardView containerCard;
    public RelativeLayout stripLayout;

    public RecyclerView itemList;
    public LinearLayoutManager listManager;

    public GroupedListViewHolder(CliqUser cliqUser, View itemView) {
        super(cliqUser, itemView);
        topLayout=itemView.findViewById(AppResources.AppIds.group_top_layout);
        bottomLayout2=itemView.findViewById(AppResources.AppIds.group_bottom_layout);
        stateIcon = itemView.findViewById(AppResources.AppIds.state_icon);
        primaryText = itemView.findViewById(AppResources.AppIds.primary_text);
        secondaryText = itemView.findViewById(AppResources.AppIds.secondary_text);
        actionsLayout = itemView.findViewById(AppResources.AppIds.actions_layout);
        containerCard = itemView.findViewById(AppResources.AppIds.container_card);
        stripLayout = itemView.findViewById(AppResources.AppIds.strip_layout);

        itemList = itemView.findViewById(AppResources.AppIds.item_list);
        // The one-argument constructor lays items out vertically and not reversed; the same
        // manager is kept in listManager as well as attached to the list.
        listManager=new LinearLayoutManager(itemView.getContext());
        itemList.setLayoutManager(listManager);
        // Lets the nested list skip re-measuring itself when adapter items change, which is
        // correct only while its size does not depend on its content.
        itemList.setHasFixedSize(true);

        // Both text lines get the default font, chosen through the row's user.
        ChatUtils.applyFont(cliqUser, primaryText, FontProvider.defaultFont);
        ChatUtils.applyFont(cliqUser, secondaryText, FontProvider.defaultFont);
    }
}
