/*
 * Runs the chat screen's attachment bottom sheet and the tabbed pager inside it. bind stores the
 * host's collaborators and calls setupBehavior, which builds the pager adapter, wires the attach
 * button and attaches the sheet behaviour and its state and slide callbacks. resetView reattaches
 * the adapter and rebuilds the tabs with setupTabs, and hideAttachments hides the sheet and
 * detaches the adapter again. Chat state comes from the ChatFragment when one is set, otherwise
 * from a ChatViewActivity host. isShowing, isCommandMode and sheetTop are shared between the
 * callbacks and decide keyboard hiding, which tabs show and the panel height given to page
 * fragments.
 */
package app.chat.attach;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.AttachmentUploadPager;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.chatview.util.ChatBottomSheetBehavior;

import app.account.CliqUser;
import app.analytics.Analytics;
import androidx.annotation.NonNull;
import app.avatar.PlaceholderImageHelper;
import app.chat.ThemeColors;
import app.chat.adapter.ChatPagerAdapter;
import app.chat.databinding.ChatViewHolder;
import app.chat.helper.ChatFragmentBase;
import app.chat.model.BaseChat;
import app.chat.model.ChatFileRef;
import app.chat.model.MessageState;
import app.chat.sync.ActivityViewFinder;
import app.chat.sync.ChatUtils;
import app.chat.ui.ChatFragment;
import app.chat.ui.SoftKeyboardResizer;
import app.chatapi.ChatRequests;
import app.chatsdk.AppLogger;
import app.device3.ScreenUtils;
import app.filepicker.FilePickerFragment;
import chat.animation.ChatAnimations;
import java.lang.reflect.Field;
import java.util.Hashtable;

public class AttachmentPanel implements ViewPager.OnPageChangeListener {
    public ChatBottomSheetBehavior bottomSheetBehavior;
    /**
     * setupTabs indexes this array by tab position, so each styled pager tab needs an entry here
     * and at most five pager tabs can be styled.
     */
    public int[] tabIcons;
    public ChatViewHolder viewHolder;
    public ChatPagerAdapter pagerAdapter;
    public CliqUser cliqUser;
    /**
     * When true, setupTabs skips styling tabs past index 1, setCommandMode hides them, and
     * AttachmentPageListener limits swiping on pages 2 and up.
     */
    public Boolean isCommandMode = false;
    /**
     * Stays -1 until a tab is first selected, so the first selection is always tracked in
     * analytics; later selections are tracked only when the position differs from this value.
     */
    public int currentTab = -1;
    public EmojiBentoPopup emojiHandler;
    public SuggestionPopup botSuggestionHandler;
    public AppCompatActivity activity;
    public ChatFragment fragment;
    /**
     * Holds the last value passed to updateVisibility; when true, page changes and the sheet's
     * state 4 callback hide the soft keyboard.
     */
    public Boolean isShowing = false;
    /**
     * Screen height minus the sheet's top edge, recomputed on every slide and on states 4 and 5;
     * for example a 2400 px screen with the sheet top at 1600 gives 800.
     */
    public int sheetTop = 0;
    /**
     * Read by setupBehavior, which sets the attach button's alpha once, and by the click listener
     * on every tap.
     */
    public Boolean isEnabled = true;
    /**
     * Kept so setupTabs can remove the previous listener before adding a new one; resetView runs
     * setupTabs repeatedly, and without the removal each run would stack another listener.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    /**
     * Kept so unbind can remove it from the pager; it is replaced only when attachPageListener
     * finds a sheet parent.
     */
    private AttachmentPageListener attachmentPageListener;

    public AttachmentPanel() {
        tabIcons = new int[]{
                AppResources.DrawableIds.ic_attach_tab_first,
                AppResources.DrawableIds.ic_attach_tab_second,
                AppResources.DrawableIds.ic_attach_tab_third,
                AppResources.DrawableIds.ic_attach_tab_fourth,
                AppResources.DrawableIds.ic_attach_tab_fifth
        };

    }

    /**
     * unbind runs before the view holder and other fields are replaced, so it detaches listeners
     * from the previous pager and behaviour. setupBehavior must come last because it reads
     * activity, fragment and viewHolder.
     */
    public void bind(CliqUser cliqUser, AppCompatActivity activity, SuggestionPopup suggestionPopup, EmojiBentoPopup emojiHandler, ChatViewHolder viewHolder, String chatid, ChatFragment chatFragment) {
        this.cliqUser = cliqUser;
        unbind();
        this.emojiHandler = emojiHandler;
        this.botSuggestionHandler = suggestionPopup;
        this.activity = activity;
        this.fragment = chatFragment;
        this.viewHolder = viewHolder;

        setupBehavior(cliqUser, chatid);
    }

    /**
     * Clears focus and hides the secondary toolbar, suggestion popup and loading controls. It then
     * resets the sheet straight away when nothing was open, or after a 150 ms delay otherwise.
     */
    public void closeAttachments() {
        viewHolder.messageEditText.clearFocus();
        try {
            if (viewHolder.secondaryToolbar != null) {
                viewHolder.secondaryToolbar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
        viewHolder.uploadPager.setAllowedSwipeDirection(AttachmentUploadPager.SwipeDirection.all);

        botSuggestionHandler.dismissPopup();
        // Must be read before setControlsVisible(false) below, because after that call the
        // container is always GONE and this check would never be true.
        boolean controlsVisible = viewHolder.loadingContainer.getVisibility() == View.VISIBLE;
        setControlsVisible(false);

        PopupWindow window = emojiHandler.getPopup();

        // The immediate reset happens only when the panel is not showing, the controls were hidden
        // and the emoji popup is absent or closed; any one of these sends control to the delayed
        // branch.
        if (!isShowing && !controlsVisible && (window == null || !window.isShowing())) {
            resetView();
        } else {
            if (window != null && window.isShowing()) {
                window.dismiss();
                viewHolder.attachButton.setImageResource(AppResources.DrawableIds.ic_attach_button);
            }
            setControlsVisible(false);
            ChatUtils.hideKeyboard(activity);
            // new Handler() binds to the calling thread's looper, so this method must run on a
            // thread that has one, normally the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        resetView();
                    } catch (Exception e) {
                        AppLogger.instance.getClass();
                    }
                }
            }, 150);
        }

    }

    public void onStart() {
    }

    public void onPause() {

    }

    /**
     * Records the flag, then sizes the media card. When isShow is true and the sheet is not in
     * state 5, the height is the screen height minus the keyboard height; for example 2400 - 900 =
     * 1500, to which setSheetHeight adds the navigation bar. Otherwise, if the sheet is in state
     * 3, the card goes back to wrapping its content.
     */
    public void updateVisibility(boolean isShow) {

        isShowing = isShow;
        if (isShow && isSheetOpen()) {
            int top = ScreenUtils.getScreenHeight();
            int screenHeight = top - ChatUtils.getKeyboardHeight(cliqUser, activity);
            setSheetHeight(screenHeight);
        } else {
            if (bottomSheetBehavior != null) {
                if (bottomSheetBehavior.state == 3) {
                    setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        try {
            if (isShowing) ChatUtils.hideKeyboard(activity);
            if (position != 0) {
                viewHolder.newMessageFab.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            viewHolder.scrollDownFab.setVisibility(View.GONE);
                        } catch (Exception e) {
                            AppLogger.instance.getClass();
                        }
                    }
                });
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Returns an empty table when there is no chat state or no reply is pending. Reply parameters
     * are added when either a reply message id or a private reply reference is present, and any
     * exception leaves the table as built so far.
     */
    public final Hashtable buildParams(CliqUser cliqUser, String chatId) {
        Hashtable params = new Hashtable();
        try {
            MessageState chatAdapter = null;
            if (fragment != null) {
                chatAdapter = fragment.getChatProvider();
            } else if (activity != null && activity instanceof ChatViewActivity) {
                chatAdapter = ((ChatViewActivity) activity).getChatAdapter();
            }
            if (chatAdapter != null) {
                String replyMessageId = chatAdapter.getReplyMsgId();
                ChatFileRef replyPrivate = chatAdapter.getReplyPrivate();
                if (replyMessageId != null || replyPrivate != null) {
                    ChatUtils.addReplyParams(cliqUser, params, chatId, replyMessageId, replyPrivate);
                }
            }

        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
        return params;
    }

    /**
     * Does nothing before setupBehavior has created pagerAdapter.
     */
    public void setChatId(String chid) {
        try {
            if (pagerAdapter != null) {
                pagerAdapter.putArgument("chid", chid);
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }

    }

    /**
     * Only the click handler sees this new value at once; the attach button's alpha is changed
     * only the next time setupBehavior runs.
     */
    public void setAttachEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Does nothing before bind has set a view holder.
     */
    public void setControlsVisible(boolean isControlsVisible) {
        if (viewHolder != null) {
            if (isControlsVisible) {
                viewHolder.loadingContainer.setVisibility(View.VISIBLE);
                viewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                viewHolder.loadingContainer.setVisibility(View.GONE);
                viewHolder.divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * MATCH_PARENT works as a marker meaning "wrap content". Any other height gets the navigation
     * bar height added, so 1500 with a 126 px bar becomes 1626. The card always gets 5 dp side
     * margins and the top inset as its top margin.
     */
    public final void setSheetHeight(int height) {
        Point size = SoftKeyboardResizer.getNavigationBarSize();
        int navBarHeight = size.y;
        int layoutHeight = (height == ViewGroup.LayoutParams.MATCH_PARENT) ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (height + navBarHeight);

        ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, layoutHeight);
        params.setMargins(ChatUtils.dpToPx(5), ScreenUtils.getTopInset(), ChatUtils.dpToPx(5), 0);
        viewHolder.mediaCard.setLayoutParams(params);

    }

    /**
     * Can be called before the first bind because every reference is null-checked. It leaves the
     * tab listener and the attach button's click listener in place.
     */
    public void unbind() {
        try {
            if (viewHolder != null && viewHolder.uploadPager != null) {
                viewHolder.uploadPager.removeOnPageChangeListener(this);
                viewHolder.uploadPager.removeOnPageChangeListener(attachmentPageListener);
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setBottomSheetCallback(null);
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }

    }

    /**
     * Treats every state other than 5 as open; with no behaviour yet, the null dereference is
     * caught and the result is false.
     */
    public boolean isSheetOpen() {
        boolean isOpen = false;
        try {
            isOpen = bottomSheetBehavior.state != 5;
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
        return isOpen;
    }

    /**
     * Returns true when the back press was consumed. The analytics label is "Home" when the host
     * reports back navigation and "Back" otherwise. On pager item 2 the press is always consumed,
     * but the sheet hides only if the file picker allows closing. A failed cast or a null page is
     * caught and falls through to an unconditional hide.
     */
    public boolean handleBackPress() {
        Boolean isBackNavigation = false;
        if (fragment != null) {
            isBackNavigation = fragment.isNotifyPending;
        } else if (activity != null && activity instanceof ChatViewActivity) {
            isBackNavigation = ((ChatViewActivity) activity).isBackNavigating;
        }

        if (isSheetOpen() && !isBackNavigation) {
            Analytics.trackEvent(cliqUser, "Chat window", "Attachments", "Back");
        } else if (isSheetOpen() && isBackNavigation) {
            Analytics.trackEvent(cliqUser, "Chat window", "Attachments", "Home");
        }
        if (bottomSheetBehavior != null && bottomSheetBehavior.state != 5) {
            try {
                if(viewHolder.uploadPager.getCurrentItem() == 2) {
                    FilePickerFragment filePickerFragment = (FilePickerFragment) pagerAdapter.fragmentAt(2);
                    if(filePickerFragment.canClose()) {
                        hideAttachments();
                    }
                    return true;
                }
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
            hideAttachments();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reattaches the adapter that hideAttachments removed, rebuilds the tabs and moves the sheet
     * to state 4. It needs bind to have run first, because viewHolder and bottomSheetBehavior are
     * dereferenced without checks.
     */
    public final void resetView() {
        viewHolder.uploadPager.setAdapter(pagerAdapter);
        setupTabs();
        viewHolder.searchContainer.setVisibility(View.GONE);
        bottomSheetBehavior.setState(4);
        if (ChatUtils.useWhiteIcons(cliqUser)) {
            viewHolder.newMessageFab.setImageDrawable(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_new_message, Color.WHITE));
        }
    }

    /**
     * Makes the sheet hideable again before asking for state 5, because the state 4 callback turns
     * hideable off. It detaches the pager adapter, so resetView has to run before the pages can
     * show again, and then asks the host to refresh its chat details.
     */
    public void hideAttachments() {
        try {
            viewHolder.multiSelectLayout.setVisibility(View.GONE);
            bottomSheetBehavior.setHideable(true);
            bottomSheetBehavior.setState(5);
            ChatUtils.hideKeyboard(activity);
            viewHolder.scrollDownFab.setVisibility(View.GONE);
            viewHolder.unreadBadge.setVisibility(View.GONE);
            viewHolder.uploadPager.setAdapter(null);
            if (fragment != null) {
                fragment.fetchChatInfo();
            } else if (activity != null && activity instanceof ChatViewActivity) {
                ((ChatViewActivity) activity).fetchChatDetails();
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * Recreates the tabs from the pager, tints and numbers each visible pager tab, appends a close
     * tab and installs a fresh selection listener.
     */
    public final void setupTabs() {
        viewHolder.attachmentTabs.setupWithViewPager(viewHolder.uploadPager);
        setCommandMode(isCommandMode);

        viewHolder.attachmentTabs.setSelectedTabIndicatorHeight(0);
        int inactiveColor = ChatUtils.getThemeColor(activity, AppResources.ColorResources.tab_icon_inactive);
        int iconIndex = 0;

        for (int i = 0; i < viewHolder.attachmentTabs.getTabCount(); i++) {
            // In command mode, tabs past index 1 are left without a custom view and icon.
            if (i > 1 && isCommandMode) {
                continue;
            }
            iconIndex = i;

            // Get the tab from the TabLayout
            TabLayout.Tab tab = viewHolder.attachmentTabs.getTabAt(iconIndex);
            tab.setCustomView(AppResources.AppLayouts.attach_tab_item); // Custom layout
            ImageView imageView = tab.getCustomView().findViewById(AppResources.AppIds.tab_icon);

            int iconRes = tabIcons[iconIndex];
            int normalColor = inactiveColor;

            // Set the initial tint (e.g., first tab is selected)
            Drawable tabIcon = ChatUtils.getTintedDrawable(iconRes, i == 0 ? Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)) : normalColor);
            imageView.setImageDrawable(tabIcon);
            try {
                // The TabLayout's first child holds one view per tab, and each gets id index +
                // 100, so tab 2 gets 102; a failure here is caught and skips only the id.
                ViewGroup tabStrip = (ViewGroup) viewHolder.attachmentTabs.getChildAt(0);

                View tabView = tabStrip.getChildAt(iconIndex);
                tabView.setId(iconIndex + 100);
            } catch (Exception e) {
                AppLogger.instance.getClass();
            }
        }
        // The close tab is added after the pager tabs and recognised by its "close" tag rather
        // than its position, so it works whatever the tab count is.
        TabLayout.Tab tab = viewHolder.attachmentTabs.newTab();
        tab.setCustomView(AppResources.AppLayouts.attach_tab_item); // Custom layout
        tab.setTag("close");
        ImageView imageView = tab.getCustomView().findViewById(AppResources.AppIds.tab_icon);
        PlaceholderImageHelper.setPlaceholderImage(cliqUser, AppResources.DrawableIds.ic_attach_close, imageView);

        viewHolder.attachmentTabs.addTab(tab);

        // Set initial tab to first
        viewHolder.uploadPager.setCurrentItem(0);

        // Listen to tab changes
        if (tabSelectedListener != null) {
            viewHolder.attachmentTabs.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the close tab or any tab at position 6 hides the sheet instead of
                // tinting an icon.
                if(tab.getTag() != null && tab.getTag().equals("close")) {
                    hideAttachments();
                } else if(tab.getPosition() == 6) {
                    hideAttachments();
                }else if (tab.getCustomView() != null)
                    ((ImageView) tab.getCustomView().findViewById(AppResources.AppIds.tab_icon)).setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                // Position -1 is TabLayout's value for a tab no longer in the layout, and it
                // reports the name stored at index 6; every other position indexes the names array
                // directly.
                if (currentTab != tab.getPosition()) {
                    if (tab.getPosition() == -1)
                        Analytics.trackEvent(cliqUser, "Chat window", "Attachments", Analytics.ATTACHMENT_TAB_NAMES[6]);
                    else
                        Analytics.trackEvent(cliqUser, "Chat window", "Attachments", Analytics.ATTACHMENT_TAB_NAMES[tab.getPosition()]);
                }

                // Updated for every selection, the close tab included, so reselecting a pager tab
                // after the close tab is tracked again.
                currentTab = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the inactive colour captured when setupTabs built the tabs, so a theme
                // change needs another setupTabs run to take effect.
                if (tab != null && tab.getCustomView() != null)
                    ((ImageView) tab.getCustomView().findViewById(AppResources.AppIds.tab_icon)).setColorFilter(new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting position 6 hides the sheet; reselecting any other tab tints its icon
                // with the primary colour again.
                if(tab.getPosition() == 6) {
                    hideAttachments();
                } else {
                    if (tab.getCustomView() != null)
                        ((ImageView) tab.getCustomView().findViewById(AppResources.AppIds.tab_icon)).setColorFilter(new PorterDuffColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN));
                }
            }
        };
        viewHolder.attachmentTabs.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Walks up from the pager to the nearest view with a ChatBottomSheetBehavior. If there is
     * none, no listener is added and any earlier attachmentPageListener stays stored.
     */
    public void attachPageListener(AttachmentUploadPager viewPager) {
        View mediaCard = findBottomSheetParent(viewPager);
        if (mediaCard == null) return;

        attachmentPageListener = new AttachmentPageListener(viewPager, mediaCard);
        viewPager.addOnPageChangeListener(attachmentPageListener);
    }

    /**
     * Sets up the adapter, the pager listener, the attach button's state and click handling, the
     * sheet behaviour and its callbacks, and a tap on chatView that hides the sheet. It is called
     * from bind after every field it reads has been set.
     */
    public final void setupBehavior(final CliqUser cliqUser, final String chatid) {
        pagerAdapter = new ChatPagerAdapter(cliqUser, activity.getSupportFragmentManager(), this, chatid, fragment);
        // Keeps one page on each side of the current page attached.
        viewHolder.uploadPager.setOffscreenPageLimit(1);
        viewHolder.uploadPager.addOnPageChangeListener(this);

        if (isEnabled) {
            viewHolder.attachTarget.setAlpha(1f);
        } else {
            viewHolder.attachTarget.setAlpha(0.3f);
        }

        viewHolder.attachTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isEnabled) {
                    Toast.makeText(activity, activity.getString(AppResources.StringIds.attach_disabled), Toast.LENGTH_SHORT).show();
                    return;
                }
                MessageState chatAdapter = null;
                if (fragment != null) {
                    chatAdapter = fragment.getChatProvider();
                } else if (activity != null && activity instanceof ChatViewActivity) {
                    chatAdapter = ((ChatViewActivity) activity).getChatAdapter();
                }
                // All the attach handling below runs only when no message is being edited; during
                // an edit the tap does nothing.
                if (chatAdapter == null || chatAdapter.getEditMsgId() == null) {

                    BaseChat ci = null;
                    if (fragment != null) {
                        ci = fragment.getChatItem();
                    } else if (activity != null && activity instanceof ChatViewActivity) {
                        ci = ((ChatViewActivity) activity).getChat();
                    }
                    // Custom chats are refused with a long toast before any keyboard, animation or
                    // analytics work.
                    if (ci != null && ci.getChatType() == ChatRequests.ChatType.CUSTOMCHAT.getNumericType()) {
                        Toast toast = Toast.makeText(activity, activity.getString(AppResources.StringIds.attach_unsupported_custom_chat), Toast.LENGTH_LONG);
                        ChatUtils.adjustToast(toast);
                        toast.show();
                        return;
                    }
                    ChatUtils.hideKeyboard(activity);
                    SharedPreferences prefs = activity.getSharedPreferences("ZohoChatAnimation", 0);
                    // Once the animation flag in this preferences file is true, every tap asks
                    // ChatAnimations to disable that animation again.
                    if (prefs.getBoolean("MEDIA_SHARE_ANIMATION", false)) {
                        ChatAnimations.disableAnimation("MEDIA_SHARE_ANIMATION");
                    }
                    Analytics.trackAction(cliqUser, "Chat window", "Attachments");

                    // Reply parameters are handed to whichever host is present, the fragment
                    // first.
                    Hashtable params = buildParams(cliqUser, chatid);
                    if (fragment != null) {
                        fragment.updateChatMeta(params);
                    } else if (activity != null && activity instanceof ChatViewActivity) {
                        ((ChatViewActivity) activity).setPendingMeta(params);
                    }
                }
            }
        });
        // The sheet behaviour comes from multiSelectLayout and starts hidden in state 5, with a
        // peek height equal to the stored keyboard height.
        bottomSheetBehavior = ChatBottomSheetBehavior.from(viewHolder.multiSelectLayout);
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.setState(5);
        bottomSheetBehavior.setPeekHeight(ChatUtils.getKeyboardHeight(cliqUser, activity));
        attachPageListener(viewHolder.uploadPager);
        bottomSheetBehavior.setBottomSheetCallback(new ChatBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheet, int newState) {
                    switch (newState) {
                        // In state 5, chatView is hidden, the card goes back to wrap content and
                        // the first page gets the new sheetTop.
                        case 5:
                            viewHolder.chatView.setVisibility(View.GONE);
                            setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            sheetTop = ScreenUtils.getScreenHeight() - sheet.getTop();
                            ChatFragmentBase page = pagerAdapter.fragmentAt(0);
                            if (page != null) page.setPanelHeight(sheetTop);
                            break;
                        case 4:
                            viewHolder.chatView.setVisibility(View.VISIBLE);
                            // Turning hideable off here keeps the collapsed sheet from being
                            // dragged into hiding; hideAttachments turns it back on before it
                            // hides the sheet.
                            bottomSheetBehavior.setHideable(false);
                            if (isShowing) ChatUtils.hideKeyboard(activity);
                            if (fragment != null) {


                            } else if (activity != null && activity instanceof ChatViewActivity) {

                            }
                            setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                            sheetTop = ScreenUtils.getScreenHeight() - sheet.getTop();
                            page = pagerAdapter.fragmentAt(0);
                            if (page != null) {
                                page.setPanelHeight(sheetTop);
                            }
                            break;
                        // In any state other than 4 and 5, chatView stays visible and the sizes
                        // are left alone.
                        default:
                            viewHolder.chatView.setVisibility(View.VISIBLE);
                            break;
                    }
            }

            @Override
            public void onSlide(@NonNull View sheet, float slideOffset) {
                // 0.7 is the switch point: above it the header is hidden, below it the header is
                // shown, and at exactly 0.7 nothing changes. ActivityViewFinder.state 2 blocks
                // both changes, and a call is skipped when the state already matches, 1 when
                // hiding and 0 when showing.
                if (slideOffset > 0.700) {
                    if (ActivityViewFinder.state != 2 && ActivityViewFinder.state != 1)
                        ActivityViewFinder.setShown(viewHolder.headerContainer, false);
                } else if (slideOffset < 0.700) {
                    if (ActivityViewFinder.state != 2 && ActivityViewFinder.state != 0)
                        ActivityViewFinder.setShown(viewHolder.headerContainer, true);
                }
                sheetTop = ScreenUtils.getScreenHeight() - sheet.getTop();
                // Unlike the state callbacks, which always update page 0, sliding updates
                // whichever page is currently shown.
                ChatFragmentBase fragment = pagerAdapter.fragmentAt(viewHolder.uploadPager.getCurrentItem());
                if (fragment != null)
                    fragment.setPanelHeight(sheetTop);
            }
        });
        viewHolder.chatView.setOnClickListener(view -> hideAttachments());
    }

    /**
     * Hides or shows the custom views of the tabs from index 2 up to, but not including, the last
     * tab, so the close tab appended by setupTabs stays visible. With six tabs, indexes 2 to 4
     * change and 5 does not. It then passes the flag to the adapter and refreshes it.
     */
    public void setCommandMode(boolean enabled) {
        try {
            isCommandMode = enabled;
            if (enabled) {
                for (int i = 0; i < viewHolder.attachmentTabs.getTabCount(); i++) {
                    if (i > 1) {
                        if (i == viewHolder.attachmentTabs.getTabCount() - 1) continue;
                        // Get the tab from the TabLayout
                        TabLayout.Tab tab = viewHolder.attachmentTabs.getTabAt(i);
                        if (tab == null || tab.getCustomView() == null) continue;
                        tab.getCustomView().setVisibility(View.GONE);
                    }
                }
            } else {
                for (int i = 0; i < viewHolder.attachmentTabs.getTabCount(); i++) {
                    if (i > 1) {
                        if (i == viewHolder.attachmentTabs.getTabCount() - 1) continue;
                        // Get the tab from the TabLayout
                        TabLayout.Tab tab = viewHolder.attachmentTabs.getTabAt(i);
                        if (tab == null || tab.getCustomView() == null) continue;
                        tab.getCustomView().setVisibility(View.VISIBLE);
                    }
                }
            }
            if (pagerAdapter != null) {
                pagerAdapter.setCommand(enabled);
                pagerAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }


    /**
     * Re-applies the swipe limit on each page change and then tells the sheet to find its
     * scrolling child again. The sheet is the one found above the pager, which is separate from
     * bottomSheetBehavior, taken from multiSelectLayout.
     */
    public class AttachmentPageListener extends ViewPager.SimpleOnPageChangeListener {
        public final AttachmentUploadPager pager;
        public final ChatBottomSheetBehavior<View> bottomSheet;

        public AttachmentPageListener(AttachmentUploadPager viewPager, View mediaCard) {
            this.pager = viewPager;
            this.bottomSheet = ChatBottomSheetBehavior.from(mediaCard);
        }

        @Override
        public void onPageSelected(int position) {
            // In command mode, pages from 2 up allow only left swipes; everywhere else swiping is
            // unrestricted.
            if (isCommandMode && position >= 2) {
                pager.setAllowedSwipeDirection(AttachmentUploadPager.SwipeDirection.left);
            } else {
                pager.setAllowedSwipeDirection(AttachmentUploadPager.SwipeDirection.all);
            }

            // Posted so the new page is laid out before the sheet looks up its scrolling child.
            pager.post(new Runnable() {
                @Override
                public void run() {
                    bottomSheet.updateScrollingChild();
                }
            });
        }
    }

    /**
     * Returns the divider's measured height, which is 0 before layout.
     */
    public int getPagerHeight() {
        return viewHolder.divider.getHeight();
    }

    /**
     * Changes the layout params in place without requesting layout, so the new height shows on the
     * next layout pass.
     */
    public void setPagerHeight(int height) {
        try {
            viewHolder.divider.getLayoutParams().height = (int) height;
        } catch (Exception e) {
            AppLogger.instance.getClass();
        }
    }

    /**
     * Clamps a negative offset to 0, for example when the sheet's top is below the screen height.
     */
    public int getSheetOffset() {
        return sheetTop < 0 ? 0 : sheetTop;
    }

    public ChatViewHolder getViewHolder() {
        return viewHolder;
    }


    public void expandSheet() {
        if (bottomSheetBehavior != null)
            bottomSheetBehavior.setState(3);
    }

    /**
     * Marks the current page as visible to the user; it does nothing while the adapter is
     * detached.
     */
    public void notifyPageVisible() {
        if (viewHolder.uploadPager.getAdapter() != null) {
            ChatFragmentBase page = ((ChatPagerAdapter) viewHolder.uploadPager.getAdapter()).fragmentAt(viewHolder.uploadPager.getCurrentItem());
            if (page != null) page.setUserVisibleHint(true);
        }
    }

    /**
     * Returns the target itself when it carries the behaviour, and null once the walk reaches a
     * parent that is not a View, such as the window root.
     */
    public static View findBottomSheetParent(final View target) {
        ViewParent parent;
        View current = target;
        // Start at the provided target, and then walk up the hierarchy until we find
        // a view whose behavior is a ChatBottomSheetBehavior or run out of parents.
        while (current != null) {
            ViewGroup.LayoutParams lp = current.getLayoutParams();
            if (lp instanceof CoordinatorLayout.LayoutParams) {
                CoordinatorLayout.LayoutParams behavior = ((CoordinatorLayout.LayoutParams) lp);
                if (behavior.getBehavior() instanceof ChatBottomSheetBehavior) {
                    return current;
                }
            }
            parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Reads ViewPager.LayoutParams' non-public position field through reflection. If that fails,
     * position stays 0 and page 0 matches, so the result may be the first page rather than the
     * current one. Decor children are skipped, and null is returned when nothing matches.
     */
    public static View findCurrentPageView(ViewPager pager) {
        final int currentItem = pager.getCurrentItem();
        for (int i = 0, count = pager.getChildCount(); i < count; i++) {
            final View child = pager.getChildAt(i);
            final ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();

            int position = 0;
            try {
                Field f = lp.getClass().getDeclaredField("position");
                f.setAccessible(true);
                position = f.getInt(lp);
            } catch (NoSuchFieldException e) {
                AppLogger.instance.getClass();
            } catch (IllegalAccessException e) {
                AppLogger.instance.getClass();
            }

            if (!lp.isDecor && position == currentItem) {
                return child;
            }
        }
        return null;
    }

}
