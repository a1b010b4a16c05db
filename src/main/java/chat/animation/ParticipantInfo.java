/*
 * Shows one-time feature-discovery tooltips over chat screens. Each constructor records the screen
 * and arrow sizes through measureScreen, captures a bitmap of the view to highlight from its
 * drawing cache, and passes that bitmap and its coordinates to a tour builder whose createDialog
 * result is shown and stored in the shared static currentDialog. The static clicked flag records
 * whether the user acted on the highlighted element; each dismiss listener reads it to send a
 * "Used" or "Dismissed" analytics event, and some listeners also switch the animation off through
 * ChatAnimations. Several paths use post so that sizes and drawing caches are read only after
 * layout. Static helpers let touch and click callbacks dismiss whichever tooltip is current.
 */
package chat.animation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zoho.chat.AppResources;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.chatview.ui.ChatViewActivity;

import app.account.CliqUser;
import app.action.ActionCallback;
import app.analytics.Analytics;
import app.chat.ThemeColors;
import app.chat.callback.ReactionBinder;
import app.chat.callback.SwipeActionCallback;
import app.chat.databinding.ChatViewHolder;
import app.chat.databinding.MessageViewHolder;
import app.chat.model.BaseChat;
import app.chat.model.ChannelChat;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.pelvelin.ActionTour;
import app.pelvelin.ChatHeaderTour;
import app.pelvelin.MentionTour;
import app.pelvelin.RecordTour;
import app.pelvelin.SpotlightTour;
import app.pelvelin.TextTour;
import app.pelvelin.TooltipPopup;
import app.route.JsonParser2;
import app.device3.ScreenUtils;
import app.ui.util.DimenUtil;
import app.ui.util.ShadowUtil;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Set;

/**
 * Per-tooltip geometry lives in instance fields, while clicked and currentDialog are static and
 * shared by every instance, so showing a new tooltip replaces the reference to any earlier one.
 */
public class ParticipantInfo {
    /**
     * Flag indicating whether the tooltip was dismissed by clicking the action button
     * vs tapping outside. Used for analytics.
     */
    public static boolean clicked = false;

    /**
     * Currently displayed tooltip dialog.
     */
    public static Dialog currentDialog;

    public Activity activity;
    /**
     * Intrinsic height of the platform arrow_down_float drawable, set by measureScreen and passed
     * to every tour as the arrow size.
     */
    public int arrowHeight;
    public int arrowWidth;
    /**
     * Display size in pixels from measureScreen; the header tours pass headerCard's width in place
     * of screenWidth.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * Hex color string passed to the tours: the theme primary color, or "#ffffff"/"#FFFFFF" for
     * right-aligned bubbles and non-birthday headers.
     */
    public String accentColor;
    /**
     * Position of the highlighted view. startY may be shifted down by the status bar height before
     * use.
     */
    public int startX;
    public int startY;
    /**
     * Position of the whole message item, used only by the swipe tooltip alongside the bubble
     * position.
     */
    public int itemX;
    public int itemY;
    /**
     * When nonzero and smaller than screenHeight, the status bar height is added to the Y
     * coordinates. A value of 0 turns the shift off.
     */
    public int bottomLimit;
    /**
     * Stays 0 except on the header paths, which set it to headerCard's height just before
     * capturing.
     */
    public int cardHeight = 0;
    public Bitmap snapshot;
    /**
     * Toolbar content inset with navigation; the header crop begins 10dp to its left.
     */
    public int insetStart = 0;
    public CardView headerCard;
    /**
     * Holds the theme primary color hex, passed to SpotlightTour and the header tours separately
     * from accentColor.
     */
    public String userKey;
    /**
     * Estimated width of the toolbar's trailing buttons, which is excluded from the header crop.
     */
    public int toolbarButtonsWidth;
    public ViewPager viewPager;
    public ActionCallback dataHolder;
    public String hintText;
    public View contentView;
    public int extraOffset;
    public View.OnLongClickListener longClickListener;
    public View highlightView;

    /**
     * Status-edit tooltip. It crops a region of rootView that starts at icon's top-left and
     * reaches down to avatar's bottom edge. A tap on the action dismisses the dialog and then
     * forwards to clickListener. Any exception calls ChatAnimations.enableAnimation for
     * "STATUS_EDIT_ANIMATION".
     */
    public ParticipantInfo(CliqUser cliqUser, Activity activity, View icon, View avatar, View.OnClickListener clickListener, View rootView, String title, String description) {
        try {
            // Reset for this tooltip so that closing it without using the action reports
            // "Dismissed".
            clicked = false;
            this.activity = activity;

            int[] m_position = new int[2];
            icon.getLocationOnScreen(m_position);
            int[] m_position1 = new int[2];
            avatar.getLocationOnScreen(m_position1);

            // clicked is set before dismiss so that the dismiss listener, which runs afterwards,
            // reports "Used".
            View.OnClickListener listener = v -> {
                clicked = true;
                if (currentDialog != null) {
                    currentDialog.dismiss();
                }
                clickListener.onClick(v);

            };

            rootView.setDrawingCacheEnabled(true);
            Bitmap bitmap = rootView.getDrawingCache();

            // Height from icon's top to avatar's bottom. For example, icon top 200, avatar top 260
            // and avatar height 40 give 300 - 200 = 100, to which 10dp of padding is added below.
            int bottom = (((m_position1[1] + avatar.getHeight()) - m_position[1]));
            // Width from icon's left edge to the right edge of the root capture.
            int bitmapWidth = bitmap.getWidth() - m_position[0];

            measureScreen();

            // The crop origin is moved 10dp left and 5dp up for padding. If the padded rectangle
            // falls outside the drawing cache, createBitmap throws and the catch block runs.
            bitmap = Bitmap.createBitmap(bitmap, m_position[0] - DimenUtil.dpToPx(10) , m_position[1] - DimenUtil.dpToPx(5), bitmapWidth, bottom + DimenUtil.dpToPx(10));
            // The same padded rectangle is passed again so the tour can draw the snapshot where it
            // was cut from.
            currentDialog = new TextTour(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, bitmap, m_position[0] - DimenUtil.dpToPx(10), m_position[1] - DimenUtil.dpToPx(5), bitmapWidth, bottom + DimenUtil.dpToPx(10), cardHeight,0, ThemeColors.getPrimaryColorHex(cliqUser), true, listener, null, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
            currentDialog.show();
            currentDialog.setOnDismissListener(dialogInterface -> {
                if (clicked) {
                    Analytics.trackEvent(cliqUser,"Feature discovery","Status edit animation","Used");
                }else{
                    Analytics.trackEvent(cliqUser,"Feature discovery","Status edit animation","Dismissed");
                }
            });
        } catch (Exception e) {
            ChatAnimations.enableAnimation("STATUS_EDIT_ANIMATION");
            Log.getStackTraceString(e);
        }
    }

    /**
     * Swipe tooltip over a message bubble. The posted Runnable captures the bubble after layout
     * and builds a TooltipPopup. Its touch listener forwards events to a ReactionBinder swipe
     * handler, so the user can perform the real swipe while the tooltip is showing.
     */
    public ParticipantInfo(CliqUser cliqUser, AppCompatActivity activity, String title, String description, MessageViewHolder holder, int startX, int startY, int itemX, int itemY, int bottomLimit, String msgType, ChatViewHolder viewHolder, int swipeThreshold) {
        try {
            clicked = false;
            this.activity = activity;
            this.startX = startX;
            this.startY = startY;
            this.itemX = itemX;
            this.itemY = itemY;
            this.bottomLimit = bottomLimit;

            measureScreen();
            LinearLayout viewToHighlight = holder.boundedContainer;

            int[] m_position = new int[2];
            viewToHighlight.getLocationInWindow(m_position);

            Rect globalRect = new Rect();
            holder.boundedContainer.getGlobalVisibleRect(globalRect);
            this.accentColor = ThemeColors.getPrimaryColorHex(cliqUser);

            // Only exceptions thrown before this post returns reach the catch below; the Runnable
            // runs later, outside that try.
            viewToHighlight.post(new Runnable() {
                @Override
                public void run() {
                    viewToHighlight.setDrawingCacheEnabled(true);
                    snapshot = viewToHighlight.getDrawingCache();
                    // For example, screenHeight 2000 and bottomLimit 1800 pass the check, so both
                    // startY and itemY grow by the status bar height. A bottomLimit of 0 skips the
                    // shift.
                    if(screenHeight - bottomLimit > 0 && bottomLimit != 0){
                        int statusBarHeight = ScreenUtils.getStatusBarHeight();
                        ParticipantInfo.this.startY +=statusBarHeight;
                        ParticipantInfo.this.itemY +=statusBarHeight;
                    }
                    View clickView = holder.itemView;

                    // The binder is bound to attachmentList, and its touchListener is wrapped
                    // below instead of being used directly.
                    SwipeActionCallback swipeActionCallback = new SwipeActionCallback(cliqUser, 0, swipeThreshold, null, null);
                    ReactionBinder binder = new ReactionBinder(swipeActionCallback);
                    binder.bind(viewHolder.attachmentList);
                    RecyclerView.OnItemTouchListener swipeHandler = binder.touchListener;
                    // Every event hides the TooltipPopup container and goes to the swipe handler
                    // with attachmentList, not the rv argument. ACTION_UP dismisses and clears
                    // currentDialog.
                    RecyclerView.OnItemTouchListener listener = new RecyclerView.OnItemTouchListener() {
                        @Override
                        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
                            TooltipPopup.hideContainer();
                            swipeHandler.onTouchEvent(viewHolder.attachmentList,ev);
                            if (ev.getAction() == MotionEvent.ACTION_UP) {
                                if (currentDialog != null) {
                                    currentDialog.dismiss();
                                }
                                currentDialog = null;
                            }
                        }

                        @Override
                        public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent ev) {
                            TooltipPopup.hideContainer();
                            viewHolder.attachmentList.setTag("Swipe animation");
                            // The list is tagged and the event source is set before forwarding.
                            // Returning true makes RecyclerView route the rest of the gesture to
                            // onTouchEvent.
                            ev.setSource(999);
                            swipeHandler.onInterceptTouchEvent(viewHolder.attachmentList,ev);
                            if (ev.getAction() == MotionEvent.ACTION_UP) {
                                if (currentDialog != null) {
                                    currentDialog.dismiss();
                                }
                                currentDialog = null;
                            }
                            return true;
                        }

                        @Override
                        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                            swipeHandler.onRequestDisallowInterceptTouchEvent(disallowIntercept);
                        }
                    };
                    // Receives two sets of geometry: the bubble (start position and container
                    // size) and the whole item (item position and itemView size).
                    TooltipPopup tooltipPopup = new TooltipPopup(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, snapshot, ParticipantInfo.this.startX, ParticipantInfo.this.startY, viewToHighlight.getWidth(), viewToHighlight.getHeight(), ParticipantInfo.this.itemX, ParticipantInfo.this.itemY, clickView.getWidth(), clickView.getHeight(), cardHeight,ScreenUtils.getStatusBarHeight(), accentColor,true, listener, ThemeColors.isDarkThemeActive(cliqUser),swipeThreshold);

                    // Show dialog only if activity is available
                    if (activity != null && !activity.isFinishing()) {
                        currentDialog = tooltipPopup.createDialog();
                        currentDialog.show();
                        // Clears the suppression flag and disables this msgType. A used swipe
                        // stores a boolean preference keyed by swipe direction; a dismissal is
                        // tracked instead.
                        currentDialog.setOnDismissListener(dialogInterface -> {
                            ChatAnimations.animationSuppressedFlag = false;
                            ChatAnimations.disableAnimation(msgType);
                            SharedPreferences sharedPreferences = Analytics.getPreferences();
                            if(clicked){
                                if (msgType.equalsIgnoreCase("SWIPE_RIGHT_ANIMATION")) {
                                    // commit writes the preference synchronously before the
                                    // listener returns.
                                    sharedPreferences.edit().putBoolean("Swipe animation", true).commit();
                                } else {
                                    sharedPreferences.edit().putBoolean("Swipe to edit animation", true).commit();
                                }
                            }else{
                                Analytics.trackEvent(cliqUser,"Feature discovery","Swipe animation","Dismissed");
                                clicked = false;
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            ChatAnimations.enableAnimation(msgType);
            Log.getStackTraceString(e);
        }
    }

    /**
     * Record tooltip. It has no try block, so failures propagate to the caller. It shows a
     * RecordTour over all of rootView, with touches delegated to touchListener.
     */
    public ParticipantInfo(CliqUser cliqUser, Activity activity, View rootView, View view, String title, String description, boolean scrollable, View.OnTouchListener touchListener) {
        clicked = false;

        int[] m_position1 = new int[2];
        rootView.getLocationOnScreen(m_position1);

        this.activity = activity;

        measureScreen();
        rootView.setDrawingCacheEnabled(true);
        Bitmap bitmap = rootView.getDrawingCache();
        int[] m_position = new int[2];
        view.getLocationOnScreen(m_position);


        // handleMargin is view's offset from rootView's left; leftMargin is the space to its
        // right. For example, root at x 0 with width 1080 and view at x 900 with width 120 give
        // 900 and 60, and (900 + 60) / 3 = 320 is passed on.
        int handleMargin = m_position[0] - m_position1[0];
        int leftMargin = (rootView.getWidth()) - ((view.getWidth() + m_position[0]) - m_position1[0]);
        accentColor = ThemeColors.getPrimaryColorHex(cliqUser);
        View.OnTouchListener recordPelveLinListener = new DelegatingTouchListener(touchListener, rootView);
        // Larger of rootView's height and width.
        int parentdim = rootView.getHeight() > rootView.getWidth() ? (int) rootView.getHeight() : (int) rootView.getWidth();
        // The uncropped rootView cache is positioned at rootView's screen location.
        currentDialog = new RecordTour(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, bitmap, (handleMargin + leftMargin)/3, m_position1[0], m_position1[1], rootView.getWidth(), rootView.getHeight(), cardHeight, ScreenUtils.getStatusBarHeight(), accentColor, scrollable, recordPelveLinListener, parentdim, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
        currentDialog.show();
        currentDialog.setOnDismissListener(di -> {
            if (clicked) {
                Analytics.trackEvent(cliqUser, "Feature discovery", "Record animation", "Used");
            } else {
                Analytics.trackEvent(cliqUser, "Feature discovery", "Record animation", "Dismissed");
            }
        });
    }

    /**
     * Action tooltip. The activity is cast to ChatViewActivity, and a failed cast is caught below.
     * The message edit text gets a MentionTour; any other view gets an ActionTour that forwards to
     * listener.
     */
    public ParticipantInfo(CliqUser cliqUser, Activity activity, View view, String title, String description, View.OnClickListener listener, String msgType) {
        try {
            clicked = false;
            int[] m_position = new int[2];
            view.getLocationOnScreen(m_position);

            this.activity = activity;

            measureScreen();

            // The background color is read before the shadow calls so it can be passed back to
            // ShadowUtil afterwards. In dark theme a white call runs first.
            int bgcolor = view.getDrawingCacheBackgroundColor();


            if(ThemeColors.isDarkThemeActive(cliqUser)){
                ShadowUtil.applyShadow(view, Color.WHITE, 0.1f);
            }

                view.setDrawingCacheEnabled(true);

                ShadowUtil.applyShadow(view, bgcolor, 1f);
            Bitmap bitmap = view.getDrawingCache();
            this.accentColor = ThemeColors.getPrimaryColorHex(cliqUser);
            ChatViewHolder actionbarViewHolder = ((ChatViewActivity) activity).getToolbarBinding();
            if (view == actionbarViewHolder.messageEditText) {
                // In this branch the caller's listener is not used; a tap dismisses the dialog and
                // shows the keyboard through onDismissClick.
                View.OnClickListener listener1 = v -> onDismissClick(v);
                currentDialog = new MentionTour(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, bitmap, m_position[0], m_position[1], view.getWidth(), view.getHeight(), cardHeight, ScreenUtils.getStatusBarHeight(), accentColor, true, listener1, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
            } else {
                View.OnClickListener listener2 = listener;
                // Larger of view's height and width, passed to ActionTour.
                int dim = view.getHeight() > view.getWidth() ? (int) view.getHeight() : (int) view.getWidth();
                // Marks the tooltip as used, dismisses and clears it, and then runs the caller's
                // listener.
                View.OnClickListener listener1 = v -> {
                    clicked = true;
                    if (currentDialog != null) {
                        currentDialog.dismiss();
                    }
                    currentDialog = null;
                    listener2.onClick(v);
                };

                    currentDialog = new ActionTour(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, bitmap, m_position[0], m_position[1], view.getWidth(), view.getHeight(), cardHeight, ScreenUtils.getStatusBarHeight(), accentColor, true, listener1, dim, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
            }
            currentDialog.show();
            currentDialog.setOnDismissListener(di -> {
                // The label is chosen by comparing view identity. Any other view leaves it null,
                // and null is what trackEvent receives.
                String feature_type=null;
                if (view == actionbarViewHolder.messageEditText) {
                    feature_type = "Mention animation";
                }else if(view == actionbarViewHolder.attachContainer) {
                    feature_type = "Zomoji animation";
                }else if(view == (((ChatViewActivity) activity).findViewById(AppResources.AppIds.mediaShareButton))){
                    feature_type = "Media share animation";
                }
                if (clicked) {
                    Analytics.trackEvent(cliqUser, "Feature discovery", feature_type, "Used");
                } else {
                    Analytics.trackEvent(cliqUser, "Feature discovery", feature_type, "Dismissed");
                }
            });
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    public ParticipantInfo(CliqUser cliqUser, Activity activity, String title, String description, MessageViewHolder holder, HashMap eleumap, int startX, int startY, int bottomLimit, String msgType) {
        try {

            clicked = false;
            this.activity = activity;
            this.startX = startX;
            this.startY = startY;
            this.bottomLimit = bottomLimit;

            // Right-aligned bubbles get a white accent, and left-aligned ones get the theme
            // primary color.
            if(!holder.isLeftAligned()){
                accentColor = "#ffffff";
            }else{
                accentColor = ThemeColors.getPrimaryColorHex(cliqUser);
            }
            userKey = ThemeColors.getPrimaryColorHex(cliqUser);

            measureScreen();

            LinearLayout viewToHighlight = holder.boundedContainer;
            // Posted so that showLayoutAnimation reads the container's size and drawing cache
            // after layout.
            viewToHighlight.post(() -> showLayoutAnimation(viewToHighlight, activity, title, description, holder, cliqUser, msgType));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    public ParticipantInfo(CliqUser cliqUser, Activity activity, Toolbar actionBar, BaseChat baseChat, String optionType) {
        try {
            clicked = false;

            this.activity = activity;
            headerCard = activity.findViewById(AppResources.AppIds.headerCard);

            insetStart = actionBar.getContentInsetStartWithNavigation();
            this.userKey = ThemeColors.getPrimaryColorHex(cliqUser);

            // For example, 3 menu items and a 48px navigation icon give 3 * 48 * 2 = 288px. A
            // missing navigation icon throws here, and the exception is caught.
            toolbarButtonsWidth = actionBar.getMenu().size() * (actionBar.getNavigationIcon().getIntrinsicWidth())*2;
            measureScreen();
            // Deferred until headerCard is laid out, because showCallLayoutAnimation reads its
            // height and cache.
            headerCard.post(() -> showCallLayoutAnimation(baseChat,cliqUser,activity));
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }

    }

    public ParticipantInfo(CliqUser cliqUser, Activity activity, Toolbar actionBar, BaseChat baseChat, String scode, String stype, String smsg, String optionType, boolean isBirthday) {
        try {
            clicked = false;

            this.activity = activity;
            headerCard = activity.findViewById(AppResources.AppIds.headerCard);

            insetStart = actionBar.getContentInsetStartWithNavigation();
            this.userKey = ThemeColors.getPrimaryColorHex(cliqUser);

            toolbarButtonsWidth = actionBar.getMenu().size() * (actionBar.getNavigationIcon().getIntrinsicWidth())*2;
            measureScreen();
            // A birthday header uses the primary color as accent; any other header uses white.
            if(isBirthday){
                accentColor = ThemeColors.getPrimaryColorHex(cliqUser);
            }else {
                accentColor = "#FFFFFF";
            }
            headerCard.post(() -> showChatHeaderAnimation(baseChat,cliqUser,activity,scode,stype,smsg,optionType));
        } catch (Exception e) {
            // Calls enableAnimation for optionType only when setup here throws. The posted header
            // work runs outside this try.
            ChatAnimations.enableAnimation(optionType);
            Log.getStackTraceString(e);
        }

    }
    /**
     * Each constructor assigns activity before calling this, because it reads the drawable and the
     * window manager through it.
     */
    public final void measureScreen() {
        /*Measuring the required root width, height and arrow dimensions.*/
        Drawable d = activity.getDrawable(android.R.drawable.arrow_down_float);
        arrowHeight = d.getIntrinsicHeight();
        arrowWidth = d.getIntrinsicWidth();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

    }


    /**
     * Runs after headerCard layout. It crops the header from 10dp left of insetStart across the
     * width the toolbar buttons don't cover. A tap opens ActionsActivity for the chat.
     */
    public final void showChatHeaderAnimation(BaseChat baseChat, CliqUser cliqUser, Activity activity, String scode, String stype, String smsg, String optionType) {
        cardHeight = headerCard.getHeight();
        headerCard.setDrawingCacheEnabled(true);
        Bitmap bitmap = headerCard.getDrawingCache();
        View.OnClickListener listener2 = view -> {
            clicked = true;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            currentDialog = null;
            // A null chat, chat id or title only dismisses. An inaccessible channel or a deleted
            // chat returns without starting the activity.
            if (baseChat != null && baseChat.getChatId() != null && baseChat.getTitle() != null) {
                if (baseChat instanceof ChannelChat) {
                    if (!ChatUtils.isChatAccessible(cliqUser, baseChat.getChatId())) {
                        return;
                    }
                }
                if (baseChat.isDeleted()) {
                    return;
                }
                Intent i = new Intent(activity, ActionsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", baseChat.getTitle());
                bundle.putString("chid", baseChat.getChatId());
                bundle.putString("currentuser", cliqUser.getUserName());
                bundle.putString("scode", scode);
                bundle.putString("stype", stype);
                bundle.putString("smsg", smsg);
                i.putExtras(bundle);
                activity.startActivity(i);
            }
        };

        // For example, screenWidth 1080, insetStart 144, toolbarButtonsWidth 288 and 10dp = 30px
        // give x = 114 and width 1080 - 432 + 30 = 678.
        bitmap = Bitmap.createBitmap(bitmap, insetStart - DimenUtil.dpToPx(10) , 0, (screenWidth - (toolbarButtonsWidth + insetStart)) + DimenUtil.dpToPx(10), cardHeight);

        // headerCard's width replaces screenWidth. userKey and accentColor are passed as separate
        // colors.
        currentDialog = new ChatHeaderTour(activity, headerCard.getWidth(), screenHeight, arrowHeight, arrowWidth, activity.getString(AppResources.StringIds.headerTitle), activity.getString(AppResources.StringIds.headerSubtitle), bitmap, insetStart - DimenUtil.dpToPx(10), 0, (screenWidth - (toolbarButtonsWidth + insetStart)) + DimenUtil.dpToPx(10), cardHeight, cardHeight, ScreenUtils.getStatusBarHeight(), userKey, true, listener2, null,ThemeColors.isDarkThemeActive(cliqUser), accentColor).createDialog();
        currentDialog.show();
        currentDialog.setOnDismissListener(di -> {
            // Disables this option's animation on every dismissal, whether used or not.
            ChatAnimations.disableAnimation(optionType);
            if(clicked){
                Analytics.trackEvent(cliqUser,"Feature discovery","Chat header animation","Used");
            }else{
                Analytics.trackEvent(cliqUser,"Feature discovery","Chat header animation","Dismissed");
            }
        });
    }


    /**
     * Spotlight tooltip for a message bubble, reached by post from its constructor or through
     * runLayoutAnimation. Long presses are handled by TipGestureListener.
     */
    public final void showLayoutAnimation(LinearLayout viewToHighlight, Activity activity, String title, String description, MessageViewHolder holder, CliqUser cliqUser, String optionType){
        viewToHighlight.setDrawingCacheEnabled(true);
        snapshot = viewToHighlight.getDrawingCache();


        TipGestureListener listener = new TipGestureListener();
        // Same status-bar rule as the swipe tooltip, but only startY is shifted here.
        if(screenHeight - bottomLimit > 0 && bottomLimit != 0){
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            startY +=statusBarHeight;
        }
        currentDialog = new SpotlightTour(activity, screenWidth, screenHeight, arrowHeight, arrowWidth, title, description, snapshot, startX, startY, viewToHighlight.getWidth(), viewToHighlight.getHeight(), cardHeight, ScreenUtils.getStatusBarHeight(), accentColor, userKey, holder.isLeftAligned(), true, listener, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
        currentDialog.show();
        currentDialog.setOnDismissListener(di -> {
            ChatAnimations.disableAnimation(optionType);
            String feature_type = null;
            // Maps optionType case-insensitively to an analytics label. An unlisted type leaves
            // feature_type null.
            if(optionType.equalsIgnoreCase("CHAT_BUBBLE_ANIMATION")){
                feature_type = "Chat bubble animation";
            }else if(optionType.equalsIgnoreCase("STAR_ANIMATION")){
                feature_type = "Star animation";
            }else if(optionType.equalsIgnoreCase("FORK_ANIMATION")){
                feature_type = "Fork animation";
            }else if(optionType.equalsIgnoreCase("REACTION_ANIMATION")){
                feature_type = "Reaction animation";
            }else if(optionType.equalsIgnoreCase("REMINDER_ANIMATION")){
                feature_type = "Reminder animation";
            }
            if(clicked){
                Analytics.trackEvent(cliqUser,"Feature discovery",feature_type,"Used");
            }else{
                Analytics.trackEvent(cliqUser,"Feature discovery",feature_type,"Dismissed");
            }
        });
    }

    /**
     * Call-layout tooltip. It crops the header from leftPoint's screen x, with a width equal to
     * the sum of the leftPoint and rightPoint widths. It is shown without a click listener, and a
     * SelfMemberType is passed instead.
     */
    public final void showCallLayoutAnimation(BaseChat baseChat, CliqUser cliqUser, Activity activity) {
        //Call layout animation
        SelfMemberType selfMemberType = new SelfMemberType(baseChat,cliqUser);

        View leftpoint = activity.findViewById(AppResources.AppIds.leftPoint);
        View rightpoint = activity.findViewById(AppResources.AppIds.rightPoint);



        cardHeight = headerCard.getHeight();
        headerCard.setDrawingCacheEnabled(true);
        Bitmap bitmap = headerCard.getDrawingCache();

        int[] leftpoint_m_position = new int[2];
        leftpoint.getLocationOnScreen(leftpoint_m_position);
        int[] rightpoint_m_position = new int[2];
        rightpoint.getLocationOnScreen(rightpoint_m_position);


        // For example, leftPoint at x 600 with width 200 and rightPoint width 150 crop x 600,
        // width 350 and full card height. Screen x is used directly as the cache x.
        bitmap = Bitmap.createBitmap(bitmap, leftpoint_m_position[0], 0, leftpoint.getWidth() + rightpoint.getWidth(), cardHeight);

        currentDialog = new TextTour(activity, headerCard.getWidth(), screenHeight, arrowHeight, arrowWidth, activity.getString(AppResources.StringIds.callLayoutTitle), activity.getString(AppResources.StringIds.callLayoutMessage, activity.getString(AppResources.StringIds.callerName)), bitmap, leftpoint_m_position[0], 0, leftpoint.getWidth()+rightpoint.getWidth(), cardHeight, cardHeight, ScreenUtils.getStatusBarHeight(), userKey, false, null, selfMemberType, ThemeColors.isDarkThemeActive(cliqUser)).createDialog();
        currentDialog.show();

        currentDialog.setOnDismissListener(di -> {
            if(clicked){
                Analytics.trackEvent(cliqUser,"Feature discovery","Call layout animation","Used");
            }else{
                Analytics.trackEvent(cliqUser,"Feature discovery","Call layout animation","Dismissed");
            }
        });
    }


    /**
     * Gesture listener given to SpotlightTour: taps return false, and a long press counts as using
     * the feature.
     */
    public class TipGestureListener extends app.chat.callback.SwipeGestureListener {

        public TipGestureListener() {
            super();
        }

        @Override
        public boolean handleTap(final View clickView, final MotionEvent ev) {
            return false;
        }


        @Override
        public void handleLongPress(final View clickView, final MotionEvent ev) {
            // Set before dismiss so that the spotlight's dismiss listener reports "Used".
            clicked = true;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }

            final Rect clickViewFrame = new Rect();
            final Point clickViewOffset = new Point();
            clickView.getGlobalVisibleRect(clickViewFrame, clickViewOffset);
            ev.getX();
            ev.getY();
        }
    }

    /**
     * Marks the tooltip as used, dismisses and clears currentDialog, and always returns false.
     */
    public static boolean onChatTouch(BaseChat baseChat, CliqUser cliqUser, View view, MotionEvent event) {
        clicked = true;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = null;


        event.getX();
        view.getWidth();

        if (baseChat != null && baseChat.getParticipantCount() == 2) {
            Hashtable<String, Object> zuidHashtable = (Hashtable<String, Object>) JsonParser2.parseJsonValue(ChatUtils.getParticipants(cliqUser, baseChat.getChatId(), -1));
            if (zuidHashtable != null && zuidHashtable.size() == 1) {
                Set<String> zuidKeySet = zuidHashtable.keySet();

                for (String id : zuidKeySet) {
                }
            }
        }

        return false;
    }

    /**
     * Static wrappers that rerun a show method on an existing instance. They depend on the fields
     * its constructor set, such as headerCard, insetStart and startY.
     */
    public static void runLayoutAnimation(ParticipantInfo holder, LinearLayout layout, Activity activity, String title, String description, MessageViewHolder messageViewHolder, CliqUser cliqUser, String optionType) {
        holder.showLayoutAnimation(layout, activity, title, description, messageViewHolder, cliqUser, optionType);
    }
    public static void runCallLayoutAnimation(ParticipantInfo holder, BaseChat baseChat, CliqUser cliqUser, Activity activity) {
        holder.showCallLayoutAnimation(baseChat,cliqUser,activity);
    }

    public static void runChatHeaderAnimation(ParticipantInfo holder,BaseChat baseChat, CliqUser cliqUser, Activity activity, String scode, String stype, String smsg,String optionType) {
        holder.showChatHeaderAnimation(baseChat,cliqUser,activity,scode,stype,smsg,optionType);
    }


    /**
     * Resets RecordTour and forwards each event to listener with rootView. ACTION_UP also marks
     * the tooltip used and dismisses it. Every path returns true.
     */
    public static boolean onTouchDismiss(View.OnTouchListener listener, View rootView, View recordShadow, MotionEvent event) {
        RecordTour.reset();
        listener.onTouch(rootView, event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            clicked = true;
            if (currentDialog != null) {
                currentDialog.dismiss();
            }
            currentDialog = null;
            return true;
        }
        return true;
    }
    /**
     * Click handler for the mention tooltip. It marks the tooltip as used, dismisses and clears
     * it, and then shows the keyboard.
     */
    public static void onDismissClick(View view) {
        clicked = true;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        currentDialog = null;
        ChatHelper.showKeyboard();
    }

    // Scales the RGB channels by factor, keeping alpha
    public static int darkenColor(int color, float factor) {

        int a = Color.alpha(color);

        int r = Color.red(color);

        int g = Color.green(color);

        int b = Color.blue(color);



        int newcolor = Color.argb(a, r, g, b);



        // For example, 0xFF80C0FF with factor 0.5 gives r 128→64, g 192→96 and b 255→127, with
        // alpha kept. Math.max turns a negative factor's results into 0.
        return Color.argb(a,

                Math.max((int) (r * factor), 0),

                Math.max((int) (g * factor), 0),

                Math.max((int) (b * factor), 0));

    }


}
