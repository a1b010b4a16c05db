/*
 * Chooses which one-time feature-discovery hint a chat screen may show, limits how often hints
 * appear, and records which hints were shown. Its state lives in two SharedPreferences files. The
 * animation file keeps a per-hint boolean that reads true while the hint is pending, plus day,
 * session and display counters, and under API_PREF a comma-separated list of shown animation codes
 * that is also posted to the server. The app file keeps the FIRST_RUN flag. showEligibleAnimation
 * refreshes the day state, walks a fixed chain of hints and shows the first eligible one. The
 * get…AnimationMap methods return a show flag plus the view holder and screen coordinates the hint
 * needs.
 */
package chat.animation;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.chat.R;
import com.zoho.chat.SwipeBackCliqLayout;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.provider.ChatDbWriter;

import app.account.ChatApplication;
import app.account.CliqUser;
import app.chat.ChatState;
import app.chat.adapter.MessageAdapter2;
import app.chat.attach.ChatCursorMapper;
import app.chat.databinding.ChatViewHolder;
import app.chat.databinding.MessageViewHolder;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.ParticipantChat;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chatapi.ChatSessionManager;
import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.JsonParser2;
import app.route.ShortCode;
import chat.channel.ChannelRoles;
import format.PluralFormatter;
import app.device3.ScreenUtils;
import app.error.ApiFlowException;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Stateless helper with static methods; the shared state is the preference files and the three
 * static flags below, so calls from different screens see each other's effects.
 */
public class ChatAnimations {
    /**
     * Integer codes that identify hints in the API_PREF list. They are compared as decimal strings
     * against the comma-separated entries, so a code must not change once it has been stored or
     * synced. There is no code 16 or 19 in this set.
     */
    public static class AnimationCode{
        public static final int newChatCode=0;
        public static final int newChatFinalCode=1;
        public static final int newChannelCode=2;
        public static final int longPressCode=3;
        public static final int mutedAnimationCode=4;
        public static final int unreadCode=5;
        public static final int chatBubbleCode=6;
        public static final int chatHeaderCode=7;
        public static final int mediaShareCode=8;
        public static final int mentionCode=9;
        public static final int zomojiCode=10;
        public static final int recordCode=11;
        public static final int callLayoutCode=12;
        public static final int statusEditCode=13;
        public static final int starCode=14;
        public static final int forkCode=15;
        public static final int swipeBackCode=17;
        public static final int reactionCode=18;
        public static final int reminderCode=20;
        public static final int markUnreadCode=21;
        public static final int swipeRightCode=22;
        public static final int swipeEditCode=23;
    }
    /**
     * Names of per-hint boolean preferences. A missing key is read with default true, which means
     * the hint is still pending. disableAnimation writes false, and most eligibility checks
     * require a predecessor's key to already be false.
     */
    public static final String swipeEditAnimationKey="SWIPE_EDIT_ANIMATION";
    public static final String reminderAnimationKey="REMINDER_ANIMATION";
    public static final String markUnreadAnimationKey="MARK_UNREAD_ANIMATION";
    /**
     * Keys of the HashMaps returned by the get…AnimationMap methods. showEligibleAnimation reads
     * them back and passes them to FeatureDiscoveryAnimation. The coordinate and holder keys are
     * only filled when the map's show flag is true.
     */
    public static final String chatBaseHolderViewKey="CHAT_BASEHOLDER_VIEW";
    public static final String chatMessageMapKey="CHAT_MESSAGE_MAP";
    public static final String fabParentKey="FAB_PARENT";
    public static final String locationXKey="LOCATION_X";
    public static final String locationYKey="LOCATION_Y";
    public static final String itemLocationXKey="itemLOCATIONX";
    public static final String itemLocationYKey="itemLOCATIONY";
    public static final String bottomKey="BOTTOM";
    public static final String viewHolderKey="VIEW_HOLDER";
    public static final String viewPagerKey="VIEW_PAGER";
    public static final String chatIdKey="CHAT_ID";
    public static final String historyRecyclerViewKey="HISTORY_RECYCLER_VIEW";
    /**
     * Counter keys. DAILY_COUNT counts hints shown today and is reset on a day change. TOTAL_COUNT
     * is never reset outside first run and clearing. SESSION_COUNT gates a second hint on the same
     * day.
     */
    public static final String dailyCountKey="DAILY_COUNT";
    public static final String totalCountKey="TOTAL_COUNT";
    public static final String sessionCountKey="SESSION_COUNT";
    /**
     * PREV_DATE holds the last day-of-year and PREV_YEAR the last year stamped by
     * updateDailyState. TOTAL_DAYS counts day changes seen since first run; swipe back, record and
     * star use it as a minimum.
     */
    public static final String prevDateKey="PREV_DATE";
    public static final String prevYearKey="PREV_YEAR";
    public static final String totalDaysKey="TOTAL_DAYS";
    /**
     * Holds the comma-separated list of animation codes already shown, for example "6,9".
     * isAnimationPendingForApi treats a missing key as "not pending", so API-gated hints stay
     * hidden until saveApiPref has stored it.
     */
    public static final String apiPrefKey="API_PREF";
    /**
     * Global switch. Several checks test it (mention, fork, swipe right, reminder, reaction,
     * zomoji, record, bubble, media share, star). The swipe edit, chat header, muted, status edit
     * and call layout checks do not.
     */
    public static boolean animationsEnabled =true;
    public static boolean animationSuppressedFlag=false;
    /**
     * Set through setBannerShowing; while true, shouldShowMutedAnimation returns false in both of
     * its branches.
     */
    public static boolean bannerShowing=false;
    /**
     * App-level preference file. Here it is only read for FIRST_RUN, but clearAnimationPrefs
     * clears the whole file.
     */
    public static final String appPrefsName="com.zoho.chat";
    public static final String firstRunKey="FIRST_RUN";
    public static final String animationPrefsName="ZohoChatAnimation";
    /**
     * Unlike the hint keys, this flag is read with default false in isFirstTimeUser.
     * updateDailyState sets it on first run from ChatUtils.isNewUser, so users without that
     * first-run stamp are treated as returning users.
     */
    public static final String firstTimeUserKey="FIRST_TIME_USER";
    public static final String newChatAnimationKey="NEW_CHAT_ANIMATION";
    public static final String newChatAnimationFinalKey="NEW_CHAT_ANIMATION_FINAL";
    public static final String newChannelAnimationKey ="NEW_CHANNEL_ANIMATION";
    public static final String longPressAnimationKey ="LONG_PRESS_ANIMATION";
    public static final String mutedAnimationKey="MUTED_ANIMATION";
    public static final String unreadAnimationKey="UNREAD_ANIMATION";
    public static final String statusEditAnimationKey="STATUS_EDIT_ANIMATION";
    public static final String swipeLeftAnimationKey="SWIPE_LEFT_ANIMATION";
    public static final String swipeRightAnimationKey="SWIPE_RIGHT_ANIMATION";
    public static final String swipeBackAnimationKey="SWIPE_BACK_ANIMATION";
    public static final String isShowingSwipeBackKey="IS_SHOWING_SWIPE_BACK_ANIMATION";
    public static final String chatBubbleAnimationKey ="CHAT_BUBBLE_ANIMATION";
    public static final String chatHeaderAnimationKey="CHAT_HEADER_ANIMATION";
    public static final String mediaShareAnimationKey="MEDIA_SHARE_ANIMATION";
    public static final String mentionAnimationKey="MENTION_ANIMATION";
    public static final String zomojiAnimationKey="ZOMOJI_ANIMATION";
    public static final String recordAnimationKey="RECORD_ANIMATION";
    public static final String callLayoutAnimationKey="CALL_LAYOUT_ANIMATION";
    public static final String starAnimationKey="STAR_ANIMATION";
    public static final String forkAnimationKey="FORK_ANIMATION";
    public static final String inviteAnimationKey="INVITE_ANIMATION";
    public static final String reactionAnimationKey="REACTION_ANIMATION";

    // Allows the first animation of the day, and a second one only after enough sessions.
    public static boolean canShowAnimationToday() {
        // dailyCount is incremented by incrementDailyCount each time showEligibleAnimation
        // displays a hint, and updateDailyState resets it to zero on a new day.
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        int dailyCount=animationPrefs.getInt(dailyCountKey, 0);
        if(dailyCount==0){
            return true;
        }
        else{
            // Allows at most two hints a day. With dailyCount 1 and SESSION_COUNT 3, the check
            // passes and the session count goes back to 0, so a second hint is allowed. With
            // dailyCount 1 and SESSION_COUNT 2, or with dailyCount 2, the result is false.
            if(animationPrefs.getInt(dailyCountKey, 0) < 2 && animationPrefs.getInt(sessionCountKey, 0)>=3) {
                // This is a side effect of a check. Any caller that passes here resets the session
                // count, even if that caller then decides not to show its hint. That is why most
                // callers evaluate this last in their condition chain.
                animationPrefs.edit().putInt(sessionCountKey, 0).commit();
                return true;
            } else{
                return false;
            }
        }
    }

    /**
     * Both parts must hold: the mark-unread code is not yet in API_PREF, and the local flag is
     * still true. If the code is already listed, isAnimationPendingForApi clears the local flag as
     * well.
     */
    public static boolean shouldShowMarkUnreadAnimation(){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        return isAnimationPendingForApi(animationPrefs,AnimationCode.markUnreadCode,markUnreadAnimationKey) && animationPrefs.getBoolean(markUnreadAnimationKey,true);
    }

    /**
     * True when the reaction hint is still pending locally while the swipe edit hint is already
     * done. ChatUtils.prepareAnimationState runs before the flags are read.
     */
    public static boolean isReactionOverSwipeEdit(CliqUser cliqUser){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        ChatUtils.prepareAnimationState(cliqUser);
        return animationPrefs.getBoolean(reactionAnimationKey,true) && !animationPrefs.getBoolean(swipeEditAnimationKey,true);
    }

    public static boolean shouldShowReminderAnimation(){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        return isAnimationPendingForApi(animationPrefs,AnimationCode.reminderCode,reminderAnimationKey) && animationPrefs.getBoolean(reminderAnimationKey,true);
    }

    /**
     * Clears both files, including FIRST_RUN and API_PREF. The next updateDailyState sees
     * FIRST_RUN as true again and reinitialises the counters. Every API-gated check returns false
     * until saveApiPref stores a list again.
     */
    public static void clearAnimationPrefs(){
        getAnimationPrefsFromContext(appPrefsName,ChatApplication.getAppContext()).edit().clear().commit();
        getAnimationPrefsFromContext(animationPrefsName,ChatApplication.getAppContext()).edit().clear().commit();
    }

    /**
     * Requires three things: the swipe-back code is not yet in API_PREF, the local flag is still
     * true, and more than three day changes have been recorded. Unlike most hints, it neither
     * consults canShowAnimationToday nor increments the daily count.
     */
    public static boolean shouldShowSwipeBackAnimation(ChatViewActivity chatAnimationActivity){
        SharedPreferences animationPrefs=getAnimationPrefsFromActivity(ChatAnimations.animationPrefsName,chatAnimationActivity);
        boolean condition1=isAnimationPendingForApi(animationPrefs,AnimationCode.swipeBackCode,swipeBackAnimationKey);
        boolean condition2=animationPrefs.getBoolean(swipeBackAnimationKey, true);
        boolean condition3=animationPrefs.getInt(totalDaysKey, 0) > 3;
        if(condition1&&condition2&&condition3){
            // The flag is cleared before returning true, so the hint is offered once.
            // IS_SHOWING_SWIPE_BACK marks that it is on screen, and consumeSwipeBackShowing reads
            // and resets that mark.
            disableAnimation(swipeBackAnimationKey);
            animationPrefs.edit().putBoolean(isShowingSwipeBackKey,true).commit();
            return true;
        }
        return false;
    }

    /**
     * Read-and-reset: the first call after shouldShowSwipeBackAnimation succeeds returns true and
     * clears the mark. Later calls return false until the mark is set again.
     */
    public static boolean consumeSwipeBackShowing(){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(ChatAnimations.animationPrefsName,ChatApplication.getAppContext());
        if(animationPrefs.getBoolean(isShowingSwipeBackKey,false)){
            animationPrefs.edit().putBoolean(isShowingSwipeBackKey,false).commit();
            return true;
        }
        return false;
    }

    // Compares two private float fields of the swipe layout, read through reflection.
    public static boolean isSwipeBackPastThreshold(SwipeBackCliqLayout swipeBackLayout){
        // Both fields are looked up by name on SwipeBackCliqLayout itself and made accessible. If
        // either lookup or read fails, the exception is swallowed and the method returns false.
        try {
            Field field = SwipeBackCliqLayout.class.getDeclaredField("g");
            Field field2 = SwipeBackCliqLayout.class.getDeclaredField("b");
            field.setAccessible(true);
            field2.setAccessible(true);
            float curScroll=(float) field.get(swipeBackLayout);
            float scrollThreshold=(float) field2.get(swipeBackLayout);
            return curScroll >= scrollThreshold;
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * Unlike the other map builders, this one takes no message or cursor. It looks up the message
     * at the first visible adapter position and asks ChatUtils.isSwipeEditAllowed about its id. It
     * also stores both the message holder and the chat view holder, with two coordinate pairs.
     */
    public static HashMap getSwipeEditAnimationMap(CliqUser cliqUser,Activity activity,LinearLayoutManager chatlayoutmanager,ChatViewHolder holder){
        HashMap infoMap=new HashMap();
        infoMap.put(swipeEditAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if (chatlayoutmanager!=null) {
            // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is
            // laid out. That value is still passed on to holder.attachmentList.m0.
            int position= chatlayoutmanager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder holder1=holder.attachmentList.m0(position);
            MessageViewHolder viewHolder=null;
            // Only a MessageViewHolder can carry the hint. Any other holder type, or null, leaves
            // the map with its flag false.
            if(holder1 instanceof MessageViewHolder){
                viewHolder=(MessageViewHolder) holder1;
            }
            if(viewHolder!=null){
                MessageAdapter2 adapter= (MessageAdapter2) holder.attachmentList.getAdapter();
                int height = ScreenUtils.getScreenHeight();
                // The adapter's message map at the same position supplies "_id". It is converted
                // with ChatHelper.toInteger and then passed to isSwipeEditAllowed as a decimal
                // string.
                HashMap chatMap=adapter.getMessage(position);
                int msgId=ChatHelper.toInteger(chatMap.get("_id"));
                boolean condition1=animationPrefs.getBoolean(swipeEditAnimationKey,true);
                if(condition1){
                    // The swipe state is refreshed before the permission check, and only while the
                    // local swipe edit flag is still true.
                    ChatUtils.refreshSwipeState(cliqUser);
                    boolean condition2=false;
                    if(ChatUtils.isSwipeEditAllowed(cliqUser,msgId+"")){
                        condition2=true;
                    }
                    // Despite its name, this is the bubble container's height. The hint needs a
                    // bubble no taller than half the screen: with a screen height of 2000 px, a
                    // bubble up to 1000 px tall qualifies.
                    int distanceToBottom = viewHolder.boundedContainer.getHeight();
                    // canShowAnimationToday sits last, so its session-count reset only happens
                    // once the permission and height checks have passed.
                    if (condition2 && distanceToBottom <= height / 2 && ChatAnimations.canShowAnimationToday()) {
                        infoMap.put(swipeEditAnimationKey, true);
                        // Two screen positions are recorded: the bubble container's, under
                        // LOCATION_X/Y, and the whole row's, under itemLOCATIONX/Y. The swipe hint
                        // is drawn relative to both.
                        int[] eventLocation = new int[2];
                        viewHolder.boundedContainer.getLocationOnScreen(eventLocation);
                        int[] eventLocationOnScreen = new int[2];
                        viewHolder.itemView.getLocationOnScreen(eventLocationOnScreen);
                        // BOTTOM stores the bottom edge of the sticker container's visible
                        // rectangle, in global coordinates.
                        Rect field=new Rect();
                        holder.stickerContainer.getGlobalVisibleRect(field);
                        infoMap.put(chatBaseHolderViewKey, viewHolder);
                        infoMap.put(viewHolderKey,holder);
                        int x=eventLocation[0];
                        int y=eventLocation[1];
                        infoMap.put(locationXKey, x);
                        infoMap.put(locationYKey, y);
                        infoMap.put(itemLocationXKey, eventLocationOnScreen[0]);
                        infoMap.put(itemLocationYKey, eventLocationOnScreen[1]);
                        infoMap.put(bottomKey, field.bottom);
                    }

                }
            }
        }
        return infoMap;
    }

    /**
     * Builds the reminder hint's map. It does not consult API_PREF itself, because
     * showEligibleAnimation checks isAnimationPendingForApi for the reminder code before calling
     * it.
     */
    public static HashMap getReminderAnimationMap(AppCompatActivity activity,HashMap message, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder holder){
        HashMap infoMap=new HashMap();
        infoMap.put(reminderAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        // canShowAnimationToday is the last operand, so the session count is only consumed once
        // the message, cursor count and local flag checks pass.
        if(animationsEnabled&&message!=null&&cursorCount>0&&animationPrefs.getBoolean(reminderAnimationKey, true)&&ChatAnimations.canShowAnimationToday()) {
            // The message is stored before the type check, so a map whose flag stays false may
            // still carry it.
            infoMap.put(chatMessageMapKey,message);
            // Only plain messages qualify: TYPE must equal the ordinal of
            // ChatContract.MessageKind.MESSAGE.
            if((Integer) message.get("TYPE") == ChatContract.MessageKind.MESSAGE.ordinal()){
                String metaText=ChatHelper.toStringOrDefault(message.get("META"),"");
                boolean hasPermission=true;
                // Only messages without meta, or whose meta holds nothing but mentions, qualify.
                Object meta = JsonParser2.parseJsonValue(metaText);
                // Two rejection rules apply. If META is non-empty and does not parse to a
                // Hashtable, the message is rejected. A Hashtable must contain exactly one key,
                // "mentions": {"mentions":…} passes, while {"mentions":…,"x":…} fails.
                if(!metaText.isEmpty()&&!(meta instanceof Hashtable)) {
                    hasPermission=false;
                }
                else if(!metaText.isEmpty()&&!(((Hashtable)meta).size()==1 && ((Hashtable)meta).containsKey("mentions"))){
                    hasPermission=false;
                }
                if(hasPermission){
                    // If there is no layout manager, position stays -1 and is passed on as is.
                    int position=-1;
                    if (chatlayoutmanager!=null) {
                        position= chatlayoutmanager.findFirstVisibleItemPosition();
                    }
                    RecyclerView.ViewHolder holder1=holder.attachmentList.m0(position);
                    MessageViewHolder viewHolder=null;
                    if(holder1 instanceof MessageViewHolder){
                        viewHolder=(MessageViewHolder) holder1;
                    }
                    if(viewHolder!=null) {
                        // Screen height here comes from the activity's default display metrics.
                        // The swipe edit builder uses ScreenUtils.getScreenHeight instead.
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;
                        int distanceToBottom = viewHolder.boundedContainer.getHeight();
                        // Two limits apply: the bubble must be wider than 50 dp, converted to
                        // pixels by ChatUtils.dpToPx, and no taller than half the display height.
                        if (viewHolder.boundedContainer.getWidth() > ChatUtils.dpToPx(50) && distanceToBottom <= height / 2) {
                            infoMap.put(reminderAnimationKey, true);
                            // ChatUtils.prepareAnimation runs only on the path where the flag has
                            // just been set to true.
                            ChatUtils.prepareAnimation(activity);
                            View view = viewHolder.boundedContainer;
                            final int[] eventLocation = new int[2];
                            view.getLocationOnScreen(eventLocation);
                            Rect rect = new Rect();
                            view.getGlobalVisibleRect(rect);
                            view.getLocationInWindow(new int[2]);
                            Rect field = new Rect();
                            holder.stickerContainer.getGlobalVisibleRect(field);
                            infoMap.put(chatBaseHolderViewKey, viewHolder);
                            infoMap.put(locationXKey, eventLocation[0]);
                            infoMap.put(locationYKey, eventLocation[1]);
                            infoMap.put(bottomKey, field.bottom);
                        }
                    }
                }
            }

        }
        return infoMap;
    }

    /**
     * The swipe-right hint follows the fork hint. It requires the fork flag to be false, its own
     * flag to be true, and a chat that is not a BotChatInfo. Here left alignment of the bubble
     * replaces the width check.
     */
    public static HashMap getSwipeRightAnimationMap(Activity activity, HashMap message, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder holder, BaseChat chatdata){
        HashMap infoMap=new HashMap();
        infoMap.put(swipeRightAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        boolean condition1=animationPrefs.getBoolean(swipeRightAnimationKey, true);
        boolean condition2=!animationPrefs.getBoolean(forkAnimationKey, true);
        if(message!=null&&cursorCount>0&&condition1&&condition2&& ChatAnimations.animationsEnabled&&!(chatdata!=null&&chatdata instanceof BotChatInfo)) {
            // Unlike the reminder builder, the daily allowance is checked before the message type,
            // meta and layout checks. A later failure can therefore still leave the session count
            // reset.
            if(ChatAnimations.canShowAnimationToday()) {
                if((Integer) message.get("TYPE") == ChatContract.MessageKind.MESSAGE.ordinal()){
                    String metaText=ChatHelper.toStringOrDefault(message.get("META"),"");
                    boolean hasPermission=true;
                    Object meta = JsonParser2.parseJsonValue(metaText);
                    if(!metaText.isEmpty()&&!(meta instanceof Hashtable)) {
                        hasPermission=false;
                    }
                    else if(!metaText.isEmpty()&&!(((Hashtable)meta).size()==1 && ((Hashtable)meta).containsKey("mentions"))){
                        hasPermission=false;
                    }
                    if(hasPermission){
                        int position=-1;
                        if (chatlayoutmanager!=null) {
                            position= chatlayoutmanager.findFirstVisibleItemPosition();
                        }
                        RecyclerView.ViewHolder holder1=holder.attachmentList.m0(position);
                        MessageViewHolder viewHolder=null;
                        if(holder1 instanceof MessageViewHolder){
                            viewHolder=(MessageViewHolder) holder1;
                        }
                        if(viewHolder!=null) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int height = displayMetrics.heightPixels;
                            int distanceToBottom = viewHolder.boundedContainer.getHeight();
                            // Only a left-aligned bubble qualifies. The same half-screen height
                            // limit as the other builders applies.
                            if (viewHolder.isLeftAligned() && distanceToBottom <= height / 2) {
                                infoMap.put(swipeRightAnimationKey, true);
                                ChatUtils.prepareAnimation(activity);
                                View view = viewHolder.boundedContainer;
                                final int[] eventLocation = new int[2];
                                view.getLocationOnScreen(eventLocation);
                                // Like swipe edit, this builder also records the row's screen
                                // position for the swipe gesture hint.
                                View view1 = viewHolder.itemView;
                                final int[] eventLocation1 = new int[2];
                                view1.getLocationOnScreen(eventLocation1);
                                Rect rect = new Rect();
                                view.getGlobalVisibleRect(rect);
                                view.getLocationInWindow(new int[2]);
                                Rect field = new Rect();
                                holder.stickerContainer.getGlobalVisibleRect(field);
                                infoMap.put(chatBaseHolderViewKey, viewHolder);
                                infoMap.put(viewHolderKey,holder);
                                infoMap.put(locationXKey, eventLocation[0]);
                                infoMap.put(locationYKey, eventLocation[1]);
                                infoMap.put(itemLocationXKey, eventLocation1[0]);
                                infoMap.put(itemLocationYKey, eventLocation1[1]);
                                infoMap.put(bottomKey, field.bottom);
                            }
                        }

                    }
                }
            }
        }
        return infoMap;
    }

    /**
     * There are two branches. For first-time users, the long-press hint must already be done. For
     * others it is not required. Both branches need the banner to be hidden, the muted hint to be
     * pending, and either the unread hint done or an unread count of zero or less.
     */
    public static boolean shouldShowMutedAnimation(CliqUser cliqUser,Activity activity){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs, AnimationCode.mutedAnimationCode,mutedAnimationKey)) {
            if (isFirstTimeUser(animationPrefs)) {
                if (!bannerShowing&&animationPrefs.getBoolean(mutedAnimationKey, true)&&!animationPrefs.getBoolean(longPressAnimationKey,true)&&(!animationPrefs.getBoolean(unreadAnimationKey,true)||ChatUtils.getUnreadCount(cliqUser)<=0)&&canShowAnimationToday()) {
                    // The flag is cleared before returning true, so a true result is returned
                    // once. No daily count is incremented here.
                    disableAnimation(mutedAnimationKey);
                    return true;
                }
            } else if (!bannerShowing&&animationPrefs.getBoolean(mutedAnimationKey, true)&&(!animationPrefs.getBoolean(unreadAnimationKey,true)||ChatUtils.getUnreadCount(cliqUser)<=0)&&canShowAnimationToday()) {
                disableAnimation(mutedAnimationKey);
                return true;
            }
        }
        return false;
    }

    // Checks whether any chat with an active mute interval has a chat type other than 9.
    public static boolean hasMutedNonSpecialChats(CliqUser cliqUser){
        // Returns false when the query fails, and also when every matching row has CTYPE 9.
        boolean hasChats=false;
        Cursor res = null;
        try {
            // Selects chats from the chat history table whose mute interval is set, non-zero, and
            // at or after the value from ChatState.getTimeSinceSync. That value is concatenated
            // into the SQL as text.
            res = ChatDbWriter.INSTANCE.executeQuery(cliqUser, "zohochathistory", null, "MUTEINTERVAL is not null and MUTEINTERVAL!=0 and MUTEINTERVAL>=" + ChatState.getTimeSinceSync(cliqUser), null, null, null, null, null);
            // The loop below only runs when the count is positive, so the cursor is on a real
            // first row when it is entered.
            res.moveToFirst();
            if (res.getCount() > 0) {
                int chatTypeCol = res.getColumnIndex("CTYPE");
                do {
                    // The loop stops at the first row whose chat type is anything other than 9.
                    if (!(res.getInt(chatTypeCol) == 9)) {
                        hasChats = true;
                        break;
                    }
                } while (res.moveToNext());
            }
        }catch (Exception e){
            Log.getStackTraceString(e);
        }
        finally {
            try{
                if(res!=null)
                    res.close();
            }catch (Exception e){
                Log.getStackTraceString(e);
            }
        }
        return hasChats;
    }

    public static boolean shouldShowStatusEditAnimation(Activity activity){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        // Needs the status-edit code absent from API_PREF and a first-time user. For returning
        // users, the local flag is left untouched.
        if(isAnimationPendingForApi(animationPrefs, AnimationCode.statusEditCode,statusEditAnimationKey)&&isFirstTimeUser(animationPrefs)){
            if(animationPrefs.getBoolean(statusEditAnimationKey, true)){
                if(canShowAnimationToday()){
                    // The flag is cleared before true is returned, so the caller shows this hint
                    // at most once.
                    disableAnimation(statusEditAnimationKey);
                    return true;
                }
            }

        }
        return false;
    }

    public static boolean shouldShowCallLayoutAnimation(AppCompatActivity activity, BaseChat chatdata){
        HashMap infoMap=new HashMap();
        infoMap.put(callLayoutAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        // Returning users never get this hint; their flag is cleared so later chain checks can
        // move past it.
        if(isFirstTimeUser(animationPrefs)) {
            if (animationPrefs.getBoolean(callLayoutAnimationKey, true)) {
                if (canShowAnimationToday()) {
                    // ChatUtils.ensureCallLayoutReady runs once the daily allowance has passed,
                    // even if the chat then fails the one-to-one test.
                    ChatUtils.ensureCallLayoutReady();
                    // Only a non-deleted ParticipantChat with exactly two participants qualifies.
                    if (chatdata!=null && (chatdata instanceof ParticipantChat) && chatdata.getParticipantCount() == 2 && !chatdata.isDeleted()) {
                        disableAnimation(callLayoutAnimationKey);
                        return true;
                    }
                }
            }
        } else{
            disableAnimation(callLayoutAnimationKey);
        }
        return false;
    }

    public static boolean shouldShowZomojiAnimation(AppCompatActivity activity, BaseChat chatdata){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        // As with the call layout hint, returning users have the zomoji flag cleared at once so
        // the chain can proceed past it.
        if(isFirstTimeUser(animationPrefs)) {
            if (animationsEnabled&&animationPrefs.getBoolean(zomojiAnimationKey, true)&&!(chatdata!=null && chatdata instanceof BotChatInfo)) {
                if (canShowAnimationToday()) {
                    disableAnimation(zomojiAnimationKey);
                    return true;
                }
            }
        } else{
            disableAnimation(zomojiAnimationKey);
        }
        return false;
    }

    /**
     * Returns a map with only the header flag; no coordinates are added. Channel chats also need
     * ChatUtils.isChatAccessible. The header flag is not cleared here, and no daily allowance is
     * checked. This hint is not one of those chosen by showEligibleAnimation.
     */
    public static HashMap getChatHeaderAnimationMap(CliqUser cliqUser, ChatViewActivity activity, Cursor animationCursor, final int cursorCount, BaseChat chatdata){
        HashMap infoMap=new HashMap();
        infoMap.put(chatHeaderAnimationKey,false);
        if(chatdata!=null&&chatdata.getChatId()!=null&&chatdata.getTitle()!=null){
            if(!(chatdata instanceof ChannelChat) || ChatUtils.isChatAccessible(cliqUser,chatdata.getChatId())) {
                SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
                if (isAnimationPendingForApi(animationPrefs, AnimationCode.chatHeaderCode, chatHeaderAnimationKey) && isFirstTimeUser(animationPrefs)) {
                    if (animationCursor != null && animationCursor.getColumnIndex("TYPE") != 6) {
                        // The header hint waits until the chat bubble hint is done, that is, until
                        // its flag is false.
                        if (cursorCount > 0 && animationPrefs.getBoolean(chatHeaderAnimationKey, true) && !animationPrefs.getBoolean(chatBubbleAnimationKey, true)) {
                            infoMap.put(chatHeaderAnimationKey, true);
                        }
                    }
                }
            }
        }
        return infoMap;
    }

    /**
     * Uses default false, so a user is first-time only when updateDailyState explicitly stored
     * true at first run.
     */
    public static boolean isFirstTimeUser(SharedPreferences animationPrefs) {
        return animationPrefs.getBoolean(firstTimeUserKey,false);
    }

    /**
     * The fork hint follows the mention hint and requires the mention flag to be false. Its
     * message, meta, width and height checks match the reminder builder.
     */
    public static HashMap getForkAnimationMap(AppCompatActivity activity, HashMap message, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder holder, BaseChat chatdata){
        HashMap infoMap=new HashMap();
        infoMap.put(forkAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        boolean condition1=!animationPrefs.getBoolean(mentionAnimationKey, true);
        boolean condition2=animationPrefs.getBoolean(forkAnimationKey, true);
        if(message!=null&&cursorCount>0&&condition1&&condition2&& animationsEnabled&&!(chatdata!=null&&chatdata instanceof BotChatInfo)) {
            // The daily allowance is checked before the message checks. A later failure can leave
            // the session count reset, with the flag false.
            if(canShowAnimationToday()) {
                infoMap.put(chatMessageMapKey, message);
                if((Integer) message.get("TYPE") == ChatContract.MessageKind.MESSAGE.ordinal()){

                    String metaText=ChatHelper.toStringOrDefault(message.get("META"),"");
                    boolean hasPermission=true;
                    Object meta = JsonParser2.parseJsonValue(metaText);
                    if(!metaText.isEmpty()&&!(meta instanceof Hashtable)) {
                        hasPermission=false;
                    }
                    else if(!metaText.isEmpty()&&!(((Hashtable)meta).size()==1 && ((Hashtable)meta).containsKey("mentions"))){
                        hasPermission=false;
                    }
                    if(hasPermission){
                        int position=-1;
                        if (chatlayoutmanager!=null) {
                            position= chatlayoutmanager.findFirstVisibleItemPosition();
                        }
                        RecyclerView.ViewHolder holder1=holder.attachmentList.m0(position);
                        MessageViewHolder viewHolder=null;
                        if(holder1 instanceof MessageViewHolder){
                            viewHolder=(MessageViewHolder) holder1;
                        }
                        if(viewHolder!=null) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int height = displayMetrics.heightPixels;
                            int distanceToBottom = viewHolder.boundedContainer.getHeight();
                            if (viewHolder.boundedContainer.getWidth() > ChatUtils.dpToPx(50) && distanceToBottom <= height / 2) {
                                infoMap.put(forkAnimationKey, true);
                                ChatUtils.prepareAnimation(activity);
                                View view = viewHolder.boundedContainer;
                                final int[] eventLocation = new int[2];
                                view.getLocationOnScreen(eventLocation);
                                Rect rect = new Rect();
                                view.getGlobalVisibleRect(rect);
                                view.getLocationInWindow(new int[2]);
                                Rect field = new Rect();
                                holder.stickerContainer.getGlobalVisibleRect(field);
                                infoMap.put(chatBaseHolderViewKey, viewHolder);
                                infoMap.put(locationXKey, eventLocation[0]);
                                infoMap.put(locationYKey, eventLocation[1]);
                                infoMap.put(bottomKey, field.bottom);
                            }
                        }

                    }
                }
            }
        }
        return infoMap;
    }

    /**
     * The reaction hint needs its code absent from API_PREF and a first-time user. Otherwise its
     * flag is cleared, and that includes the case where API_PREF has not been stored yet.
     */
    public static HashMap getReactionAnimationMap(CliqUser cliqUser, AppCompatActivity activity, HashMap message, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder holder) {
        HashMap infoMap=new HashMap();
        infoMap.put(reactionAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs,AnimationCode.reactionCode,reactionAnimationKey) && isFirstTimeUser(animationPrefs)) {
            // ChatUtils.prepareAnimationState runs before the eligibility checks below, whether or
            // not the hint is later shown.
            ChatUtils.prepareAnimationState(cliqUser);
            if (animationsEnabled && message != null && cursorCount > 0 && animationPrefs.getBoolean(reactionAnimationKey, true)) {
                if (canShowAnimationToday()) {
                    // As in the reminder builder, the message is stored in the map before the type
                    // test, so a false result may still carry it.
                    infoMap.put(chatMessageMapKey, message);
                    if ((Integer) message.get("TYPE") == ChatContract.MessageKind.MESSAGE.ordinal()) {
                        String metaText = ChatHelper.toStringOrDefault(message.get("META"), "");
                        boolean hasPermission = true;
                        Object meta = JsonParser2.parseJsonValue(metaText);
                        if (!metaText.isEmpty() && !(meta instanceof Hashtable)) {
                            hasPermission = false;
                        }
                        else if (!metaText.isEmpty() && !(((Hashtable) meta).size() == 1 && ((Hashtable) meta).containsKey("mentions"))) {
                            hasPermission = false;
                        }
                        if (hasPermission) {
                            int position = -1;
                            if (chatlayoutmanager != null) {
                                position = chatlayoutmanager.findFirstVisibleItemPosition();
                            }
                            RecyclerView.ViewHolder holder1 = holder.attachmentList.m0(position);
                            MessageViewHolder viewHolder = null;
                            if (holder1 instanceof MessageViewHolder) {
                                viewHolder = (MessageViewHolder) holder1;
                            }
                            if (viewHolder != null) {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                int height = displayMetrics.heightPixels;
                                int distanceToBottom = viewHolder.boundedContainer.getHeight();
                                // Uses the same width and height limits as reminder and fork:
                                // wider than 50 dp and no taller than half the display height.
                                if (viewHolder.boundedContainer.getWidth() > ChatUtils.dpToPx(50) && distanceToBottom <= height / 2) {
                                    infoMap.put(reactionAnimationKey, true);
                                    ChatUtils.prepareAnimation(activity);
                                    View view = viewHolder.boundedContainer;
                                    final int[] eventLocation = new int[2];
                                    view.getLocationOnScreen(eventLocation);
                                    Rect rect = new Rect();
                                    view.getGlobalVisibleRect(rect);
                                    view.getLocationInWindow(new int[2]);
                                    Rect field = new Rect();
                                    holder.stickerContainer.getGlobalVisibleRect(field);
                                    infoMap.put(chatBaseHolderViewKey, viewHolder);
                                    infoMap.put(locationXKey, eventLocation[0]);
                                    infoMap.put(locationYKey, eventLocation[1]);
                                    infoMap.put(bottomKey, field.bottom);
                                }
                            }

                        }
                    }
                }
            }
        } else{
            disableAnimation(reactionAnimationKey);
        }
        return infoMap;
    }

    /**
     * This hint is not limited by the daily allowance. Instead it needs more than four recorded
     * day changes, and the chat must not be a BotChatInfo.
     */
    public static boolean shouldShowRecordAnimation(ChatViewActivity activity,BaseChat chatdata){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs,AnimationCode.recordCode, recordAnimationKey)&&isFirstTimeUser(animationPrefs)){
            if(animationsEnabled&&animationPrefs.getBoolean(recordAnimationKey, true)&&!(chatdata!=null && chatdata instanceof BotChatInfo)){
                if(animationPrefs.getInt(totalDaysKey, 0) > 4){
                    // Cleared before returning true, so a true result is given once.
                    disableAnimation(recordAnimationKey);
                    return true;
                }
            }

        }
        return false;
    }

    public static boolean shouldShowMentionAnimation(AppCompatActivity activity,BaseChat chatdata){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        boolean shouldShow=false;
        // When the code is pending and the user is first-time, eligibility depends on the chat.
        // Otherwise the else branch clears the flag, which also happens when API_PREF has not been
        // stored yet.
        if(isAnimationPendingForApi(animationPrefs, AnimationCode.mentionCode, mentionAnimationKey)&&isFirstTimeUser(animationPrefs)){
            if (chatdata == null || chatdata instanceof BotChatInfo) {
                shouldShow = false;
            } else {
                // The chat needs more than two participants. A null chat, a bot chat, or a chat
                // with two participants or fewer gets false, and the flag stays pending for a
                // later chat.
                if (chatdata.getParticipantCount() <= 2) {
                    shouldShow = false;
                } else{
                    shouldShow=true;
                }
                // For channels, ChannelRoles.hasPermission is also required, called with the value
                // 8 on the channel.
                if(shouldShow && chatdata instanceof ChannelChat && !ChannelRoles.hasPermission(((ChannelChat) chatdata).getChannel(),8)){
                    shouldShow=false;
                }
            }
            if(animationsEnabled&&animationPrefs.getBoolean(mentionAnimationKey, true)&&shouldShow){
                // Once the local flag and chat checks pass, the daily allowance is checked. On
                // success the flag is cleared before true is returned.
                if(canShowAnimationToday()){
                    disableAnimation(mentionAnimationKey);
                    return true;
                }
            }
            // Returns without clearing the flag, so an unsuitable chat only postpones the hint.
            return false;

        } else{
            disableAnimation(mentionAnimationKey);
        }
        return false;
    }

    /**
     * Reads the first row of the supplied cursor rather than a message map. It also requires the
     * chat bubble code to be absent from API_PREF and a first-time user.
     */
    public static HashMap getChatBubbleAnimationMap(CliqUser cliqUser, ChatViewActivity activity, Cursor animationCursor, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder holder){
        HashMap infoMap=new HashMap();
        infoMap.put(chatBubbleAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs, AnimationCode.chatBubbleCode, chatBubbleAnimationKey)&&isFirstTimeUser(animationPrefs)) {
            if (animationCursor != null && cursorCount > 0 && animationPrefs.getBoolean(chatBubbleAnimationKey, true) && animationsEnabled) {
                // The cursorCount > 0 check above is what makes this move land on a real row.
                animationCursor.moveToFirst();
                HashMap chatMap=ChatCursorMapper.messageFromCursorWithType(cliqUser,animationCursor,1);
                infoMap.put(chatMessageMapKey,chatMap);
                if (animationCursor.getInt(animationCursor.getColumnIndex("TYPE")) == ChatContract.MessageKind.MESSAGE.ordinal()) {
                    String metaString = animationCursor.getString(animationCursor.getColumnIndex("META"));
                    boolean hasPermission=true;
                    // This meta rule is looser than the one in the message-map builders. A null
                    // META passes. A non-null META passes when it parses to a Hashtable that
                    // contains "mentions", and other keys are allowed.
                    if(metaString!=null){
                        hasPermission=false;
                        Object meta = JsonParser2.parseJsonValue(metaString);
                        if(meta instanceof Hashtable && ((Hashtable) meta).containsKey("mentions")){
                            hasPermission=true;
                        }
                    }
                    if(hasPermission) {
                        boolean canShowChatBubble = false;
                        int position=-1;
                        if (chatlayoutmanager!=null) {
                            position= chatlayoutmanager.findFirstVisibleItemPosition();
                        }
                        RecyclerView.ViewHolder holder1=holder.attachmentList.m0(position);
                        MessageViewHolder viewHolder=null;
                        if(holder1 instanceof MessageViewHolder){
                            viewHolder=(MessageViewHolder) holder1;
                        }
                        if(viewHolder!=null) {
                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int height = displayMetrics.heightPixels;
                            int distanceToBottom = viewHolder.boundedContainer.getHeight();
                            // Left-aligned bubbles wait until the swipe-right hint has been shown.
                            if (viewHolder.isLeftAligned() && !animationPrefs.getBoolean(swipeRightAnimationKey, true)) {
                                canShowChatBubble = true;
                            }
                            // Right-aligned bubbles qualify at once, without waiting for another
                            // hint.
                            if (!viewHolder.isLeftAligned()) {
                                canShowChatBubble = true;
                            }
                            if (canShowChatBubble) {
                                if (viewHolder.boundedContainer.getWidth() > ChatUtils.dpToPx(50) && distanceToBottom <= height / 2) {
                                    infoMap.put(chatBubbleAnimationKey, true);
                                    ChatUtils.prepareAnimation(activity);
                                    View view = viewHolder.boundedContainer;
                                    final int[] eventLocation = new int[2];
                                    view.getLocationOnScreen(eventLocation);
                                    Rect rect = new Rect();
                                    view.getGlobalVisibleRect(rect);
                                    view.getLocationInWindow(new int[2]);
                                    Rect field = new Rect();
                                    holder.stickerContainer.getGlobalVisibleRect(field);
                                    infoMap.put(chatBaseHolderViewKey, viewHolder);
                                    infoMap.put(locationXKey, eventLocation[0]);
                                    infoMap.put(locationYKey, eventLocation[1]);
                                    infoMap.put(bottomKey, field.bottom);
                                }
                            }
                        }

                    }
                }
            }
        }
        return infoMap;
    }

    public static boolean shouldShowMediaShareAnimation(ChatViewActivity activity,BaseChat chatdata){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs, AnimationCode.mediaShareCode, mediaShareAnimationKey)&&isFirstTimeUser(animationPrefs)) {
            // Needs both the chat bubble and chat header hints done, and a chat that is not a
            // BotChatInfo. The daily allowance is not consulted.
            if(animationsEnabled&&animationPrefs.getBoolean(mediaShareAnimationKey, true)&&!animationPrefs.getBoolean(chatBubbleAnimationKey,true)&&!animationPrefs.getBoolean(chatHeaderAnimationKey, true)&&!(chatdata!=null && chatdata instanceof BotChatInfo)){
                disableAnimation(mediaShareAnimationKey);
                return true;
            }
        }
        return false;
    }

    /**
     * Parameter names are swapped compared with the other builders. Here viewHolder is the
     * ChatViewHolder, and holder, declared below, is the MessageViewHolder.
     */
    public static HashMap getStarAnimationMap(CliqUser cliqUser,ChatViewActivity activity, Cursor animationCursor, final int cursorCount, LinearLayoutManager chatlayoutmanager, ChatViewHolder viewHolder){
        HashMap infoMap=new HashMap();
        infoMap.put(starAnimationKey,false);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        if(isAnimationPendingForApi(animationPrefs,AnimationCode.starCode, starAnimationKey)&&isFirstTimeUser(animationPrefs)) {
            // Requires more than seven recorded day changes. The daily allowance is not consulted.
            if (animationsEnabled && animationCursor != null && cursorCount > 0 && animationPrefs.getBoolean(starAnimationKey, true)&&animationPrefs.getInt(totalDaysKey, 0) > 7) {
                    animationCursor.moveToFirst();
                    HashMap chatMap=ChatCursorMapper.messageFromCursorWithType(cliqUser,animationCursor,1);
                    infoMap.put(chatMessageMapKey,chatMap);
                    if (animationCursor.getInt(animationCursor.getColumnIndex("TYPE")) == ChatContract.MessageKind.MESSAGE.ordinal()) {
                        // Uses the same meta rule as the chat bubble builder: null passes,
                        // otherwise a Hashtable containing "mentions".
                        String metaString = animationCursor.getString(animationCursor.getColumnIndex("META"));
                        boolean hasPermission=true;
                        if(metaString!=null){
                            hasPermission=false;
                            Object meta = JsonParser2.parseJsonValue(metaString);
                            if(meta instanceof Hashtable && ((Hashtable) meta).containsKey("mentions")){
                                hasPermission=true;
                            }
                        }
                        if (hasPermission) {
                            int position = -1;
                            if (chatlayoutmanager != null) {
                                position = chatlayoutmanager.findFirstVisibleItemPosition();
                            }
                            RecyclerView.ViewHolder holder1=viewHolder.attachmentList.m0(position);
                            MessageViewHolder holder=null;
                            if(holder1 instanceof MessageViewHolder){
                                holder=(MessageViewHolder) holder1;
                            }
                            if(holder!=null) {
                                DisplayMetrics displayMetrics = new DisplayMetrics();
                                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                                int height = displayMetrics.heightPixels;
                                int distanceToBottom = holder.boundedContainer.getHeight();
                                if (holder.boundedContainer.getWidth() > ChatUtils.dpToPx(50) && distanceToBottom <= height / 2) {
                                    infoMap.put(starAnimationKey, true);
                                    ChatUtils.prepareAnimation(activity);
                                    View view = holder.boundedContainer;
                                    final int[] eventLocation = new int[2];
                                    view.getLocationOnScreen(eventLocation);
                                    Rect rect = new Rect();
                                    view.getGlobalVisibleRect(rect);
                                    view.getLocationInWindow(new int[2]);
                                    Rect field = new Rect();
                                    viewHolder.stickerContainer.getGlobalVisibleRect(field);
                                    infoMap.put(chatBaseHolderViewKey, holder);
                                    infoMap.put(locationXKey, eventLocation[0]);
                                    infoMap.put(locationYKey, eventLocation[1]);
                                    infoMap.put(bottomKey, field.bottom);
                                }
                            }

                        }
                    }
            }
        }
        return infoMap;
    }

    public static void saveApiPref(String apiPref){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        // Write-once: an existing list is kept and the new value ignored. After that, the list
        // only grows through syncFeatureDiscoveryStep.
        if (!animationPrefs.contains(apiPrefKey)) {
            animationPrefs.edit().putString(apiPrefKey,apiPref).commit();
        }
    }

    public static boolean hasApiPref(){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        if (animationPrefs.contains(apiPrefKey)) {
            return true;
        }
        return false;
    }

    // True when the server-side step list exists and does not yet contain this animation code;
    // an already listed animation is marked as shown locally.
    public static boolean isAnimationPendingForApi(SharedPreferences animationPrefs, int animationCode,String animationKey) {
        // Whole entries are compared, not substrings. With the stored value "6,10", code 1 splits
        // to ["6","10"], is not found and is pending. Code 10 is found, so its flag is cleared and
        // false is returned.
        if(animationPrefs.contains(apiPrefKey)) {
            String pref = animationPrefs.getString(apiPrefKey,"");
            if(!Arrays.asList(pref.split(",")).contains(String.valueOf(animationCode))){
                return true;
            } else{
                disableAnimation(animationKey);
                return false;
            }
        }
        return false;
    }

    /**
     * Lists the code and posts it first, then clears the local flag, so both records of completion
     * are written.
     */
    public static void markAnimationCompleted(CliqUser cliqUser,String key, int animationCode){
        syncFeatureDiscoveryStep(cliqUser,animationCode);
        disableAnimation(key);
    }

    public static void syncFeatureDiscoveryStep(CliqUser cliqUser,final int animationCode){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        String pref=animationPrefs.getString(apiPrefKey,"");
        // Matching is done on whole comma-separated entries, so the same code is never appended
        // twice.
        List<String> pref_array=Arrays.asList(pref.split(","));
        if(!pref_array.contains(String.valueOf(animationCode))){
            String prefStr;
            // When nothing is stored yet, the code alone becomes the new value. Otherwise the
            // stored list, a comma and the code are passed to PluralFormatter.format to build it.
            if(pref.equals("")){
                prefStr=pref+""+animationCode;
            }
            else{
                prefStr=PluralFormatter.format(pref,",",animationCode);
            }
            // The list is committed locally before the request is built. If the network step
            // throws, the hint still counts as shown on this device.
            animationPrefs.edit().putString(apiPrefKey, prefStr).commit();
            try {
                Hashtable reqParams=new Hashtable();
                // The server receives the full list under this parameter, not just the new code.
                reqParams.put("featurediscovery-steps-android", prefStr);
                PexGetRequest request = new PexGetRequest(ShortCode.CODE_CT, "updatemobilesettings.api", reqParams);
                request.method = "POST";
                // ChatUtils.ensureSession runs before the request is handed to
                // ChatSessionManager.setChatHandler with the user's id.
                ChatUtils.ensureSession();
                // The response is ignored through empty callbacks, and both checked exceptions are
                // caught and discarded.
                request.listener = new NoOpPexListener();
                ChatSessionManager.setChatHandler(cliqUser.getId(), request);
            } catch (PexException e) {
                Log.getStackTraceString(e);
            } catch (ApiFlowException e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Every callback is empty. It exists so that a request can be sent without handling its
     * result.
     */
    public static class NoOpPexListener implements PexRequestListener {
        @Override
        public void onResponse(PexEnvelope response) {

        }

        @Override
        public void onStart2(PexTiming pexResponse) {

        }

        @Override
        public void onFinish(PexTiming pexResponse) {

        }

        @Override
        public void onSuccess(PexRequest request) {

        }

        @Override
        public void onFailure(PexRequest request) {

        }

        @Override
        public void onComplete(PexTiming httpResponse, boolean finalResponse) {

        }
    }

    /**
     * Sets the static flag that suppresses the muted hint. It is not persisted, so it resets to
     * false with the process.
     */
    public static void setBannerShowing(boolean flag){
        bannerShowing=flag;
    }

    /**
     * Reads with default true, so a key that was never written also gets an explicit false. A key
     * that is already false causes no commit.
     */
    public static void disableAnimation(String animationKey){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        if(animationPrefs.getBoolean(animationKey, true)){
            animationPrefs.edit().putBoolean(animationKey, false).commit();
        }
    }

    /**
     * The mirror of disableAnimation: it writes true only when the key currently reads false,
     * using the same file.
     */
    public static void enableAnimation(String animationKey){
        SharedPreferences animationPrefs = getAnimationPrefsFromContext(animationPrefsName, ChatApplication.getAppContext());
        if(!animationPrefs.getBoolean(animationKey, true)){
            animationPrefs.edit().putBoolean(animationKey, true).commit();
        }
    }

    /**
     * Called from each posted hint in showEligibleAnimation. It commits both counters separately.
     * The daily count feeds canShowAnimationToday; the total count is only reset at first run or
     * by clearing.
     */
    public static void incrementDailyCount(Activity activity){
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        int dailyCount = animationPrefs.getInt(dailyCountKey,0);
        ++dailyCount;
        animationPrefs.edit().putInt(dailyCountKey, dailyCount).commit();
        int totalCount=animationPrefs.getInt(totalCountKey,0);
        ++totalCount;
        animationPrefs.edit().putInt(totalCountKey, totalCount).commit();
    }

    /**
     * Must run before canShowAnimationToday in a session, so that the daily count is reset when
     * the day changes. showEligibleAnimation calls it first.
     */
    public static void updateDailyState(CliqUser cliqUser,Activity activity) {
        SharedPreferences appPrefs = getAnimationPrefsFromActivity(appPrefsName, activity);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName, activity);
        SharedPreferences.Editor animationPrefsEditor = animationPrefs.edit();
        // FIRST_RUN defaults to true. On first run the day stamp is set to today and the counters
        // to zero. Because of that, the day-change test below finds no change, and TOTAL_DAYS
        // stays 0.
        if (appPrefs.getBoolean(firstRunKey, true)) {
            Calendar calendar = Calendar.getInstance();
            animationPrefsEditor.putInt(prevYearKey, calendar.get(Calendar.YEAR));
            animationPrefsEditor.putInt(prevDateKey, calendar.get(Calendar.DAY_OF_YEAR));
            animationPrefsEditor.putInt(dailyCountKey, 0);
            animationPrefsEditor.putInt(totalCountKey, 0);
            animationPrefsEditor.putInt(totalDaysKey, 0);
            animationPrefsEditor.commit();
            // The first-time flag is decided once, from ChatUtils.isNewUser. Returning users get
            // it explicitly set to false.
            if (ChatUtils.isNewUser(cliqUser)) {
                animationPrefs.edit().putBoolean(ChatAnimations.firstTimeUserKey, true).commit();
            }
            else{
                disableAnimation(ChatAnimations.firstTimeUserKey);
            }
            // Marks first run as done in the app file. From then on, updateSessionCount starts
            // counting sessions.
            appPrefs.edit().putBoolean(firstRunKey, false).commit();
        }
        Calendar calendar = Calendar.getInstance();
        // Both the year and the day-of-year are compared, so the same day-of-year in a later year
        // still counts as a new day. A new day resets DAILY_COUNT and adds one to TOTAL_DAYS.
        if (calendar.get(Calendar.YEAR) != animationPrefs.getInt(prevYearKey, 0) || calendar.get(Calendar.DAY_OF_YEAR) != animationPrefs.getInt(prevDateKey, 0)) {
            animationPrefsEditor.putInt(dailyCountKey, 0);
            animationPrefsEditor.putInt(totalDaysKey, animationPrefs.getInt(totalDaysKey,0)+1);
        }
        // Today is always stamped, so a later call on the same day sees no change.
        animationPrefsEditor.putInt(prevDateKey, calendar.get(Calendar.DAY_OF_YEAR));
        animationPrefsEditor.putInt(prevYearKey, calendar.get(Calendar.YEAR));
        animationPrefsEditor.commit();
    }

    public static void updateSessionCount(Activity activity) {
        SharedPreferences appPrefs = getAnimationPrefsFromActivity(appPrefsName,activity);
        SharedPreferences animationPrefs = getAnimationPrefsFromActivity(animationPrefsName,activity);
        SharedPreferences.Editor animationPrefsEditor = animationPrefs.edit();
        // Sessions are counted only after FIRST_RUN exists. While it is still true, the count is
        // held at 0.
        if (appPrefs.contains(firstRunKey)) {
            if (!appPrefs.getBoolean(firstRunKey, true)) {
                Calendar calendar = Calendar.getInstance();
                // Compares against the day stamp written by updateDailyState; this method never
                // moves that stamp itself. On a new day the count restarts at 0. Otherwise it
                // grows by one: the values 0, 1, 2 and 3 on the same day let canShowAnimationToday
                // allow a second hint.
                if (calendar.get(Calendar.YEAR) != animationPrefs.getInt(prevYearKey, 0) || calendar.get(Calendar.DAY_OF_YEAR) != animationPrefs.getInt(prevDateKey, 0)) {
                    animationPrefsEditor.putInt(sessionCountKey, 0);
                } else {
                    animationPrefsEditor.putInt(sessionCountKey, 1 + animationPrefs.getInt(sessionCountKey, 0));
                }
            } else {
                animationPrefsEditor.putInt(sessionCountKey,0);
            }
            animationPrefsEditor.commit();
        }
    }

    public static void updateSessionCountAsync(final Activity activity) {
        // The work runs through NetworkTask.submit, and the lambda captures the activity.
        NetworkTask.submit(() -> updateSessionCount(activity));
    }

    /**
     * The hints are tried in a fixed order: mention, fork, swipe right, reminder, swipe edit,
     * reaction, call layout, zomoji. Each later branch needs the previous hint's flag to be false,
     * its own flag true, and its code absent from API_PREF. Only the first branch whose guard
     * matches runs, even if its builder then declines, so at most one hint is posted per call.
     */
    public static void showEligibleAnimation(final CliqUser cliqUser, final AppCompatActivity chatAnimationActivity, HashMap message, final int cursorCount, LinearLayoutManager chatlayoutmanager, final BaseChat chatdata, final ChatViewHolder viewHolder,final MessageAdapter2 messageAdapter,final View.OnTouchListener sendButtonOnTouchListener,final int scode,final String stype,final String smsg){
        SharedPreferences animationPrefs =  getAnimationPrefsFromActivity(animationPrefsName, chatAnimationActivity);
        // The day state is refreshed first, so the daily allowance checks below see today's reset
        // count.
        updateDailyState(cliqUser,chatAnimationActivity);
        if(shouldShowMentionAnimation(chatAnimationActivity,chatdata)) {
            if(viewHolder.messageEditText!=null){
                // Posting defers the display to the view's message queue. The posted block counts
                // the hint for today, syncs its code, then creates the FeatureDiscoveryAnimation.
                viewHolder.messageEditText.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.mentionCode);
                    new FeatureDiscoveryAnimation(cliqUser,chatAnimationActivity,viewHolder.messageEditText, chatAnimationActivity.getString(R.string.mention_animation_title),chatAnimationActivity.getString(R.string.mention_animation_description),ChatAnimations.getViewOnClickListener(viewHolder.messageEditText), ChatAnimations.mentionAnimationKey);
                });
            }
        } else if(!animationPrefs.getBoolean(mentionAnimationKey, true)&&animationPrefs.getBoolean(forkAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.forkCode,forkAnimationKey)&&isFirstTimeUser(animationPrefs)){
            HashMap forkAnimationMap=getForkAnimationMap(chatAnimationActivity,message,cursorCount,chatlayoutmanager,viewHolder,chatdata);
            // The map-based branches do not clear their flag here. Once syncFeatureDiscoveryStep
            // has listed the code, the next isAnimationPendingForApi check for that key clears it.
            if((Boolean) forkAnimationMap.get(ChatAnimations.forkAnimationKey)){
                viewHolder.attachmentList.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.forkCode);
                    // The coordinate and holder entries are read from the map only when its flag
                    // was true, which is the only case in which the builder fills them.
                    new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, chatAnimationActivity.getString(R.string.fork_animation_title), chatAnimationActivity.getString(R.string.fork_animation_description), (MessageViewHolder) forkAnimationMap.get(ChatAnimations.chatBaseHolderViewKey), (HashMap) forkAnimationMap.get(ChatAnimations.chatMessageMapKey), (int) forkAnimationMap.get(ChatAnimations.locationXKey), (int) forkAnimationMap.get(ChatAnimations.locationYKey), (int) forkAnimationMap.get(ChatAnimations.bottomKey), ChatAnimations.forkAnimationKey);
                });
            }
        } else if(!animationPrefs.getBoolean(forkAnimationKey, true)&&animationPrefs.getBoolean(swipeRightAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.swipeRightCode,swipeRightAnimationKey)){
            HashMap swipeRightAnimationMap=getSwipeRightAnimationMap(chatAnimationActivity,message,cursorCount,chatlayoutmanager,viewHolder,chatdata);
            if((Boolean) swipeRightAnimationMap.get(swipeRightAnimationKey)){
                viewHolder.attachmentList.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.swipeRightCode);
                    FeatureDiscoveryAnimation animation= new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, chatAnimationActivity.getString(R.string.swipe_right_animation_title), chatAnimationActivity.getString(R.string.swipe_right_animation_description),(MessageViewHolder) swipeRightAnimationMap.get(ChatAnimations.chatBaseHolderViewKey),(int) swipeRightAnimationMap.get(ChatAnimations.locationXKey), (int) swipeRightAnimationMap.get(ChatAnimations.locationYKey),(int) swipeRightAnimationMap.get(ChatAnimations.itemLocationXKey),(int) swipeRightAnimationMap.get(ChatAnimations.itemLocationYKey), (int) swipeRightAnimationMap.get(ChatAnimations.bottomKey), ChatAnimations.swipeRightAnimationKey,(ChatViewHolder)swipeRightAnimationMap.get(ChatAnimations.viewHolderKey),8);
                });
            }
        } else if(!animationPrefs.getBoolean(swipeRightAnimationKey, true)&&animationPrefs.getBoolean(reminderAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.reminderCode,reminderAnimationKey)){
            HashMap reminderAnimationMap=getReminderAnimationMap(chatAnimationActivity,message,cursorCount,chatlayoutmanager,viewHolder);
            if((Boolean) reminderAnimationMap.get(ChatAnimations.reminderAnimationKey)){
                viewHolder.attachmentList.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.reminderCode);
                    new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, chatAnimationActivity.getString(R.string.reminder_animation_title), chatAnimationActivity.getString(R.string.reminder_animation_description), (MessageViewHolder) reminderAnimationMap.get(ChatAnimations.chatBaseHolderViewKey), (HashMap) reminderAnimationMap.get(ChatAnimations.chatMessageMapKey), (int) reminderAnimationMap.get(ChatAnimations.locationXKey), (int) reminderAnimationMap.get(ChatAnimations.locationYKey), (int) reminderAnimationMap.get(ChatAnimations.bottomKey), ChatAnimations.reminderAnimationKey);
                });
            }
        } else if(!animationPrefs.getBoolean(reminderAnimationKey, true)&&animationPrefs.getBoolean(swipeEditAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.swipeEditCode,swipeEditAnimationKey)){
            HashMap swipeEditAnimationMap =getSwipeEditAnimationMap(cliqUser,chatAnimationActivity,chatlayoutmanager,viewHolder);
            if((Boolean) swipeEditAnimationMap.get(ChatAnimations.swipeEditAnimationKey)){
                viewHolder.attachmentList.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.swipeEditCode);
                    FeatureDiscoveryAnimation animation= new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, chatAnimationActivity.getString(R.string.swipe_edit_animation_title), chatAnimationActivity.getString(R.string.swipe_edit_animation_description),(MessageViewHolder) swipeEditAnimationMap.get(ChatAnimations.chatBaseHolderViewKey), (int) swipeEditAnimationMap.get(ChatAnimations.locationXKey), (int) swipeEditAnimationMap.get(ChatAnimations.locationYKey), (int) swipeEditAnimationMap.get(ChatAnimations.itemLocationXKey),(int) swipeEditAnimationMap.get(ChatAnimations.itemLocationYKey),(int) swipeEditAnimationMap.get(ChatAnimations.bottomKey), ChatAnimations.swipeEditAnimationKey,(ChatViewHolder) swipeEditAnimationMap.get(ChatAnimations.viewHolderKey), 4);
                });
            }
        }  else if(!animationPrefs.getBoolean(swipeEditAnimationKey, true)&&animationPrefs.getBoolean(reactionAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.reactionCode,reactionAnimationKey)){
        HashMap reactionAnimationMap=getReactionAnimationMap(cliqUser,chatAnimationActivity,message,cursorCount,chatlayoutmanager,viewHolder);
        if((Boolean) reactionAnimationMap.get(ChatAnimations.reactionAnimationKey)){
            viewHolder.attachmentList.post(() -> {
                ChatAnimations.incrementDailyCount(chatAnimationActivity);
                syncFeatureDiscoveryStep(cliqUser,AnimationCode.reactionCode);
                new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, chatAnimationActivity.getString(R.string.reaction_animation_title), chatAnimationActivity.getString(R.string.reaction_animation_description), (MessageViewHolder) reactionAnimationMap.get(ChatAnimations.chatBaseHolderViewKey), (HashMap) reactionAnimationMap.get(ChatAnimations.chatMessageMapKey), (int) reactionAnimationMap.get(ChatAnimations.locationXKey), (int) reactionAnimationMap.get(ChatAnimations.locationYKey), (int) reactionAnimationMap.get(ChatAnimations.bottomKey), ChatAnimations.reactionAnimationKey);
                });
            }
        } else if(!animationPrefs.getBoolean(reactionAnimationKey, true)&&animationPrefs.getBoolean(callLayoutAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.callLayoutCode, callLayoutAnimationKey)){
            // shouldShowCallLayoutAnimation clears the flag itself when it returns true. For
            // returning users it clears the flag without showing anything.
            if(shouldShowCallLayoutAnimation(chatAnimationActivity,chatdata)){
                viewHolder.toolbar.post(() -> {
                    ChatAnimations.incrementDailyCount(chatAnimationActivity);
                    syncFeatureDiscoveryStep(cliqUser,AnimationCode.callLayoutCode);
                    new FeatureDiscoveryAnimation(cliqUser,chatAnimationActivity,viewHolder.toolbar,chatdata, "Chats List");
                });
            }
        } else if(!animationPrefs.getBoolean(callLayoutAnimationKey, true)&&animationPrefs.getBoolean(zomojiAnimationKey, true)&&isAnimationPendingForApi(animationPrefs,AnimationCode.zomojiCode, zomojiAnimationKey)){
            // Last in the chain. shouldShowZomojiAnimation clears its flag both on success and for
            // returning users.
            if(shouldShowZomojiAnimation(chatAnimationActivity,chatdata)){
                if(viewHolder.attachContainer!=null){
                    viewHolder.attachContainer.post(() -> {
                        ChatAnimations.incrementDailyCount(chatAnimationActivity);
                        syncFeatureDiscoveryStep(cliqUser,AnimationCode.zomojiCode);
                        new FeatureDiscoveryAnimation(cliqUser, chatAnimationActivity, viewHolder.attachContainer, chatAnimationActivity.getString(R.string.zomoji_animation_title), chatAnimationActivity.getString(R.string.zomoji_animation_description),ChatAnimations.getViewOnClickListener(viewHolder.attachContainer), ChatAnimations.zomojiAnimationKey);
                    });
                }
            }
        }
    }

    // Reads the click listener registered on a view through the framework's private listener info.
    public static View.OnClickListener getViewOnClickListener(View view) {
        // Two private members of the framework View class are read through reflection. The first
        // is mListenerInfo, then mOnClickListener on the nested ListenerInfo. Any reflection
        // failure is swallowed, and the method returns null.
        try {
            Field field1;
            Object obj;
            field1 = Class.forName("android.view.View").getDeclaredField("mListenerInfo");
            if (field1 != null) {
                field1.setAccessible(true);
                obj = field1.get(view);
            } else{
                obj=null;
            }

            Field field = Class.forName("android.view.View$ListenerInfo").getDeclaredField("mOnClickListener");
            // A view whose listener info was never created gives a null obj, so the method returns
            // null instead of reading the listener.
            if(field!=null&&obj!=null) {
                View.OnClickListener listener = (View.OnClickListener) field.get(obj);
                return listener;
            }
        } catch (NoSuchFieldException e) {
            e.toString();
        } catch (IllegalAccessException e) {
            e.toString();
        } catch (  ClassNotFoundException e) {
            e.toString();
        }
        return null;

    }

    /**
     * Activity.getSharedPreferences with a name opens the same app-wide file as
     * Context.getSharedPreferences. Reads made through an activity therefore see writes made by
     * disableAnimation through the application context.
     */
    public static SharedPreferences getAnimationPrefsFromActivity(String animationPrefsName,Activity activity) {
      return activity.getSharedPreferences(animationPrefsName, Context.MODE_PRIVATE);
    }

    /**
     * Used where no activity is at hand, as with the application context. It is MODE_PRIVATE, like
     * the activity variant.
     */
    public static SharedPreferences getAnimationPrefsFromContext(String animationPrefsName, Context context) {
        return context.getSharedPreferences(animationPrefsName, Context.MODE_PRIVATE);
    }
}
