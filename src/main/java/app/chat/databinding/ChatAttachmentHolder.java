/*
 * Binds the views of one attachment row in a chat list: a header with icon, title and subtitle, an
 * empty-state frame, a card, a thumbnail and two vertical lists. The constructor looks each view
 * up once from the row's root view, gives each list its own linear layout manager, and sets the
 * header fonts, so callers only read the public fields afterwards.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.AppResources.AppIds;
import com.zoho.chat.ui.FontTextView;

import app.account.CliqUser;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;

public class ChatAttachmentHolder extends UserRowHolder {

    public LinearLayout listHeaderLayout;
    public ImageView headerIcon;
    public FontTextView headerTitle;
    public FontTextView headerSubtitle;

    public ImageView emptyIcon;
    public FontTextView emptyText;
    public FrameLayout emptyFrame;
    public CardView itemCard;
    public RelativeLayout itemContainer;

    public RecyclerView primaryList;
    public RecyclerView secondaryList;

    public ImageView thumbnailIcon;

    public LinearLayoutManager primaryLayoutManager;
    public LinearLayoutManager secondaryLayoutManager;
    public LinearLayout sectionLayout;


    public ChatAttachmentHolder(CliqUser user, View itemView) {
        super(user,itemView);
        listHeaderLayout = itemView.findViewById(AppIds.list_header_layout);
        headerIcon = itemView.findViewById(AppIds.attachment_header_icon);
        headerTitle = itemView.findViewById(AppIds.attachment_header_title);
        headerSubtitle = itemView.findViewById(AppIds.attachment_header_subtitle);

        emptyIcon = itemView.findViewById(AppIds.empty_icon);
        emptyText = itemView.findViewById(AppIds.empty_text);
        emptyFrame = itemView.findViewById(AppIds.empty_frame);
        itemCard = itemView.findViewById(AppIds.item_card);
        itemContainer = itemView.findViewById(AppIds.item_container);

        primaryList = itemView.findViewById(AppIds.primary_list);
        secondaryList = itemView.findViewById(AppIds.secondary_list);
        thumbnailIcon = itemView.findViewById(AppIds.thumbnail_icon);

        // Each list needs its own manager, because a RecyclerView rejects a layout manager that is
        // already attached to another one; both managers default to vertical orientation.
        primaryLayoutManager = new LinearLayoutManager(itemView.getContext());
        secondaryLayoutManager = new LinearLayoutManager(itemView.getContext());
        primaryList.setLayoutManager(primaryLayoutManager);
        // Fixed size lets the list skip a full relayout when adapter items change; this holds only
        // while the list's own bounds don't depend on its contents.
        primaryList.setHasFixedSize(true);

        secondaryList.setLayoutManager(secondaryLayoutManager);
        secondaryList.setHasFixedSize(true);

        ChatUtils.applyFont(user, headerTitle, FontProvider.titleFont);
        ChatUtils.applyFont(user, headerSubtitle, FontProvider.headerFont);
    }
}
