/*
 * Hosts a chat's detail screen: a header with the chat's title and status, a tab strip over the
 * ActionsBaseFragment pager, a collapsible search bar, a full-screen profile photo viewer and a
 * media preview panel. refreshHeader builds the header from the stored chat and from status fields
 * that the intent or a member-list broadcast supply. Search text flows through filterCurrentTab to
 * the pager's current page. Applet tab content, fetched by loadTabData or pushed through
 * handleAppletResponse, is kept in tabApplets by tab id and reaches the pager through
 * refreshTabOnUi and notifyTabChanged. Back and Home both go through handleBackNavigation, which
 * closes search, the media preview and then the photo viewer before the activity itself may close.
 */
package com.zoho.chat.chatactions;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.avatar.ActionsBaseFragment;
import app.avatar.ChatActionsFragment;
import app.avatar.MediaBaseFragment;
import app.avatar.MembersFragment;
import app.avatar.PlaceholderImageHelper;

import app.chat.api.AppletHomeRequest;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zoho.chat.AppResources;
import com.zoho.chat.applets.ui.AppletDetailsFragment;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.SubTitleTextView;
import com.zoho.chat.ui.ZoomableImageView;

import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.EntityChat;
import app.chat.model.ChatAttachment;
import app.chat.model.ParticipantChat;
import app.chat.model.GuestChat;

import app.chat.attach.ButtonActionHandler;
import app.chat.attach.ImagePreviewPanel;

import java.lang.reflect.Field;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.chat.sync.ActivityViewFinder;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import app.chat.sync.UserSessionStore;

import app.chat.ThemeColors;

import chat.bottomsheet.SheetAdapter;

import app.analytics.Analytics;
import app.analytics.ScreenTracker;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.chat.ui.BaseActivity;
import app.account.ChatApplication;
import app.account.CliqUser;
import app.device3.ScreenUtils;
import callbacks.ActionCallback;
import app.route.JsonParser2;
import app.chat.media.ChatMediaFragment;
import chatui.MessageRenderer;
import app.chat2.StatusBarStyler;

/**
 * Views are looked up in onCreate, so every method that touches toolbar, tabLayout, previewLayout
 * or actionFragment assumes onCreate has run. cliqUser comes from the launching intent and is what
 * ThemeColors and ChatUtils read for colors and chat data.
 */
public class ActionsActivity extends BaseActivity {
    /**
     * Static, so every instance shares it and it outlives the activity. onCreate copies it into
     * the fragment arguments when the intent carries no currentTab, and closing through Back or
     * Home resets it to -1.
     */
    public static int currentTab = -1;
    /**
     * Runs the steps of ImageDragCallback's drag-away animation.
     */
    public Handler mainHandler = new Handler();
    public AppBarLayout appBarLayout;
    public CliqUser cliqUser;
    public String chatId;
    /**
     * statusCode, statusType and statusMessage override the user's stored status in refreshHeader.
     * They come from the intent extras and are replaced only when a member-list broadcast carries
     * all three keys. Non-blank codes are parsed with Integer.parseInt, so they must be numeric.
     */
    public String statusCode = null;
    public String statusType = null;
    public String statusMessage = null;
    public String chatTitle;
    public MenuItem searchMenuItem;
    public Menu menu;
    public TabLayout tabLayout;
    /**
     * Cleared for one Back or Home press while the media preview shows over the photo, so that
     * press is not also counted as a profile-photo back. Both handlers set it true again at the
     * end.
     */
    public boolean profileBackEnabled = true;
    /**
     * True from onCreate until the first onPause. onResume registers connectionReceiver again only
     * while it is false, which keeps the first resume after onCreate from registering it a second
     * time.
     */
    public boolean receiversRegistered = false;
    /**
     * The chat shown in the header, reloaded from ChatUtils on every refreshHeader. loadTabData
     * does nothing unless it is a ChannelChat.
     */
    public BaseChat tabData;
    /**
     * Saved in onSaveInstanceState and read back in onCreate to reopen search. The media preview's
     * onClose uses it to show the search toolbar again.
     */
    public boolean isSearchOpen = false;
    public ZoomableImageView previewImage;
    /**
     * Tracks the media preview panel, not the profile photo layout. The panel's start and close
     * callbacks set it, and it is kept across recreation. While it is true, openSearch skips the
     * circular reveal.
     */
    public boolean isPreviewOpen = false;
    public Toolbar secondaryToolbar;
    public CoordinatorLayout contentLayout;
    public RelativeLayout previewLayout;
    public Toolbar toolbar;
    public ProgressBar progressBar;
    public Toolbar searchToolbar;
    /**
     * Used only to run ChatUtils.prepareSearch 50 ms after the search item expands.
     */
    public Handler delayHandler = new Handler();
    public FontTextView titleText, secondaryText;
    public SubTitleTextView subTitle;
    public ActionsBaseFragment actionFragment;
    public ImagePreviewPanel mediaPreview;
    public ActivityViewFinder viewFinder = new ActivityViewFinder(this);

    public EditText searchInput;
    /**
     * Content of each applet tab, keyed by tab id. Network callbacks and applet responses write
     * it, and notifyTabChanged hands the whole map to the pager fragment. Because it is a
     * LinkedHashMap, putting an id that is already present keeps that id's first position, while
     * new ids are appended at the end.
     */
    public LinkedHashMap<String, AppletDetailsFragment.TabObject> tabApplets = new LinkedHashMap<>();

    /**
     * Listens on the chatmessage local broadcast and reacts only when the message extra is
     * memberlistchange. The status triple is replaced only when scode, stype and smsg are all
     * present, but the header is rebuilt in either case.
     */
    public BroadcastReceiver memberListReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.getString("message", "").equals("memberlistchange")) {
                if (extras.containsKey("scode") && extras.containsKey("stype") && extras.containsKey("smsg")) {
                    statusCode = extras.getString("scode", null);
                    statusType = extras.getString("stype", null);
                    statusMessage = extras.getString("smsg", null);
                }
                refreshHeader();
            }
        }
    };

    /**
     * Forwards gestures from the mediapreview broadcast to mediaPreview. Each operation is ignored
     * unless the panel is visible, so events that arrive while it is hidden change nothing.
     * Unknown operations fall through without effect.
     */
    public BroadcastReceiver mediaPreviewReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                String operation = extras.getString("opr");
                if (operation.equals("onPagingEnable")) {
                    if (mediaPreview.isPreviewVisible()) {
                        mediaPreview.enablePaging(true);
                    }
                } else if (operation.equals("onPagingDisable")) {
                    if (mediaPreview.isPreviewVisible()) {
                        mediaPreview.enablePaging(false);
                    }
                } else if (operation.equals("onSingleTouch") && mediaPreview.isPreviewVisible()) {
                    mediaPreview.toggleControls();
                }
            }
        }
    };

    /**
     * Handles the dreconnections broadcast in two cases. A verify operation whose connection
     * details parse to a non-empty Hashtable opens the verify dialog. Any other broadcast that
     * carries consents opens the consent dialog for this chat. A verify broadcast with empty or
     * unparsable details does nothing.
     */
    public BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            String operation = extras.getString("operation");
            Hashtable consents = (Hashtable) extras.getSerializable("consents");
            if (operation != null && operation.equals("verify")) {
                Object details = JsonParser2.parseJsonValue(extras.getString("connectiondetails"));
                if (details instanceof Hashtable) {
                    Hashtable connectionDetails = (Hashtable) details;
                    if (connectionDetails.size() > 0) {
                        ChatUtils.showVerifyConnection(cliqUser, ActionsActivity.this, extras.getString("name"),
                                extras.getString("resumeurl"), connectionDetails);
                    }
                }
            } else if (consents != null) {
                Hashtable messageSource = (Hashtable) extras.getSerializable("message_source");
                Hashtable grantedConsents = (Hashtable) extras.getSerializable("granted_consents");
                String consentKey = extras.getString("consent_key");
                // tab_id and applet_id are optional and are passed as null when absent.
                String tabId = extras.containsKey("tab_id") ? extras.getString("tab_id") : null;
                String appletId = extras.containsKey("applet_id") ? extras.getString("applet_id") : null;
                ChatUtils.showConsentDialog(cliqUser, ActionsActivity.this, consentKey, consents, messageSource,
                        grantedConsents, chatId, extras.getString("name"), tabId, appletId);
            }
        }
    };

    public ActionsActivity() {
        super(0);
    }

    /**
     * Reapplies theme colors to the toolbar, tab strip, status bar and search icon, optionally
     * recreates the activity, then resets the base fragment and recolors each tab title. In the
     * dark theme the search icon keeps its drawable as loaded; in the light theme it is tinted
     * with the primary color. Everything sits in one try, so the first exception, such as a tab
     * without a custom view, is caught and the remaining steps are skipped. It reads
     * searchMenuItem, so it must run after setupSearchToolbar.
     */
    @Override
    public void setSwipeBackEnabled(boolean isrecreate){

        try{
            toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)));
            tabLayout.setBackgroundColor(Color.parseColor(ThemeColors.getToolbarColorHex(cliqUser)));

            if (ThemeColors.isDarkThemeActive(cliqUser)) {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(com.zoho.chat.AppResources.ColorIds.tabIndicatorDark));
            } else {
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(com.zoho.chat.AppResources.ColorIds.tabIndicatorLight));
            }
            getWindow().setStatusBarColor(Color.parseColor(ThemeColors.getSecondaryColorHex(cliqUser)));

            SearchView searchView = (SearchView)searchMenuItem.getActionView();
            ImageView searchIcon = searchView.findViewById(com.zoho.chat.AppResources.AppIds.searchIconView);
            Drawable searchIconD = getResources().getDrawable(com.zoho.chat.AppResources.DrawableIds.searchIcon);

            if(ThemeColors.isDarkThemeActive(cliqUser)){
                searchIcon.setImageDrawable(searchIconD);
            } else {
                chat.ChatUtils.setTint(searchIconD, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                searchIcon.setImageDrawable(searchIconD);
            }

            if(isrecreate){
                recreate();
            }

            // Looked up under the same tag that onCreate uses to add the fragment.
            ActionsBaseFragment baseFragment = ((ActionsBaseFragment)getSupportFragmentManager().findFragmentByTag("ActionBaseFragment"));

            if(baseFragment != null){
                baseFragment.resetState();
            }
            int tabCount = tabLayout.getTabCount();
            for (int i = 0; i < tabCount; i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);

                View customView = tab.getCustomView();
                TextView textView = customView.findViewById(com.zoho.chat.AppResources.AppIds.tabTextId);
                textView.setTextColor(baseFragment.buildTabTextColors());
            }
        }catch(Exception e){
            Log.getStackTraceString(e);
        }
    }

    /**
     * Fetches one channel tab's applet through AppletHomeRequest and turns the reply into a
     * tabApplets entry for tabId. The entry is fresh content when the reply's active tab is this
     * tab, or else a consent prompt, a connection-verify action or an error card. Chats other than
     * ChannelChat return at once. The callbacks arrive off the UI thread, so each map write is
     * moved onto it.
     */
    public void loadTabData(String tabId,String commandId) {
        if(tabData == null || !(tabData instanceof ChannelChat)){
            return;
        }
        ChannelChat hostChat = (ChannelChat) tabData;
        new AppletHomeRequest(cliqUser,commandId,"channel_tab",null,tabId,hostChat.getChannelId())
                .enqueue(new NetworkTask.Callback2() {
            @Override
            public void onSuccess(CliqUser user, Response2 response) {
                try {
                    // The body is read as a JSON string, and only an object reply is handled;
                    // anything else is ignored.
                    String json = (String) response.getData();
                    Object data = JsonParser2.parseJsonValue(json);
                    if (data instanceof Hashtable) {
                        Hashtable<?, ?> responseData = (Hashtable<?, ?>) data;
                        String status = ChatHelper.toStringOrDefault(responseData.get("status"), "");
                        // Success needs both the status, compared ignoring case, and an output
                        // key. A success whose output is not a Hashtable, or whose active tab
                        // differs from tabId, leaves the tab as it is.
                        if (status.equalsIgnoreCase("success") && responseData.containsKey("output")) {
                            Object outputObj = responseData.get("output");
                            if(outputObj instanceof Hashtable) {
                                Hashtable<?, ?> output = (Hashtable<?, ?>) outputObj;

                                // The presence check uses the applet_id key, but the id passed on
                                // below is read from the id key and defaults to an empty string. A
                                // missing applet_id becomes the unknown-error card.
                                if (output == null || !output.containsKey("applet_id")) {
                                    runOnUiThread(() -> {
                                        showUnknownError(tabId, commandId);
                                    });
                                    return;
                                }
                                String appletId = ChatHelper.toStringOrDefault(output.get("id"), "");
                                Object appletObj = output.get("applets");
                                if(appletObj instanceof Hashtable) {
                                    Hashtable<?, ?> applet = (Hashtable<?, ?>) appletObj;
                                    if (applet != null && !applet.isEmpty()) {
                                        String activeTabId = ChatHelper.toStringOrDefault(applet.get("active_tab"), "");
                                        // Example: tabId "T1" matches active_tab "t1" because the
                                        // comparison ignores case. An empty active_tab or tabId
                                        // never matches.
                                        if (activeTabId != null && !activeTabId.isEmpty() &&
                                                tabId != null && !tabId.isEmpty() &&
                                                tabId.equalsIgnoreCase(activeTabId)) {
                                            // tabId goes in as updateTabApplets' third argument,
                                            // so the refresh that follows targets this tab.
                                            runOnUiThread(() -> updateTabApplets(applet, commandId, tabId, appletId));
                                            return;
                                        }
                                    }
                                }
                            }
                        } else if (status.equalsIgnoreCase("consent")) {
                            // The consent entry is stored under tabId, but the reference id given
                            // to the prompt is a cache key built from the user and the command.
                            String applet_id = ChatUtils.buildCacheKey(user, commandId);
                            runOnUiThread(() -> {
                                showConsentPrompt(applet_id, responseData, tabId, commandId);
                            });
                        } else if (status.equalsIgnoreCase("failure")) {
                            // A failure that carries both connectionDetails and resumeUrl becomes
                            // an action entry whose click opens the verify-connection dialog. Any
                            // other failure shows the failure card.
                            if (responseData.containsKey("connectionDetails") && responseData.containsKey("resumeUrl")) {
                                String applet_id = ChatUtils.buildCacheKey(user, commandId);
                                Hashtable<Object, Object> connectionDetails = (Hashtable<Object, Object>) responseData.get(
                                        "connectionDetails");
                                String resumeURL = ChatHelper.toStringOrDefault(responseData.get("resumeUrl"), "");
                                AppletDetailsFragment.ActionObject actionObject = new AppletDetailsFragment.ActionObject(applet_id, 2, responseData, v -> {
                                    showVerifyConnection(user, applet_id, resumeURL, connectionDetails, v);
                                });
                                // Called from the network callback, not the UI thread; the
                                // map write and the adapter refresh both run on the UI thread.
                                runOnUiThread(() -> tabApplets.put(tabId,
                                        new AppletDetailsFragment.TabObject(tabId, null, null, null,
                                            null, null, null, null, commandId,actionObject)));
                                // From this background thread the refresh is also posted to the UI
                                // thread, behind the map write queued just above, so the adapter
                                // sees the new entry.
                                refreshTabOnUi(tabId, null);
                            } else {
                                runOnUiThread(() -> {
                                    showFailureDialog(tabId,commandId);
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
            // A failed request leaves tabApplets and the tab untouched.
            @Override
            public void onFailure(CliqUser user, Response2 errorResponse){

            }

            // Called only inside runOnUiThread, so the map write happens on the UI thread, and
            // refreshTabOnUi then runs the adapter update there immediately.
            private void showUnknownError(String tabId,String commandId){
                String errorTitle = ActionsActivity.this.getString(com.zoho.chat.AppResources.StringIds.errorTitle);
                String errorMsg = ActionsActivity.this.getString(com.zoho.chat.AppResources.StringIds.errorMessage);
                AppletDetailsFragment.CardInfo cardInfo = new AppletDetailsFragment.CardInfo(null, errorTitle, errorMsg, null, 0);
                tabApplets.put(tabId,
                               new AppletDetailsFragment.TabObject(tabId, null, null, null,
                                             cardInfo, null, null, null, commandId,null));
                refreshTabOnUi(tabId, null);
            }

            // The appletId parameter receives the tab id, so the entry lands under that tab. The
            // click handler passes the stored response to ChatUtils.handleConnection.
            private void showConsentPrompt(String referenceId,Hashtable<?, ?> response,String appletId,String commandId){
                AppletDetailsFragment.ActionObject actionObject = new AppletDetailsFragment.ActionObject(referenceId, 1, response, (v) -> {
                    ChatUtils.handleConnection(response,null, referenceId, false,appletId,commandId);
                });
                tabApplets.put(appletId,
                               new AppletDetailsFragment.TabObject(appletId, null, null, null,
                                             null, null, null, null, commandId,actionObject));
                refreshTabOnUi(appletId, null);
            }

            private void showVerifyConnection(CliqUser cliqUser, String applet_id, String resumeUrl, Hashtable<?, ?> connectionDetails, View v){
                ChatUtils.showVerifyConnection(cliqUser,ActionsActivity.this,applet_id,resumeUrl,connectionDetails);
            }

            // Like showUnknownError, this runs on the UI thread and replaces any earlier content
            // of the tab with a card holding only a title and a message.
            private void showFailureDialog(String tabId,String commandId) {
                String title = ActionsActivity.this.getString(com.zoho.chat.AppResources.StringIds.failureTitle);
                String message = ActionsActivity.this.getString(com.zoho.chat.AppResources.StringIds.errorMessage);
                AppletDetailsFragment.CardInfo cardInfo = new AppletDetailsFragment.CardInfo(null, title, message, null, 1);
                tabApplets.put(tabId,
                               new AppletDetailsFragment.TabObject(tabId, null, null, null,
                                             cardInfo, null, null, null, commandId,null));
                refreshTabOnUi(tabId, null);
            }
        });
    }

    public BaseChat getTabData() {
        return tabData;
    }

    /**
     * Closes the topmost open layer and returns false, or returns true when nothing is open so the
     * caller closes the activity. Search is checked first, then the media preview panel, then the
     * profile photo layout.
     */
    public boolean handleBackNavigation() {

        // showTabLayout hides the search toolbar only when its 220 ms hide animation ends, so
        // until then the toolbar still counts as visible here.
        if (searchToolbar != null && searchToolbar.getVisibility() == View.VISIBLE) {
            // Case 1: Search is open → close search only
            showTabLayout();
            return false;
        }

        if (mediaPreview.isPreviewVisible()) {
            // Case 2: ImagePreviewPanel is open → close it only
            mediaPreview.close();
            return false;
        }
        
        // The whole condition is true whenever previewLayout is not visible, whatever
        // contentLayout shows, so true comes back exactly when the profile photo is off screen.
        if(contentLayout.getVisibility()==View.VISIBLE&&previewLayout.getVisibility()!=View.VISIBLE ||
            previewLayout.getVisibility() != View.VISIBLE) {
            return true;
        }

        //back navigation from image viewer
        Animation animation = AnimationUtils.loadAnimation(this, com.zoho.chat.AppResources.AnimIds.slideOut);
        // Hides the photo viewer and gives the screen back to the content layout, restoring the
        // status bar color, the theme and the up arrow without a title.
        previewLayout.startAnimation(animation);
        previewLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.bringToFront();
        Window window = ActionsActivity.this.getWindow();
        StatusBarStyler.applyStatusBarColor(cliqUser, window);
        ChatUtils.applyTheme(cliqUser, this);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        return false;
    }

    /**
     * The view the profile photo was opened from, set in showPreviewImage. ImageDragCallback adds
     * its position to the image offset to size each drag-away step.
     */
    public View sourceView;

    /**
     * Slides a dragged profile photo away in ten timed steps and then closes the viewer.
     * ZoomableImageView drives it through onAction; onSuccess and onFailure do nothing.
     */
    public class ImageDragCallback implements ActionCallback {
        /**
         * Counts the animation runs. It is reset to 0 at the start of every drag, so a new drag
         * restarts the sequence.
         */
        public int step = 0;

        public ImageDragCallback() {
        }

        /** ZoomableImageView reports the drag as its "onZoomImageHide" action. */
        @Override
        public void onAction(String action, Object... args) {
            if ("onZoomImageHide".equals(action)) {
                // args must be a Matrix followed by two Floats. Any other shape throws.
                onImageDrag((Matrix) args[0], (Float) args[1], (Float) args[2]);
            }
        }

        @Override
        public void onSuccess(String action, Object... args) {
        }

        @Override
        public void onFailure(String action, Object... args) {
        }

        public void onImageDrag(final Matrix matrix, final Float dx, final Float dy) {

            Analytics.trackEvent(cliqUser, "Header actions", "Profile photo", "Drag");

            step = 0;
            RectF rectF = new RectF();

            // Mapping an empty rectangle through the matrix yields only the matrix's translation,
            // so rectF.left and rectF.top give the image's current offset.
            matrix.mapRect(rectF);

            // Each step moves the image by a tenth of its offset plus the source view's position.
            // Example: top 200 and a source y of 300 give a height of 50, so ten steps move the
            // image up 500 px. Left 40 and a source x of 60 give a width of 10, so it moves right
            // 100 px.
            final float height = (rectF.top + sourceView.getY()) / 10;
            final float width = (rectF.left + sourceView.getX()) / 10;

            Runnable runnable = new Runnable() {
                public void run() {
                    // Steps 0 to 9 each translate, which is 10 moves in all; the run at
                    // step 10 closes the layout.
                    if (step < 10) {
                        matrix.postTranslate(width, -height);
                        previewImage.setImageMatrix(matrix);
                    }
                    step++;
                    // Each run is posted 5 ms after the one before, so the eleven runs take at
                    // least about 55 ms before the viewer closes.
                    if (step <= 10) {
                        mainHandler.postDelayed(this, 5);
                    } else {
                        // Closing restores what the viewer changed: the content layout on top, the
                        // up arrow without a title, and the chat's status bar color and theme.
                        Animation animation = AnimationUtils.loadAnimation(ActionsActivity.this, com.zoho.chat.AppResources.AnimIds.slideOut);
                        previewLayout.startAnimation(animation);
                        previewLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        contentLayout.bringToFront();
                        ActionBar actionBar = ActionsActivity.this.getSupportActionBar();
                        if (actionBar != null) {
                            actionBar.setDisplayShowTitleEnabled(false);
                            actionBar.setDisplayHomeAsUpEnabled(true);
                        }
                        Window window = ActionsActivity.this.getWindow();
                        StatusBarStyler.applyStatusBarColor(cliqUser, window);
                        ChatUtils.applyTheme(cliqUser, ActionsActivity.this);
                    }
                }
            };

            mainHandler.postDelayed(runnable, 5);
        }
    }

    /**
     * Shows or hides the view viewId with a 220 ms circular reveal centered near its right edge at
     * half its height. pos counts action buttons from the right; each one moves the center left by
     * one button width, less half a button overall. A close icon moves the center left by one
     * overflow button more. The radius runs between 0 and x, so a center further left also draws a
     * smaller circle.
     */
    public void animateCircularReveal(final int viewId, int pos, boolean isCloseIconPresent, final boolean shouldShow) {
        final View target = findViewById(viewId);

        int x = target.getWidth();

        if(pos > 0) {
            // Example: with a width of 1080 and a button minimum width of 144 px, pos 1 gives x =
            // 1080 - (144 - 72) = 1008, and pos 2 gives 1080 - (288 - 72) = 864.
            x -= (pos * getResources().getDimensionPixelSize(
                    androidx.appcompat.R.dimen.abc_action_button_min_width_material) - getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_material) / 2);
        }
        if (isCloseIconPresent) {
            x -= getResources().getDimensionPixelSize(androidx.appcompat.R.dimen.abc_action_button_min_width_overflow_material);
        }
        int y = target.getHeight() / 2;

        Animator circular;
        if (shouldShow) {
            circular = ViewAnimationUtils.createCircularReveal(target, x, y, 0, x);
        } else {
            circular = ViewAnimationUtils.createCircularReveal(target, x, y, x, 0);
        }

        circular.setDuration(220);

        // When hiding, the view is set INVISIBLE only after the animation ends; when showing, it
        // is made VISIBLE before the start. Either way it stays on screen for the whole animation.
        circular.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                if (!shouldShow) {
                    super.onAnimationEnd(animation);
                    target.setVisibility(View.INVISIBLE);
                }
            }
        });

        if (shouldShow) {
            target.setVisibility(View.VISIBLE);
        }

        circular.start();
    }

    public void expandAppBar() {
        appBarLayout.setExpanded(true);
    }

    /**
     * onCreate calls it through tabLayout.post, so the listener is attached on a later main-thread
     * pass after onCreate returns.
     */
    public final void setupTabListener() {
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
    }

    /**
     * Reopens search after recreation. If the media preview was also open,
     * ChatUtils.clearPreviewState is called for this activity.
     */
    public final void restoreSearch() {
        openSearch();
        if (isPreviewOpen) {
            ChatUtils.clearPreviewState(this);
        }
    }
    
    /**
     * Passes the whole tabApplets map, not just the changed entry, to the pager fragment together
     * with the two ids. It must run on the UI thread, which refreshTabOnUi arranges.
     */
    public final void notifyTabChanged(String appletId, String commandId) {
        actionFragment.updateAdapterData(tabApplets, appletId, commandId);
    }

    /**
     * Rebuilds the tabApplets entry of every tab listed in the applet. data_type names the applet
     * key that holds the active tab's content: a sections list becomes sheet items, and an info
     * map becomes a card with an optional button. Other tabs keep their stored content but take
     * the new label, index and active tab. Example: for tabs A and B, active_tab B and data_type
     * sections, B gets items built from applet.sections while A keeps its earlier items. If tabs
     * is not a list, nothing is stored or refreshed.
     */
    public final void updateTabApplets(Hashtable<?, ?> applet,String commanId,String appletId, String applet_id) {
        try {
            String active_tab = ChatHelper.toStringOrDefault(applet.get("active_tab"), "");
            String data_type = ChatHelper.toStringOrDefault(applet.get("data_type"), "");
            if(data_type == null || data_type.isEmpty()) return;

            Object sections = applet.get(data_type);
            Object tabs = applet.get("tabs");
            if(tabs instanceof ArrayList) {
                ArrayList<?> tabItems = (ArrayList<?>) tabs;
                for(Object tabItem : tabItems) {
                    if(!(tabItem instanceof Hashtable)) continue;
                    Hashtable<?, ?> tab = (Hashtable<?, ?>) tabItem;
                    String label = ChatHelper.toStringOrDefault(tab.get("label"), "");
                    Integer position = ChatHelper.toInteger(tab.get("index"));
                    String tabId = ChatHelper.toStringOrDefault(tab.get("id"), "");
                    ArrayList<SheetAdapter.SheetItem> items = null;
                    AppletDetailsFragment.CardInfo card = null;
                    ArrayList rawSections = null;
                    Hashtable infoData = null;
                    // The active tab is matched ignoring case. When the data_type key is missing,
                    // even the active tab falls to the else branch and keeps its stored content.
                    // Content of the wrong type for data_type leaves the tab empty instead.
                    if(tabId.equalsIgnoreCase(active_tab) && sections != null) {
                        if(data_type.equalsIgnoreCase("sections")){
                            if(sections instanceof ArrayList){
                                ArrayList<Object> tempSections = (ArrayList<Object>)sections;
                                rawSections = tempSections;
                                items = MessageRenderer.Companion.buildMessages(tempSections);
                            }
                        }else if(data_type.equalsIgnoreCase("info")){
                            if(sections instanceof Hashtable) {
                                infoData = (Hashtable<Object, Object>)sections;
                                String title = ChatHelper.toStringOrDefault(infoData.get("title"), "");
                                String description = ChatHelper.toStringOrDefault(infoData.get("description"), "");
                                String imageUrl = ChatHelper.toStringOrDefault(infoData.get("image_url"), "");
                                SheetAdapter.SheetButton button = null;
                                Object buttonObj = infoData.get("button");
                                if(buttonObj instanceof Hashtable) {
                                    button = MessageRenderer.Companion.buildButton((Hashtable<Object, Object>)buttonObj);
                                }
                                int typeIconResId = -1;
                                card = new AppletDetailsFragment.CardInfo(imageUrl, title, description, button, typeIconResId);
                            }
                        }
                    }else{
                        // A tab that has no earlier entry gives null here and is stored
                        // without content.
                        AppletDetailsFragment.TabObject tm = tabApplets.get(tabId);
                        if (tm != null) {
                            items = tm.items;
                            card = tm.card;
                            rawSections = tm.rawSections;
                            infoData = tm.infoData;
                        }
                    }
                    // commanId is stored on every listed tab and the action object is set to null,
                    // so a consent or verify entry for any of these tabs is replaced by plain
                    // content.
                    tabApplets.put(tabId, new AppletDetailsFragment.TabObject(tabId, position, label, items, card, active_tab, rawSections, infoData, commanId,null));
                }
                // One refresh runs after all tabs are stored, using the caller's third and fourth
                // arguments as the adapter's ids.
                refreshTabOnUi(appletId, applet_id);
            }

        } catch(Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Applies a button or action result to the tabs. It first clears ButtonActionHandler's request
     * state for tag, then normalizes res and dispatches on its type. A section result patches one
     * section, an applet result rebuilds the tabs, and a banner shows a message. A null res, a
     * type other than HashMap or Hashtable, or an unknown result type does nothing beyond that
     * cleanup.
     */
    public void handleAppletResponse(Object res, Object message_source, String tag, String appletId, String commandId) {
        try {
            ButtonActionHandler.setActiveRequest(tag);

            if (ButtonActionHandler.progressDialog != null) {
                ButtonActionHandler.progressDialog.dismiss();
            }
            // An unfinished pending task under the same tag is cancelled and removed on the main
            // thread.
            if (ButtonActionHandler.pendingTasks.containsKey(tag) && !ButtonActionHandler.pendingTasks.get(tag).isDone()) {
                new Handler(ChatApplication.getAppContext().getMainLooper())
                        .post(() -> {
                            ButtonActionHandler.pendingTasks.get(tag).getTask().cancel();
                            ButtonActionHandler.pendingTasks.remove(tag);
                        });
            }

            Object data = null;
            if (res != null) {
                // A HashMap is written to JSON and parsed back, and a Hashtable is used as it is.
                // Only a Hashtable result is processed below.
                if (res instanceof HashMap) {
                    data = JsonParser2.parseJsonValue(JsonParser2.toJsonString(res));
                } else if (res instanceof Hashtable) {
                    data = res;
                }
            }

            if (data instanceof Hashtable) {
                Hashtable<?, ?> response = (Hashtable<?, ?>) data;
                String applet_id = ChatHelper.toStringOrDefault(response.get("id"), "");
                String result_type = ChatHelper.toStringOrDefault(response.get("type"), "");
                // section and banner are matched ignoring case, but applet must match exactly.
                if (result_type.equalsIgnoreCase("section")) {
                    Object section = response.get("section");
                    if (section instanceof Hashtable) {
                        // appletId, the tabApplets key, goes first and the response's id second,
                        // matching updateSection's parameter order.
                        updateSection(appletId, section, applet_id);
                    }
                } else if (result_type.equals("applet")) {
                    Object applet = response.get("applets");
                    if (applet instanceof Hashtable) {
                        updateTabApplets((Hashtable) applet, commandId, appletId, applet_id);
                    }
                } else if (result_type.equalsIgnoreCase("banner")) {
                    String text = ChatHelper.toStringOrDefault(response.get("text"), "");
                    ChatUtils.showBannerMessage(ActionsActivity.this, text);
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Chooses the search hint for a media page by comparing its type name, ignoring case, with the
     * localized names of the chats, channels, members, files, links and images tabs. Any other
     * name gets the generic hint. A null title throws, is caught, and leaves the hint unchanged.
     */
    public void setSearchHint(String title){
        try{
            if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.chatsTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.chatsSearchHint));
            }else if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.channelsTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.channelsSearchHint));
            }else if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.membersTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.membersSearchHint));
            }else if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.filesTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.filesSearchHint));
            }else if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.linksTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.linksSearchHint));
            }else if(title.equalsIgnoreCase(getResources().getString(com.zoho.chat.AppResources.StringIds.imagesTabName))){
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.imagesSearchHint));
            }else{
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.genericSearchHint));
            }
        }
        catch(Exception ex){
            Log.getStackTraceString(ex);
        }
    }


    /**
     * Replaces the section whose id matches with the freshly parsed sections. A run of consecutive
     * matching items collapses into one replacement. The loop covers every item, and an empty
     * list simply yields an empty list.
     */
    public final void updateSection(String applet_id,Object section, String appletId) {
        try {
            if(section instanceof Hashtable) {
                Hashtable<?, ?> response = (Hashtable<?, ?>) section;
                // A tab id with no entry throws here, the exception is caught, and nothing
                // changes. The stored list is replaced by a new one, not edited in place.
                ArrayList<SheetAdapter.SheetItem> items = tabApplets.get(applet_id).items;
                String id = ChatHelper.toStringOrDefault(response.get("id"), "");
                ArrayList<Object> sectionList = new ArrayList<>();
                sectionList.add(response);
                ArrayList<SheetAdapter.SheetItem> sections = MessageRenderer.Companion.buildMessages(sectionList);
                ArrayList<SheetAdapter.SheetItem> updatedItems = new ArrayList<>();
                boolean isUpdated = false;
                // Example: items [a, s, s, b, s] with id s become [a, new, b, new], with the new
                // sections inserted once per run. Ids are compared ignoring case. When no item
                // matches, the list is copied unchanged and the new section is dropped.
                for(int i = 0; i < items.size(); i++) {
                    SheetAdapter.SheetItem item = items.get(i);
                    if(item.id.equalsIgnoreCase(id)) {
                        if (!isUpdated) {
                            updatedItems.addAll(sections);
                            isUpdated = true;
                        }
                    }else{
                        updatedItems.add(item);
                        isUpdated = false;
                    }
                }
                tabApplets.get(applet_id).items = updatedItems;
                refreshTabOnUi(applet_id, appletId);
            }
        }catch(Exception e){
            Log.getStackTraceString(e);
        }
    }

    /**
     * Activity.runOnUiThread runs the action at once when already on the UI thread and posts it
     * otherwise, so network callbacks can call this directly.
     */
    public final void refreshTabOnUi(String appletId, String commandId) {
        this.runOnUiThread(() -> notifyTabChanged(appletId,commandId));
    }

    /**
     * Hides the search toolbar without animation, makes secondaryToolbar the support action bar
     * with its up arrow, and rebuilds the options menu. Swipe is turned off while this layout
     * shows.
     */
    public void hideSearchBar(){
        setSwipeEnabled(false);
        searchToolbar.setVisibility(View.GONE);
        setSupportActionBar(secondaryToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        invalidateOptionsMenu();
    }

    /**
     * Turns the member search on or off for the member list only. When the current page is the
     * members fragment it is used directly; when it is the chat actions fragment, the members
     * fragment two pages earlier is used. Example: chat actions at page 3 targets page 1. Other
     * pages return, and an out-of-range or wrongly typed page throws and is caught.
     */
    public void setSearchVisibility(boolean vis){
        try {
            actionFragment.getViewPager();
            Fragment currentFragment = actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem());

            if(!(currentFragment instanceof MembersFragment) && !(currentFragment instanceof ChatActionsFragment)){
                return;
            }
            if (currentFragment instanceof ChatActionsFragment) {
                MembersFragment fragment = ((MembersFragment) actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem() - 2));
                fragment.setSearchVisible(vis);
            } else {
                MembersFragment fragment = (MembersFragment) currentFragment;
                fragment.setSearchVisible(vis);
            }

        }catch(Exception e){
            Log.getStackTraceString(e);
        }
    }

    /**
     * Opens search over the tabs. It expands the search item, sets a hint for the current page,
     * styles the search view and toggles the keyboard, then collapses the tab strip and reveals
     * the search toolbar. The two try blocks are independent, so a failure while setting the hint
     * does not stop the styling or the animation.
     */
    public final void openSearch() {
        searchMenuItem.expandActionView();
        isSearchOpen = true;
        try {
            Fragment currentFragment = actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem());
            if(currentFragment instanceof MembersFragment || currentFragment instanceof ChatActionsFragment) {
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.memberSearchHint));
            }else if(actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem()) instanceof ChatMediaFragment) {
                ChatMediaFragment mFragment = (ChatMediaFragment)actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem());
                setSearchHint(mFragment.currentType.getName());
            } else {
                searchInput.setHint(getResources().getString(com.zoho.chat.AppResources.StringIds.defaultSearchHint));
            }
            // The analytics label comes from the selected tab position, while the hint above uses
            // the pager's current item.
            Analytics.trackEvent(cliqUser, "Header actions", Analytics.getTabLabel(cliqUser, actionFragment.pagerAdapter.getItem(tabLayout.getSelectedTabPosition())),"Search");
        }catch(Exception e){
            Log.getStackTraceString(e);
        }
        try {
            SearchView sv = (SearchView) searchMenuItem.getActionView();
            sv.setMaxWidth(ScreenUtils.getScreenWidth());
            EditText searchEdit = (EditText)sv.findViewById(androidx.appcompat.R.id.search_src_text);
            searchEdit.setTextColor(chat.ChatUtils.getAttributeColor(ActionsActivity.this, com.zoho.chat.AppResources.ColorResources.searchTextColor));
            sv.findViewById(androidx.appcompat.R.id.search_plate).setBackgroundColor(chat.ChatUtils.getAttributeColor(ActionsActivity.this, com.zoho.chat.AppResources.ColorResources.searchPlateColor));
            ChatUtils.styleSearchToolbar(cliqUser, searchToolbar);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // toggleSoftInput shows the keyboard if it is hidden and hides it if it is showing.
            // SHOW_FORCED keeps a shown keyboard up until it is hidden explicitly.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY);
        }catch(Exception e){
            Log.getStackTraceString(e);
        }

        // The tab strip is measured at most as wide as the width held in initialHeight, with
        // unbounded height, to get the full height to collapse from. Over 200 ms the height
        // shrinks linearly to 0, and the strip is then set GONE. Example: a height of 144 is 72 at
        // half time.
        int initialHeight = tabLayout.getWidth();
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(initialHeight, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int measuredHeight = tabLayout.getMeasuredHeight();
        Animation animation = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                tabLayout.getLayoutParams().height = (int) (measuredHeight * (1 - interpolatedTime));
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tabLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(200);
        tabLayout.startAnimation(animation);
        int cx = toolbar.getWidth() - ChatUtils.dpToPx(16);
        int cy = (toolbar.getTop() + toolbar.getBottom())/2;
        double finalRadius = Math.hypot( Math.max(cx, toolbar.getWidth() - cx), Math.max(cy, toolbar.getHeight()-cy));
        // The reveal is skipped while the media preview is open. With pos 1 and a close icon, the
        // center sits at the toolbar width minus half a button width minus one overflow button
        // width.
        if(!isPreviewOpen) {
            animateCircularReveal(com.zoho.chat.AppResources.AppIds.searchToolbarId, 1, true, true);
        }
    }

    /**
     * Prepares the search toolbar: the back arrow, the actions menu inflated into it (which fills
     * menu and searchMenuItem), a tinted navigation icon, and the expand and collapse behavior of
     * the search item. INVISIBLE, unlike GONE, keeps the toolbar laid out, so
     * animateCircularReveal can read its width and height. setupSearchView reads menu, so it runs
     * last.
     */
    public final void setupSearchToolbar() {
        searchToolbar = findViewById(com.zoho.chat.AppResources.AppIds.searchToolbarId);
        if (searchToolbar != null) {
            searchToolbar.setNavigationIcon(com.zoho.chat.AppResources.DrawableIds.backArrow);
            searchToolbar.inflateMenu(com.zoho.chat.AppResources.MenuIds.actionsMenu);
            menu = searchToolbar.getMenu();

            try {
                // Writes the tinted arrow into the Toolbar field named f through reflection. If
                // that lookup throws, the rest of this try is skipped, including finding
                // searchMenuItem and setting its expand listener.
                Field f = Toolbar.class.getDeclaredField("f");
                f.setAccessible(true);
                Drawable drawable = ChatUtils.getTintedDrawable(com.zoho.chat.AppResources.DrawableIds.backArrow, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                f.set(searchToolbar, drawable);

                searchMenuItem = menu.findItem(com.zoho.chat.AppResources.AppIds.searchMenuItemId);
                SearchView sView = (SearchView) searchMenuItem.getActionView();
                sView.setMaxWidth(ScreenUtils.getScreenWidth());
                searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        sView.setIconified(false);
                        setSearchVisibility(true);
                        actionFragment.getViewPager().setPagingEnabled(Boolean.TRUE);
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ChatUtils.prepareSearch(cliqUser, searchToolbar);
                            }
                        }, 50);
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Collapsing logs the event, restores the tab strip, iconifies the view
                        // and turns member search off.
                        Analytics.trackEvent(cliqUser, "Header actions", Analytics.getTabLabel(cliqUser, actionFragment.pagerAdapter.getItem(tabLayout.getSelectedTabPosition())), "Search", "Home");
                        showTabLayout();
                        sView.setIconified(true);
                        setSearchVisibility(false);
                        return true;
                    }
                });
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
            searchToolbar.setVisibility(View.INVISIBLE);
            // The navigation arrow leads to showTabLayout, just as Back does while search is open.
            searchToolbar.setNavigationOnClickListener(this::onNavigationClicked);
        }
        setupSearchView(false);
    }

    /**
     * Styles the search view and installs the query listener. With edit false, the text is cleared
     * before the listener exists, so no filter runs. With edit true, it is cleared afterwards, so
     * the current tab receives an empty filter if there was text.
     */
    public void setupSearchView(boolean edit) {
        SearchView searchView = (SearchView) menu.findItem(com.zoho.chat.AppResources.AppIds.searchMenuItemId).getActionView();
        searchView.setSubmitButtonEnabled(false);

        ImageView searchIcon = searchView.findViewById(com.zoho.chat.AppResources.AppIds.searchIconView);
        PlaceholderImageHelper.setPlaceholderImage(cliqUser, com.zoho.chat.AppResources.DrawableIds.avatarPlaceholder, searchIcon);
        searchIcon.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
        searchInput = (EditText)searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchInput.setTextColor(chat.ChatUtils.getAttributeColor(ActionsActivity.this, com.zoho.chat.AppResources.ColorResources.searchTextColor));
        searchInput.setHintTextColor(chat.ChatUtils.getAttributeColor(ActionsActivity.this, com.zoho.chat.AppResources.ColorResources.searchHintColor));
        searchInput.setHint(getResources().getString( com.zoho.chat.AppResources.StringIds.defaultSearchHint));
        ChatUtils.setCursorColor(searchInput, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        if(!edit) {
            searchInput.setText("");
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newtxt) {
                // Example: "ab " trims to two characters, so the submit is consumed and nothing
                // happens. Three or more characters, or a null query, return false and leave the
                // submit to SearchView's default handling.
                if(newtxt != null && newtxt.trim().length() < 3) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newtxt) {
                // Filtering runs on every text change; submitting does not filter.
                filterCurrentTab(newtxt);
                return true;
            }
        });
        if(edit) {
            searchInput.setText("");
        }
    }

    /**
     * Reports the profile photo layout, not the media preview panel.
     */
    public boolean isPreviewVisible() {
        return previewLayout.getVisibility() == View.VISIBLE;
    }

    public final void onNavigationClicked(View v) {
        showTabLayout();
    }

    /**
     * Ends search. It grows the tab strip from 0 back to its measured height over 200 ms, turns
     * pager paging off, clears the query and hides the search toolbar with the reverse reveal.
     * Clearing a non-empty query fires the text listener, so the current tab's filter is reset to
     * empty.
     */
    public final void showTabLayout() {
        isSearchOpen = false;
        // The screen width, held in targetHeight, is the bound for measuring the strip.
        int targetHeight = ScreenUtils.getScreenWidth();
        tabLayout.measure(View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int measuredHeight = tabLayout.getMeasuredHeight();

        // Starting at 0 makes the first animation frame begin from a collapsed strip.
        tabLayout.getLayoutParams().height = 0;

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                tabLayout.getLayoutParams().height = (int) (measuredHeight * interpolatedTime);
                tabLayout.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        animation.setDuration(200);

        tabLayout.setVisibility(View.VISIBLE);
        tabLayout.startAnimation(animation);

        actionFragment.getViewPager().setPagingEnabled(Boolean.FALSE);
        SearchView sv = (SearchView) menu.findItem(com.zoho.chat.AppResources.AppIds.searchMenuItemId).getActionView();
        sv.setQuery("",true);
        animateCircularReveal(com.zoho.chat.AppResources.AppIds.searchToolbarId, 1, true, false);
    }
    /**
     * Sends the text to the current page. A members page gets it directly, a chat actions page
     * passes it to the members page two earlier, and the two media fragment types use their own
     * search methods. Any other page ignores the text, and an exception is caught.
     */
    public void filterCurrentTab(String searchVal) {
        try {
            Fragment currentFragment = actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem());
            if(currentFragment instanceof MembersFragment || currentFragment instanceof ChatActionsFragment) {
                if (currentFragment instanceof ChatActionsFragment) {
                    MembersFragment fragment = ((MembersFragment) actionFragment.pagerAdapter.getItem(actionFragment.getViewPager().getCurrentItem() - 2));
                    fragment.applySearch(searchVal);
                } else {
                    MembersFragment fragment = (MembersFragment) currentFragment;
                    fragment.applySearch(searchVal);
                }
            }else if(currentFragment instanceof MediaBaseFragment){
                MediaBaseFragment fragment = (MediaBaseFragment) currentFragment;
                fragment.searchWithText(searchVal);
            } else if (currentFragment instanceof ChatMediaFragment) {
                ChatMediaFragment fragment = (ChatMediaFragment) currentFragment;
                fragment.search(searchVal);
            }

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Opens the profile photo viewer with its slide-in animation.
     */
    public void showPreview(View profileView, String userid, String username){
        showPreviewImage(profileView, userid, username,true);
    }

    /**
     * Shows the full-screen profile photo for userid and records profileView for the drag
     * animation. The overlay appears 350 ms later. Two images are loaded from URLs built with
     * kinds 1 and 2, both sized to the screen.
     */
    public void showPreviewImage(View profileView, String userid, String username, boolean isanim){
        sourceView = profileView;
        previewImage.resetZoom();
        previewLayout.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChatUtils.showPreviewOverlay(ActionsActivity.this);
            }
        }, 350);
        if (isanim) {
            Animation anim = AnimationUtils.loadAnimation(this, com.zoho.chat.AppResources.AnimIds.slideIn);
            previewLayout.startAnimation(anim);
        }
        previewLayout.bringToFront();
        final String fullImagePath = AvatarUrlFactory.INSTANCE.buildDefaultUrl(1, userid);
        final String id = userid;
        final String placeHolderId = AvatarUrlFactory.INSTANCE.buildDefaultUrl(2, userid);

        // Both listeners return false, so Glide still delivers each resource to its target. The
        // first listener only sets the bitmap; the second also hides progressBar, so the spinner
        // stays visible if the second load fails.
        ProfileImageLoader.INSTANCE.loadThumbAndOriginal(this,
                cliqUser,
                fullImagePath,
                placeHolderId,
                id,
                ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight(),
                new com.bumptech.glide.request.RequestListener(){
                    @Override
                    public boolean onResourceReady(Object resource, Object arg1, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean arg4) {
                        Bitmap bitmap = (Bitmap) resource;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    previewImage.setImageBitmap(bitmap);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        });
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException arg0, Object arg1, com.bumptech.glide.request.target.Target target, boolean arg3) {
                        return false;
                    }
                },
                new com.bumptech.glide.request.RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object arg1, com.bumptech.glide.request.target.Target target, com.bumptech.glide.load.DataSource dataSource, boolean arg4) {
                        Bitmap bitmap = (Bitmap) resource;
                        applyBitmap(bitmap);
                        return false;
                    }
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable com.bumptech.glide.load.engine.GlideException arg0, Object arg1, com.bumptech.glide.request.target.Target target, boolean arg3) {
                        return false;
                    }

                    private void applyBitmap(Bitmap bitmap) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    previewImage.setImageBitmap((Bitmap)bitmap);
                                    progressBar.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.getMessage();
                                }
                            }
                        });
                    }
                }
        );
    }

    /**
     * Rebuilds the header from the stored chat: the title with a channel marker, and a subtitle
     * chosen by chat kind. Chats with one other participant show that user's status, while groups
     * and channels show a member count, bots their description and guest chats a shared label.
     * Status fields from the intent or a broadcast override the stored status. An empty subtitle
     * is hidden. Any exception, such as a non-numeric statusCode, ends the rebuild early.
     */
    public void refreshHeader() {
        try {
            // Making toolbar the support action bar again undoes hideSearchBar's switch to
            // secondaryToolbar.
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            tabData = ChatUtils.getChat(cliqUser, chatId);
            titleText.setText(ChatHelper.unescapeHtml(tabData.getTitle()));
            String userId = null;
            // Only channel types up to 2 get a marker: the visibility icon when visibility exceeds
            // 1, otherwise the status icon when the status is 0, otherwise none.
            if (tabData instanceof ChannelChat && ChatUtils.getChannelType(cliqUser, tabData.getChatId()) <= 2) {
                titleText.setText(ChatHelper.unescapeHtml(tabData.getTitle()));
                Drawable drawable = ChatUtils.getChannelVisibility(cliqUser, tabData.getChatId()) > 1
                        ? androidx.core.content.ContextCompat.getDrawable(this, com.zoho.chat.AppResources.DrawableIds.channelVisibilityIcon)
                        : ChatUtils.getChannelStatus(cliqUser, tabData.getChatId()) == 0
                                ? androidx.core.content.ContextCompat.getDrawable(this, com.zoho.chat.AppResources.DrawableIds.channelStatusIcon)
                                : null;
                titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
            if (tabData instanceof ParticipantChat) {
                if (tabData.isCustomGroup()) {
                    if (tabData.getParticipantCount() > 0) {
                        subTitle.setText(getResources().getQuantityString(com.zoho.chat.AppResources.PluralIds.memberCount,
                                tabData.getParticipantCount(), Integer.valueOf(tabData.getParticipantCount())));
                    }
                    subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    // With exactly one participant, its key becomes userId. Otherwise userId stays
                    // null and no status icon is added below.
                    Hashtable members = tabData.getParticipants();
                    if (members != null && members.size() == 1) {
                        Iterator iterator = members.keySet().iterator();
                        while (iterator.hasNext()) {
                            userId = (String) iterator.next();
                        }
                    }
                    int userStatus = ChatUtils.getUserStatusCode(cliqUser, userId);
                    // A non-blank statusCode overrides the stored code and must parse as an
                    // integer.
                    if (statusCode != null && statusCode.trim().length() > 0) {
                        userStatus = Integer.parseInt(statusCode);
                    }
                    // The broadcast message text is used only when all three status fields are
                    // set. Otherwise the stored status message shows if the user's status is
                    // visible.
                    if (statusCode != null && statusType != null && statusMessage != null) {
                        subTitle.setText(ChatHelper.unescapeHtml(statusMessage));
                    } else if (ChatUtils.isUserStatusVisible(cliqUser, userId)) {
                        subTitle.setText(ChatUtils.getUserStatusMessage(cliqUser, this, userId, userStatus));
                    }
                }
            } else if (!(tabData instanceof ChannelChat) && !(tabData instanceof EntityChat)) {
                if (tabData instanceof BotChatInfo) {
                    if (((BotChatInfo) tabData).getDescription() != null) {
                        subTitle.setText(((BotChatInfo) tabData).getDescription());
                    } else {
                        subTitle.setText(getResources().getString(com.zoho.chat.AppResources.StringIds.botDefaultSubtitle));
                    }
                } else if (tabData instanceof GuestChat) {
                    // Guest chats show the secondary label. Above two participants they get a
                    // member count, otherwise the shared-chat subtitle.
                    secondaryText.setVisibility(View.VISIBLE);
                    secondaryText.setText(getString(com.zoho.chat.AppResources.StringIds.sharedChatLabel, " (", ")"));
                    if (tabData.getParticipantCount() > 2) {
                        subTitle.setText(getResources().getQuantityString(com.zoho.chat.AppResources.PluralIds.memberCount,
                                tabData.getParticipantCount(), Integer.valueOf(tabData.getParticipantCount())));
                    } else {
                        subTitle.setText(getResources().getString(com.zoho.chat.AppResources.StringIds.sharedChatSubtitle));
                    }
                }
            } else if (tabData.getParticipantCount() > 0) {
                subTitle.setText(getResources().getQuantityString(com.zoho.chat.AppResources.PluralIds.memberCount,
                        tabData.getParticipantCount(), Integer.valueOf(tabData.getParticipantCount())));
            } else if (tabData.getParticipants() != null && tabData.getParticipants().size() > 0) {
                subTitle.setText(getResources().getQuantityString(com.zoho.chat.AppResources.PluralIds.memberCount,
                        tabData.getParticipants().size(), Integer.valueOf(tabData.getParticipants().size())));
            }
            // Example: a two-person chat whose user has a visible status gets a tab before its
            // text and an icon built from the code and type, each taken from the override fields
            // when they are non-blank.
            if (userId != null && ChatUtils.isUserStatusVisible(cliqUser, userId) && tabData.getParticipantCount() == 2) {
                subTitle.setText("\t" + subTitle.getText().toString());
                int userStatusType = ChatUtils.getUserStatusType(cliqUser, userId);
                int userStatusCode = ChatUtils.getUserStatusCode(cliqUser, userId);
                int code = statusCode != null && statusCode.trim().length() > 0 ? Integer.parseInt(statusCode) : userStatusCode;
                int statusIcon = ChatUtils.getStatusIcon(code,
                        statusType != null && statusType.trim().length() > 0 ? Integer.parseInt(statusType) : userStatusType);
                subTitle.setCompoundDrawablesWithIntrinsicBounds(statusIcon, 0, 0, 0);
            }
            if (subTitle.getText().toString().length() < 1) {
                subTitle.setVisibility(View.GONE);
            } else {
                subTitle.setVisibility(View.VISIBLE);
            }
            supportInvalidateOptionsMenu();
            titleText.setTypeface(FontProvider.getTypeface("Roboto-Regular"));
            subTitle.setTypeface(FontProvider.defaultFont);
            secondaryText.setTypeface(FontProvider.defaultFont);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Logs analytics for the layer being closed, then lets handleBackNavigation close one layer.
     * photoViewerOpen is read before that call, so a press that closed the profile photo is logged
     * as a profile-photo back unless profileBackEnabled was cleared. Only when nothing was open
     * does the activity close and reset currentTab.
     */
    @Override
    public void onBackPressed() {
        if (previewImage.getVisibility() == View.VISIBLE && mediaPreview.isPreviewVisible()) {
            profileBackEnabled = false;
            Analytics.trackEvent(cliqUser, "Header actions", "Media", Analytics.mediaActionLabels[0], "Back");
        } else if (searchToolbar.getVisibility() == View.VISIBLE) {
            Analytics.trackEvent(cliqUser, "Header actions", "Search", "Back");
        }
        boolean photoViewerOpen = isPreviewVisible();
        if (handleBackNavigation()) {
            Analytics.trackEvent(cliqUser, "Header actions", "Close window", "Back");
            currentTab = -1;
            ChatUtils.clearPreviewState(this);
            super.onBackPressed();
        } else if (photoViewerOpen && !isPreviewVisible() && profileBackEnabled) {
            Analytics.trackEvent(cliqUser, "Header actions", "Profile", "Profile photo", "Back");
        }
        profileBackEnabled = true;
    }

    /**
     * The order matters. Views are found first, then the extras supply chatId, the user and the
     * status override, because the colors and refreshHeader read cliqUser. The pager fragment is
     * added only when none exists under the ActionBaseFragment tag, so recreation reuses the
     * restored one. Search setup, the media preview panel, the three receivers and the theme
     * follow, and search reopens 50 ms later if it was open before recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zoho.chat.AppResources.LayoutIds.actionsActivity);
        toolbar = (Toolbar) findViewById(com.zoho.chat.AppResources.AppIds.healthTabToolbarId);
        tabLayout = (TabLayout) findViewById(com.zoho.chat.AppResources.AppIds.healthTabLayoutId);
        secondaryToolbar = (Toolbar) findViewById(com.zoho.chat.AppResources.AppIds.previewToolbarId);
        // The secondary toolbar starts hidden. The media preview's control callbacks show and hide
        // it.
        secondaryToolbar.setVisibility(View.GONE);
        contentLayout = (CoordinatorLayout) viewFinder.findView(com.zoho.chat.AppResources.AppIds.contentLayoutId);
        appBarLayout = (AppBarLayout) viewFinder.findView(com.zoho.chat.AppResources.AppIds.appBarLayoutId);
        titleText = (FontTextView) appBarLayout.findViewById(com.zoho.chat.AppResources.AppIds.titleTextId);
        subTitle = (SubTitleTextView) appBarLayout.findViewById(com.zoho.chat.AppResources.AppIds.subTitleId);
        subTitle.setTextColor(chat.ChatUtils.getAttributeColor(this, com.zoho.chat.AppResources.ColorResources.subtitleColor));
        secondaryText = (FontTextView) appBarLayout.findViewById(com.zoho.chat.AppResources.AppIds.secondaryTextId);
        previewLayout = (RelativeLayout) viewFinder.findView(com.zoho.chat.AppResources.AppIds.previewLayoutId);
        previewImage = (ZoomableImageView) viewFinder.findChildView(previewLayout, com.zoho.chat.AppResources.AppIds.previewImageId);
        progressBar = (ProgressBar) viewFinder.findChildView(previewLayout, com.zoho.chat.AppResources.AppIds.previewProgressId);
        // Zoom is reset and the drag callback set before any photo can be shown.
        previewImage.resetZoom();
        previewImage.setCallback(new ImageDragCallback());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chatId = extras.getString("chid");
            cliqUser = UserSessionStore.getSession(this, extras.getString("currentuser"));
            chatTitle = extras.getString("title");
            statusCode = extras.getString("scode");
            statusType = extras.getString("stype");
            statusMessage = extras.getString("smsg");
            // currentTab is filled from the static field only when the intent left it out. This
            // bundle becomes the fragment's arguments below.
            if (!extras.containsKey("currentTab")) {
                extras.putInt("currentTab", currentTab);
            }
        }
        if (savedInstanceState != null) {
            isPreviewOpen = savedInstanceState.getBoolean("isPreviewOpen");
        }
        toolbar.setBackgroundColor(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
        // The spinner takes the primary color and stays visible until the second image listener in
        // showPreviewImage hides it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.SRC_IN);
        refreshHeader();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        if (supportFragmentManager.findFragmentByTag("ActionBaseFragment") == null) {
            actionFragment = new ActionsBaseFragment();
            actionFragment.setArguments(extras);
            transaction.add(com.zoho.chat.AppResources.AppIds.fragmentContainerId, actionFragment, "ActionBaseFragment");
            transaction.commit();
        } else {
            actionFragment = (ActionsBaseFragment) supportFragmentManager.findFragmentByTag("ActionBaseFragment");
        }
        setupSearchToolbar();
        // The panel's callbacks keep isPreviewOpen, the secondary toolbar and the status bar in
        // step with the preview. onClose also restores search if it was open, rebuilds the header
        // and re-enables swipe.
        mediaPreview = new ImagePreviewPanel(cliqUser, this, findViewById(com.zoho.chat.AppResources.AppIds.mediaPreviewContainerId), new ImagePreviewPanel.PreviewListener() {
            @Override
            public void onPreviewStarted() {
                ChatUtils.clearPreviewState(ActionsActivity.this);
                isPreviewOpen = true;
            }

            @Override
            public void onItemChanged(ChatAttachment preview) {
                getSupportActionBar().setTitle(ChatHelper.unescapeHtml(preview.getSenderName()));
                // Example: 14:05 local time shows as 02:05 PM in an English locale. getTime must
                // be epoch milliseconds.
                Format format = new SimpleDateFormat("hh:mm aaa");
                getSupportActionBar().setSubtitle(format.format(Long.valueOf(preview.getTime())));
            }

            @Override
            public void onControlsShown() {
                secondaryToolbar.setVisibility(View.VISIBLE);
                secondaryToolbar.setBackgroundColor(getResources().getColor(com.zoho.chat.AppResources.ColorIds.previewToolbarBackground));
                getWindow().setStatusBarColor(getResources().getColor(com.zoho.chat.AppResources.ColorIds.previewStatusBarShown));
            }

            @Override
            public void onControlsHidden() {
                secondaryToolbar.setVisibility(View.INVISIBLE);
                getWindow().setStatusBarColor(getResources().getColor(com.zoho.chat.AppResources.ColorIds.previewStatusBarHidden));
            }

            @Override
            public void onClose() {
                isPreviewOpen = false;
                Window window = getWindow();
                StatusBarStyler.applyStatusBarColor(cliqUser, window);
                secondaryToolbar.setVisibility(View.GONE);
                if (isSearchOpen) {
                    searchToolbar.setVisibility(View.VISIBLE);
                    searchToolbar.setFocusable(true);
                }
                refreshHeader();
                setSwipeEnabled(true);
                findViewById(com.zoho.chat.AppResources.AppIds.previewOverlayId).setVisibility(View.GONE);
                try {
                    ChatApplication.getAppContext().getSharedPreferences("Media type handler", 0).edit()
                            .putBoolean("MediaBaseFragment type handle", true).commit();
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                }
            }
        });
        // The flag tells onResume that connectionReceiver is already registered.
        // mediaPreviewReceiver and memberListReceiver stay registered until onDestroy.
        receiversRegistered = true;
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mediaPreviewReceiver, new IntentFilter("mediapreview"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(memberListReceiver, new IntentFilter("chatmessage"));
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, new IntentFilter("dreconnections"));
        setSwipeBackEnabled(false);
        tabLayout.post(() -> setupTabListener());
        // The assignment inside the condition also restores isSearchOpen. restoreSearch runs 50 ms
        // later through the search toolbar's queue.
        if (savedInstanceState != null && (isSearchOpen = savedInstanceState.getBoolean("isSearchBarOpen", false))) {
            searchToolbar.postDelayed(() -> restoreSearch(), 50);
        }
        ScreenTracker.INSTANCE.attachScreen("Header actions");
    }

    /**
     * The menu lives in searchToolbar and is inflated in setupSearchToolbar, so nothing is added
     * here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Unregisters all three receivers; connectionReceiver may already be off after onPause.
     */
    @Override
    public void onDestroy() {
        receiversRegistered = false;
        super.onDestroy();
        ScreenTracker.INSTANCE.detachScreen("Header actions");
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(memberListReceiver);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mediaPreviewReceiver);
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Home mirrors onBackPressed, but it finishes the activity directly and logs Home instead of
     * Back. It always returns true for Home.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (previewImage.getVisibility() == View.VISIBLE && mediaPreview.isPreviewVisible()) {
                profileBackEnabled = false;
                Analytics.trackEvent(cliqUser, "Header actions", "Media", Analytics.mediaActionLabels[0], "Home");
            }
            boolean photoViewerOpen = isPreviewVisible();
            if (handleBackNavigation()) {
                Analytics.trackEvent(cliqUser, "Header actions", "Close window", "Home");
                currentTab = -1;
                ChatUtils.clearPreviewState(this);
                finish();
            } else if (photoViewerOpen && !isPreviewVisible() && profileBackEnabled) {
                Analytics.trackEvent(cliqUser, "Header actions", "Profile", "Profile photo", "Home");
            }
            profileBackEnabled = true;
            return true;
        }
        // The search action item opens search, with the tab collapse and the reveal.
        if (item.getItemId() == com.zoho.chat.AppResources.AppIds.searchActionId) {
            openSearch();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only connectionReceiver is dropped while paused, so connection and consent dialogs are not
     * opened for a paused screen. The flag makes onResume register it again.
     */
    @Override
    public void onPause() {
        receiversRegistered = false;
        super.onPause();
        try {
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * After the first pause the flag stays false, so each resume registers the receiver again,
     * matching the unregister in each pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!receiversRegistered) {
                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(connectionReceiver, new IntentFilter("dreconnections"));
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Both flags are read back in onCreate: isPreviewOpen directly, and isSearchBarOpen to reopen
     * search.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putBoolean("isSearchBarOpen", isSearchOpen);
            outState.putBoolean("isPreviewOpen", isPreviewOpen);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Rebuilds the header each time the screen becomes visible, so a status change made while it
     * was stopped shows. On first launch this follows onCreate's own call.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshHeader();
    }
}
