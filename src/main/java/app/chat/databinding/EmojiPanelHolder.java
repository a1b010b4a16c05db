/*
 * Collects references to the widgets of an emoji, sticker and GIF picker panel from a view that is
 * already inflated, and exposes them as public fields. Unlike the message holders, it is not a
 * RecyclerView holder, takes no user and changes no theme or visibility. Every widget therefore
 * shows exactly as the layout defines it until caller code changes it. An id missing from the
 * given view leaves its field null, so callers must allow for that.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

public class EmojiPanelHolder {
    public LinearLayout tabBar;
    public ImageButton backButton;
    public ImageButton deleteButton;
    public ImageButton sendButton;

    public LinearLayout stickerTab;
    public LinearLayout gifTab;
    public LinearLayout emojiTab;

    public RecyclerView recentList;
    public ViewPager emojiPager;
    public ViewPager stickerPager;

    public TabLayout topTabs;
    public TabLayout bottomTabs;

    public RelativeLayout searchBar;
    public RelativeLayout searchContainer;
    public RelativeLayout headerContainer;
    public RelativeLayout footerContainer;
    public RelativeLayout panelLeft;
    public RelativeLayout panelRight;
    public RelativeLayout panelCenter;

    public LinearLayout emptyState;
    public FontTextView titleText;
    public View divider;

    public EmojiPanelHolder(View view) {
        tabBar = view.findViewById(R.id.tabBar);
        backButton = view.findViewById(R.id.backButton);
        deleteButton = view.findViewById(R.id.deleteButton);
        sendButton = view.findViewById(R.id.sendButton);

        stickerTab = view.findViewById(R.id.stickerTab);
        gifTab = view.findViewById(R.id.gifTab);
        emojiTab = view.findViewById(R.id.emojiTab);

        recentList = view.findViewById(R.id.recentList);
        // emojiPager is bound to the generic viewPager id, while stickerPager has its own id, so
        // the two pagers are separate views.
        emojiPager = view.findViewById(R.id.viewPager);
        stickerPager = view.findViewById(R.id.stickerPager);

        // topTabs and bottomTabs are two distinct TabLayout instances, both found in this same
        // view.
        topTabs = view.findViewById(R.id.topTabLayout);
        bottomTabs = view.findViewById(R.id.bottomTabLayout);

        searchBar = view.findViewById(R.id.searchBar);
        searchContainer = view.findViewById(R.id.searchContainer);
        headerContainer = view.findViewById(R.id.headerContainer);
        footerContainer = view.findViewById(R.id.footerContainer);
        panelLeft = view.findViewById(R.id.panelLeft);
        panelRight = view.findViewById(R.id.panelRight);
        panelCenter = view.findViewById(R.id.panelCenter);

        emptyState = view.findViewById(R.id.emptyState);
        titleText = view.findViewById(R.id.titleText);
        divider = view.findViewById(R.id.divider);
    }
}
