/*
 * Builds and shows the long-press menu for one chat message, held as a HashMap of column values,
 * and runs the action the user picks. showActionSheet and showActionList get their rows from
 * buildActions, which chooses the action set from the message's send status, sender and chat kind,
 * and can filter it by a search query. A tap goes to performAction, which mostly forwards the
 * message map to the ChatMenuCallbacks listener and sometimes opens a further sheet: star type,
 * reminder or reactions. The host may be a ChatFragment or a ChatViewActivity; the reaction,
 * reminder and action code checks the fragment first. The message, listener and chat data are set
 * only through setup and setChatData, and the reminder and star sheets can return to the action
 * sheet through a floating button.
 */
package com.zoho.chat.chatview.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.chat.ui.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.util.LocakableBottomSheetBehaviour;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.FontTextView;
import com.zoho.chat.ui.ViewReactionsActivity;

import app.account.CliqUser;
import chat.adapters.ChatBroadcastHelper;
import chat.adapters.ChatReactionAdapter;
import chat.adapters.MetaReader;
import app.analytics.Analytics;
import chat.animation.ChatAnimations;
import app.chat.api.ParseTimeRequest;
import app.chat.attach.EmojiPickerSheet;
import app.chat.attach.ImagePreviewPanel;
import app.attachments.MessageActionExecutor;
import app.attachments.QuickButtonSpans;
import app.chat.callback.ChatMenuCallbacks;
import app.chat.ActionItem;
import app.chat.AppInfo;
import app.chat.ChatState;
import app.chat.ThemeColors;
import app.chat.adapter.ButtonColorUtils;
import app.chat.adapter.DialogButtonUtils;
import app.device3.ScreenUtils;
import app.chat.helper.DialogShowListener;
import app.route.JsonParser2;
import app.chat.gallery.MemberMaps;
import mention.ChatMentionParser;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.GuestChat;
import androidx.annotation.NonNull;
import app.chat.ui.ChatFragment;
import app.chat.ui.ChatSearchFragment;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.MessageFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

 public class MessageActionMenu {

    /**
     * Inflates every sheet and dialog. When chatFragment is null and this is a ChatViewActivity,
     * the activity serves as the host for reactions, reminder confirmation and action lists.
     */
    public Activity activity;
    /**
     * Column values of the long-pressed message, read under keys such as TYPE, META, MSGUID,
     * CHATID, ZUID, STIME, STATUS and STAR. showStarTypeSheet writes a startype entry into this
     * same map before notifying the listener.
     */
    public HashMap messageMap;
    /**
     * Set only by setChatData. buildActions treats a limited chat like an unsent message, and
     * action types 12, 15 and 16 read its chat id, so it must be set before those run.
     */
    public BaseChat chatData;
    /**
     * Created by the three-argument constructor 300 ms after construction. showReactionPicker uses
     * it directly, so that posted task must have run first.
     */
    public EmojiPickerSheet reactionManager;
    public ChatFragment chatFragment;
    public Dialog dialog;
    /**
     * Receives the outcome of most action types and of the star-type choice. It is assigned only
     * in setup.
     */
    public ChatMenuCallbacks clickListener;
    public CliqUser cliqUser;
    /**
     * Rewritten from the _id column on every buildActions call and passed on as a string to the
     * standard action list.
     */
    public int rowId;
    /**
     * Created with no Looper argument, so it posts to the constructing thread's looper. The sheet
     * reveal, the deferred actions and the reaction update all run there.
     */
    public android.os.Handler handler;
    /**
     * When true, showStarTypeSheet leaves out the floating button that leads back to the action
     * sheet.
     */
    public boolean onlyStar = false;

    /**
     * Leaves activity, chatFragment and reactionManager unset. setup has to supply the activity,
     * message and listener before any sheet is shown.
     */
    public MessageActionMenu(CliqUser cliqUser, boolean onlyStar) {
        this.onlyStar=onlyStar;
        this.cliqUser=cliqUser;
        this.handler = new android.os.Handler();
    }


    /**
     * Points the menu at a message and listener without building anything. The next buildActions
     * or show call reads the new map.
     */
    public void setup(final Activity act, final HashMap messagemap, final ChatMenuCallbacks mItemClickListener) {
        this.activity = act;
        this.messageMap = messagemap;
        this.clickListener = mItemClickListener;
    }

    /**
     * The emoji picker is created on the handler 300 ms later, so reactionManager stays null until
     * that task runs. messageMap and clickListener still have to come from setup.
     */
    public MessageActionMenu(CliqUser user,final Activity act, final ChatFragment fragment) {
        this.activity = act;
        this.chatFragment = fragment;
        this.cliqUser = user;
        this.handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                reactionManager = EmojiPickerSheet.create(cliqUser, activity);
            }
        }, 300);

    }

    // Expands the bottom sheet of the given material bottom sheet dialog
    public static void expandBottomSheet(DialogInterface dialogInterface) {
        // Needs the dialog to be the app's BottomSheetDialog with Material's design_bottom_sheet
        // frame in its layout. State 3 is BottomSheetBehavior.STATE_EXPANDED.
        BottomSheetBehavior.from((FrameLayout) ((BottomSheetDialog) dialogInterface)
                .findViewById(com.google.android.material.R.id.design_bottom_sheet)).setState(3);
    }

    /**
     * Assembles a Hashtable shaped like a message payload: a device-made id, the text, a nested
     * message table (chat id, time, sender), and the current user as both creator and the only
     * entry of users.
     */
    public final void buildLocalMessage(String message, Long extraTime, String chid, String time, String sender) {
        // Truncate display message to 512 chars max
        final int MAX_DISPLAY = 512;
        // Example: a 600-character message keeps its first 512 characters, while one of 512 or
        // fewer is used whole.
        String displayMessage = message.length() > MAX_DISPLAY ? message.substring(0, MAX_DISPLAY) : message;

        Hashtable<Object, Object> payload = new Hashtable<Object, Object>();

        // The id is "local" followed by the current time in milliseconds.
        payload.put("id", "local" + System.currentTimeMillis());
        payload.put("content", displayMessage);

        // Create message Hashtable
        Hashtable<Object, Object> msgTable = new Hashtable<Object, Object>();
        msgTable.put("chat_id", chid);
        msgTable.put("time", time);
        msgTable.put("sender_id", sender);
        payload.put("message", msgTable);
        // Create creator name -> name and id
        Hashtable<Object, Object> creatorTable = new Hashtable<Object, Object>();
        creatorTable.put("name",ChatHelper.getCurrentUserName(cliqUser));
        creatorTable.put("id", ChatHelper.getWmsId(cliqUser));
        payload.put("creator", creatorTable);
        //Create users array -> name,id -> current user
        ArrayList<Hashtable<Object, Object>> usersArray = new ArrayList<Hashtable<Object, Object>>();
        Hashtable<Object, Object> userTable=new Hashtable<Object, Object>();
        userTable.put("name",ChatHelper.getCurrentUserName(cliqUser));
        userTable.put("id", ChatHelper.getWmsId(cliqUser));
        usersArray.add(userTable);
        payload.put("users", usersArray);

        // Set sync timestamp as creation time
        payload.put("creation_time", ChatState.getTimeSinceSync(cliqUser));
        if (extraTime != null) {
            payload.put("time", extraTime);
        }
    }

    /**
     * Inflates the long-press layout into a full-window Dialog that hosts a lockable bottom sheet
     * with a toolbar, a search field and the action list. Item taps, search filtering and closing
     * are all wired here.
     */
    public void showActionSheet() {
        try {
            // Shows nothing without a message or with a finished activity. Everything below is
            // inside a try, so any exception ends the method quietly; if it comes after show(),
            // the dialog stays up with the styling reached so far.
            if (messageMap == null || !ChatUtils.isActivityAlive(activity)) {
                return;
            }

            final ArrayList actions = buildActions(null);
            // An empty list shows nothing. This includes the case where neither a ChatFragment nor
            // a ChatViewActivity hosts the menu, because buildActions then returns no actions.
            if (actions.size() <= 0) {
                return;
            }

            View bottomSheetView = View.inflate(activity, AppResources.AppLayouts.longpress_sheet, null);
            RecyclerView recyclerView = (RecyclerView) bottomSheetView.findViewById(AppResources.AppIds.longpress_recyclerview);
            LinearLayout emptyLayout = (LinearLayout) bottomSheetView.findViewById(AppResources.AppIds.longpress_empty_layout);
            final RelativeLayout design_bottom_sheet = (RelativeLayout) bottomSheetView.findViewById(AppResources.AppIds.longpress_bottom_sheet);

            final CoordinatorLayout root = (CoordinatorLayout) bottomSheetView.findViewById(AppResources.AppIds.longpress_root);
            // The empty-state view is at least one sheet height tall, so a search with no matches
            // keeps the sheet's size.
            emptyLayout.setMinimumHeight(ScreenUtils.getBottomSheetHeight());
            design_bottom_sheet.setBackgroundColor(0x00000000);
            // The cast requires the layout to attach LocakableBottomSheetBehaviour to this view.
            // SearchExpandListener later locks and unlocks this behavior.
            final LocakableBottomSheetBehaviour behavior = (LocakableBottomSheetBehaviour) BottomSheetBehavior.from(design_bottom_sheet);

            // Dismissing takes two steps. The first call only slides the sheet to STATE_HIDDEN.
            // The callback registered below sees HIDDEN and calls dismiss again, and this time
            // super.dismiss closes the window. The back arrow, outside taps and item taps all go
            // through this path, so the sheet animates out before the dialog closes.
            dialog = new Dialog(activity, AppResources.StyleIds.longpress_dialog_theme) {
                @Override
                public void dismiss() {
                    if (behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        super.dismiss();
                    } else {
                        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
            };

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(bottomSheetView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // ADJUST_RESIZE shrinks the window when the search keyboard opens instead of panning
            // it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog.getWindow().getDecorView().setMinimumHeight(ScreenUtils.getDialogHeight());

            final Toolbar toolbar = (Toolbar) bottomSheetView.findViewById(AppResources.AppIds.longpress_toolbar);
            ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            // A negative top margin of the status-bar height moves the toolbar up by exactly that
            // amount.
            toolbarParams.topMargin = -ScreenUtils.getStatusBarHeight();
            toolbar.setNavigationIcon(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_back, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
            toolbar.setTitle(activity.getString(AppResources.StringIds.message_actions));
            toolbar.setTitleTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.toolbar_text_color));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "Home");
                    dialog.dismiss();
                }
            });

            // A tap on the root area outside the sheet also closes the dialog through the two-step
            // dismiss.
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            toolbar.inflateMenu(AppResources.MenuIds.longpress_menu);
            Menu toolbarMenu = toolbar.getMenu();
            MenuItem searchMenuItem = toolbarMenu.findItem(AppResources.AppIds.action_search);
            final SearchView searchView = (SearchView) searchMenuItem.getActionView();

            final ChatReactionAdapter chatReactionAdapter = new ChatReactionAdapter(this.cliqUser, activity, actions, chatFragment);
            chatReactionAdapter.messageMap = messageMap;
            chatReactionAdapter.listener = new ChatReactionAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final Object clickType) {
                    // The dismiss only starts the hide animation. The chosen action runs 200 ms
                    // later, so a sheet or dialog it opens, such as the star-type or reminder
                    // sheet, appears after this one has begun closing.
                    dialog.dismiss();  // Just dismiss here
                    handler.postDelayed(() -> {
                        ActionItem action = (ActionItem) clickType;
                        performAction(action);
                        if (searchView != null) {
                            searchView.clearFocus();
                        }
                    }, 200);
                }

                @Override
                public void onDismiss() {
                    dialog.dismiss();
                }
            };

            recyclerView.setAdapter(chatReactionAdapter);
            // The sheet must be hideable, or the hidden state is not allowed. It starts hidden and
            // is raised to collapsed 300 ms later, so it slides up after the dialog appears.
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            handler.postDelayed(() -> {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }, 300);

            behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onSlide(@NonNull View view, float v) {}

                @Override
                public void onStateChanged(@NonNull View view, int i) {
                    // Second step of the dismiss: once the sheet is hidden, whether by dismiss or
                    // by a drag, dismiss runs again and now closes the window.
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.show();

            searchView.setMaxWidth(ScreenUtils.getSearchMaxWidth());
            // search_src_text is the SearchView's inner EditText. Its colors, hint and cursor are
            // styled on it directly.
            EditText editText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
            editText.setTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.toolbar_text_color));
            editText.setHintTextColor(ChatUtils.getThemeColor(activity, AppResources.ColorResources.hint_text_color));
            editText.setHint(activity.getResources().getString(AppResources.StringIds.search_hint));
            ChatUtils.setCursorColor(editText, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));

            ImageView searchIcon = (ImageView) searchView.findViewById(AppResources.AppIds.search_close_btn);
            Drawable searchDrawable = activity.getResources().getDrawable(AppResources.DrawableIds.ic_back);

            ChatUtils.applyToolbarTheme(cliqUser, toolbar);

            // -1 is opaque white as an ARGB int. In the dark theme the search icon is white and
            // the close button keeps the untinted back drawable; in the light theme both are
            // tinted with the primary color.
            if (ThemeColors.isDarkThemeActive(cliqUser)) {
                searchIcon.setImageDrawable(searchDrawable);
                toolbarMenu.findItem(AppResources.AppIds.action_search).setIcon(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_search, -1));
            } else {
                chat.ChatUtils.setTint(searchDrawable, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
                searchIcon.setImageDrawable(searchDrawable);
                toolbarMenu.findItem(AppResources.AppIds.action_search).setIcon(ChatUtils.getTintedDrawable(AppResources.DrawableIds.ic_search, Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser))));
            }

            // Expanding search locks the sheet and turns off the list's nested scrolling;
            // collapsing turns both back.
            searchMenuItem.setOnActionExpandListener(new SearchExpandListener(MessageActionMenu.this, searchView, behavior, recyclerView, toolbar));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each text change rebuilds the list. Example: "  rep " trims to "rep" and
                    // keeps only titles containing it in any letter case, while blank text
                    // restores the full list. When nothing matches, the empty layout takes the
                    // list's place.
                    if (null != newText) {
                        String query = newText.trim();
                        if (!query.isEmpty()) {
                            ArrayList actions = buildActions(query);
                            chatReactionAdapter.setItems(actions);
                        } else {
                            chatReactionAdapter.setItems(buildActions(null));
                        }
                        if (chatReactionAdapter.getItemCount() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        }
                    }
                    // Returning false keeps the SearchView's default handling for both change and
                    // submit.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }
            });

        } catch (Exception e) {
            // ignored
        }
    }

    /**
     * Needs reactionManager, which only the three-argument constructor creates. The listener is
     * reset on every call, so only the latest message map is used.
     */
    public void showReactionPicker() {
        reactionManager.setEmojiSelectListener(new EmojiPickerSheet.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(final String emojiCode) {
                // Without a network, the method shows a toast and leaves the picker open, with no
                // local change and no send.
                if (!app.util3.NetworkUtils2.isNetworkAvailable()) {
                    Toast toast=Toast.makeText(activity, activity.getResources().getString(AppResources.StringIds.no_network), Toast.LENGTH_SHORT);
                    ChatUtils.adjustToast(toast);
                    toast.show();
                    return;
                }
                // The picker hides first. The reaction update runs 200 ms later on the handler.
                reactionManager.hide();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        String msguid = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), "");
                        String chid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");

                        // Check if emoji already reaction exists for toggling
                        // reaction
                        LinkedHashMap<String, Hashtable> conversationReactions = null;
                        // Existing reactions come from the fragment's controller or, if there is
                        // no fragment, from the ChatViewActivity's adapter. With neither host, the
                        // emoji counts as new.
                        if (chatFragment != null) {
                            conversationReactions = chatFragment.chatController.getReactions(msguid);
                        } else if(activity instanceof ChatViewActivity) {
                            conversationReactions = ((ChatViewActivity) activity).getChatAdapter().getReactions(msguid);
                        }
                        Hashtable messageReaction = new Hashtable();
                        messageReaction.put("AmIReacted", 1);
                        messageReaction.put("ZOMOJI_CODE", emojiCode);

                        // Count example: a stored entry with REACTION_COUNT 3 and AmIReacted 0
                        // becomes 4, while one with AmIReacted 1 stays at 3. An emoji not yet
                        // present starts at 1. AmIReacted is always written as 1.
                        if (conversationReactions != null && conversationReactions.containsKey(emojiCode)) {
                            Hashtable mH = (Hashtable) conversationReactions.get(emojiCode);
                            boolean amIReacted = MetaReader.getIntMeta(mH, "AmIReacted") == 1;
                            int reaction_count = ChatHelper.toInteger(mH.get("REACTION_COUNT"));
                            if (amIReacted) {
                                messageReaction.put("REACTION_COUNT", reaction_count);
                            } else {
                                messageReaction.put("REACTION_COUNT", reaction_count + 1);
                            }
                        } else {
                            messageReaction.put("REACTION_COUNT", 1);
                        }
                        // The reaction is applied locally first. Then a chat update broadcast goes
                        // out, analytics are logged, and sendReaction is called with the same
                        // emoji, choosing the host in the same order as above.
                        if (chatFragment != null) {
                            chatFragment.addMessageUid(messageMap);
                            chatFragment.chatController.addReaction(msguid, messageReaction);
                        } else if(activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).addMessageUid(messageMap);
                            ((ChatViewActivity) activity).getChatAdapter()
                                    .addReaction(msguid, messageReaction);
                        }

                        // Broadcast chat refresh via ChatBroadcastHelper
                        final Intent intent = new Intent("chatmessage");
                        // The broadcast carries message/update and the chat id under chid, all on
                        // the "chatmessage" intent.
                        ChatBroadcastHelper.buildBroadcast("message", "update", "chid", chid, intent).sendBroadcast(intent);
                        Analytics.trackEvent(cliqUser,"Chat window","Add reaction");
                        if (chatFragment != null) {
                            chatFragment.sendReaction(cliqUser, messageMap, emojiCode, false);
                        } else if(activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).sendReaction(cliqUser, messageMap, emojiCode, false);
                        }
                    }
                }, 200);

            }

        });
        reactionManager.show();
    }


    /**
     * Returns the action list for messageMap, optionally filtered by a title query. As a side
     * effect it refreshes rowId.
     */
    public final ArrayList buildActions(String query) {
        // Read data from HashMap
        int msgType = MemberMaps.readIntField(messageMap, "TYPE");
        String meta = ChatHelper.toStringOrDefault(messageMap.get("META"), "");
        rowId = MemberMaps.readIntField(messageMap, "_id");
        String msguid = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), "");
        ChatHelper.toStringOrEmpty(messageMap.get("STIME"));

        // An ISTEMP value of 1 or 2 marks a message that exists only on the device.
        boolean isOfflineMessage = MemberMaps.readIntField(messageMap, "ISTEMP") == 1
                || MemberMaps.readIntField(messageMap, "ISTEMP") == 2;

        int status = MemberMaps.readIntField(messageMap, "STATUS");
        // Offline messages and messages whose status is failure, sending, in progress or not sent
        // get only the reduced action set from getMessageActions.
        boolean isSendMessage = (isOfflineMessage
                || status == ChatContract.SendStatus.FAILURE.value()
                || status == ChatContract.SendStatus.SENDING.value()
                || status == ChatContract.SendStatus.ONPROGRESS.value()
                || status == ChatContract.SendStatus.NOTSENT.value());

        // A limited chat also gets the reduced set, even for messages that were delivered
        // normally.
        if (!isSendMessage && chatData != null && chatData.isLimited()) {
            isSendMessage = true;
        }

        String message = ChatHelper.toStringOrDefault(messageMap.get("MESSAGE"), "");
        String senderZuid = ChatHelper.toStringOrDefault(messageMap.get("ZUID"), "");
        // translate is null for the user's own messages. For others it is the TRANSLATE column, or
        // an empty string when that column is missing.
        String translate = !cliqUser.getZuid().equalsIgnoreCase(senderZuid)
                ? ChatHelper.toStringOrDefault(messageMap.get("TRANSLATE"), "") : null;
        boolean isTranslated = ChatHelper.toBoolean(messageMap.get("isTranslated"));
        boolean isPinned = ChatHelper.toBoolean(messageMap.get("isPinned"));

        ChatUtils.prepareMeta(meta);

        ArrayList actions = new ArrayList();
        // Without a ChatFragment or ChatViewActivity the list stays empty, so no actions are
        // offered.
        if (chatFragment != null || activity instanceof ChatViewActivity) {
            if (isSendMessage) {
                actions = ChatUtils.getMessageActions(cliqUser, activity, msgType, chatData, message);
            } else {
                BaseChat chatitem = chatFragment != null ? chatFragment.getChatItem()
                        : (activity instanceof ChatViewActivity) ? ((ChatViewActivity) activity).chatInfo : null;

                boolean isMine = cliqUser.getZuid().equalsIgnoreCase(senderZuid);
                // This flag is true only in a channel or a chat with more than two participants
                // that is not a bot or guest chat, and only when the sender is someone else the
                // user can act on. Example: a two-person chat always gives false.
                boolean isMessageSenderDifferent = (chatitem != null && (chatitem instanceof ChannelChat || chatitem.getParticipantCount() > 2) && !(chatitem instanceof BotChatInfo) && !(chatitem instanceof GuestChat))
                        ? ChatUtils.canActOnSender(cliqUser, senderZuid) && !isMine : false;
                // This flag is only for the user's own messages outside bot chats, and needs
                // either a group context or IS_READ equal to 1. Example: an own message in a
                // two-person chat shows view-edits once it is read, not before.
                boolean showViewEdits = chatitem != null && !(chatitem instanceof BotChatInfo) && cliqUser.getZuid().equalsIgnoreCase(senderZuid)
                        && (chatitem instanceof ChannelChat || chatitem.getParticipantCount() > 2 || (messageMap.containsKey("IS_READ") && MemberMaps.readIntField(messageMap, "IS_READ") == 1));



                actions = ChatUtils.getStandardActions(cliqUser, activity, msgType, rowId + "", chatitem, meta,
                        msguid, message, translate, isTranslated, isPinned,
                        isMessageSenderDifferent, showViewEdits);
            }
        }

        // Filter by query
        ArrayList filteredActions = new ArrayList();
        // Filtering is a case-insensitive substring match on each title and returns a new list. A
        // null or empty query returns the unfiltered list itself.
        if (query != null && !query.isEmpty()) {
            for (int i = 0; i < actions.size(); i++) {
                ActionItem item = (ActionItem) actions.get(i);
                if (item.getTitle().toLowerCase().contains(query.toLowerCase())) {
                    filteredActions.add(item);
                }
            }
            return filteredActions;
        }
        return actions;
    }

    /**
     * Dispatches on action.getType(); a type with no case does nothing. Most cases hand messageMap
     * to clickListener, so setup must have run first.
     */
    public final void performAction(ActionItem action) {
        switch (action.getType()) {
            case 1:
                clickListener.showReplyMessage(messageMap,true);
                break;
            case 2:
                clickListener.copyMessage(messageMap);
                break;
            case 3:
                clickListener.forwardMessage(messageMap);
                break;
            case 4:
                // When STAR is above 0, the listener is told to toggle directly. Otherwise the
                // star-type sheet asks for a type first and then calls the same toggle.
                if (MemberMaps.readIntField(messageMap, "STAR") > 0) {
                    clickListener.onStarToggled(messageMap);
                } else {
                    showStarTypeSheet();
                }
                break;
            case 5:
                clickListener.quoteMessage(messageMap);
                break;

            case 8:
                clickListener.onMessageAction(messageMap);
                break;

            case 9:
                clickListener.confirmMessageAction(messageMap);
                break;

            case 10:
                ChatAnimations.markAnimationCompleted(this.cliqUser,"REMINDER_ANIMATION",20);
                showConfirmDialog();
                break;

            case 11:
                clickListener.onLongTapViewEdits(messageMap);
                break;

            case 12:
                // The extension comes from the action's AppInfo. The executor also needs chatData
                // for the chat id.
                AppInfo appInfo = action.getAction();
                String appId = appInfo.getAppId();
                String appName = appInfo.getAppName();
                Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "More from extensions",appName);
                MessageActionExecutor executor = new MessageActionExecutor(this.cliqUser, this.chatData.getChatId(), appId, appName, this.messageMap);
                executor.execute();
                break;

            case 13:
                ChatAnimations.markAnimationCompleted(this.cliqUser,"REACTION_ANIMATION",18);
                Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "Add reaction");
                clickListener.openReactionPicker(messageMap);
                break;

            case 14:
                showReactions();
                break;

            case 15:
                // Types 15 and 16 make the same save call for the message's file and name and
                // differ only in the analytics label.
                Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "Save to gallery");
                ImagePreviewPanel.startSaveDocument(activity, ChatUtils.getMessageFile(cliqUser,this.chatData.getChatId(), (String) messageMap.get("MSGUID")),ChatUtils.getMessageFileName(cliqUser,this.chatData.getChatId(), (String) messageMap.get("MSGUID")));
                break;

            case 16:
                Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "Save file to downloads");
                ImagePreviewPanel.startSaveDocument(activity, ChatUtils.getMessageFile(cliqUser,this.chatData.getChatId(), (String) messageMap.get("MSGUID")),ChatUtils.getMessageFileName(cliqUser,this.chatData.getChatId(), (String) messageMap.get("MSGUID")));
                break;

            case 17:
                ChatAnimations.markAnimationCompleted(cliqUser,"MARK_UNREAD_ANIMATION",21);
                clickListener.markUnread(messageMap);

                break;

            case 18:
                clickListener.copyMessageLink(messageMap);
                break;

            case 19:
                clickListener.deleteMessage(messageMap);
                break;

            case 20:
               clickListener.translateMessage(messageMap);
                break;

            case 21:
                clickListener.onMessageMarked(messageMap);
                break;

            case 22:
                clickListener.openReadReceipts(messageMap);
                break;

            case 23:
                clickListener.openFile(messageMap);
                break;

            case 24:
                clickListener.openPrivateChat(messageMap);
                break;
        }
    }

    /**
     * Opens the reminder sheet, first asking for confirmation when the host requests it. With no
     * fragment or ChatViewActivity host, it does nothing.
     */
    public final void showConfirmDialog() {
        if (chatFragment == null && !(activity instanceof ChatViewActivity)) {
            return;
        }

        // This reads as (a fragment exists and asks to confirm) or (the activity is a
        // ChatViewActivity and asks). When neither asks, the reminder sheet opens straight away.
        if (chatFragment != null && chatFragment.shouldConfirmReminder() || (activity instanceof ChatViewActivity && ((ChatViewActivity) activity).shouldConfirmReminder())) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity, ThemeColors.getThemeNameRes(cliqUser));
            builder.setTitle(activity.getResources().getString(AppResources.StringIds.reminder_confirm_title));
            builder.setMessage(activity.getResources().getString(AppResources.StringIds.reminder_confirm_message))
                    .setPositiveButton(activity.getResources().getString(AppResources.StringIds.reminder_confirm_ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // OK records the confirmation on the host before opening the reminder
                            // sheet. Cancel only closes the alert.
                            if (chatFragment != null) {
                                chatFragment.onReminderConfirmed();
                            } else if (activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).onReminderConfirmed();
                            }
                            showReminderSheet();
                        }
                    })

                    .setNegativeButton(activity.getResources().getString(AppResources.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            AlertDialog alertDialog = builder.create();
			alertDialog.show();
             // AlertDialog.getButton returns the button only after the dialog is shown, which is
             // why the buttons are styled after show().
             Button button = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
             Button btn2 = DialogButtonUtils.applyThemeAndGetButton(cliqUser, button, alertDialog, android.graphics.Color.WHITE);

             ButtonColorUtils.applyTheme(cliqUser, btn2);
             ChatUtils.styleDialog(cliqUser, alertDialog);
        } else {
            showReminderSheet();
        }
    }

    /**
     * Shows who reacted to the message: inside the chat fragment when one exists, otherwise in a
     * separate activity. Both receive the same three values.
     */
    public final void showReactions() {
        Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "View reactions");
        final String msguid = ChatHelper.toStringOrDefault(messageMap.get("MSGUID"), "");
        final String chid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");
        if (chatFragment != null) {
            ChatSearchFragment reactionFragment = new ChatSearchFragment();
            reactionFragment.listener = chatFragment;
            Bundle args = new Bundle();
            args.putString("currentuser", cliqUser.getZuid());
            args.putString("msguid", msguid);
            args.putString("chid", chid);
            reactionFragment.setArguments(args);
            FragmentTransaction ft = chatFragment.getChildFragmentManager().beginTransaction();
            // The fragment is added to the back stack, so Back removes it with the slide-out
            // animation.
            ft.setCustomAnimations(AppResources.AnimationIds.slide_in, AppResources.AnimationIds.slide_out).add(AppResources.AppIds.bottom_container, reactionFragment, "FILE_UPLOAD").show(reactionFragment).addToBackStack(null).commit();
            // The bottom container is made visible as well, because the added fragment would not
            // show inside a hidden container.
            FrameLayout bottomcontainer = (FrameLayout)chatFragment.getRootView().findViewById(AppResources.AppIds.bottom_container);
            if (bottomcontainer != null) {
                bottomcontainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a fragment, ViewReactionsActivity gets the current user's id, the message
            // uid and the chat id as extras.
            Intent reactionsViewIntent = new Intent(activity, ViewReactionsActivity.class);
            reactionsViewIntent.putExtra("currentuser", cliqUser.getZuid());
            reactionsViewIntent.putExtra("msguid", msguid);
            reactionsViewIntent.putExtra("chid", chid);

            activity.startActivity(reactionsViewIntent);
        }
    }

    /**
     * False until showActionSheet has created a dialog. After that it reflects the last dialog it
     * created.
     */
    public boolean isMenuShowing() {
        if(dialog != null){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Hides the reminder time row, then asks the server to parse the message time for the chat.
     * The row fades in only when a positive time comes back.
     */
    public final void showTimeOnLayout(final BottomSheetDialog bottomSheetDialog, final LinearLayout creation_time, final String message, final String chid, final String time, final String senderId) {
        creation_time.setAlpha(0f);
        creation_time.setVisibility(View.GONE);
        FontTextView time_holder = (FontTextView) creation_time.findViewById(AppResources.AppIds.reminder_time_text);
        ParseTimeRequest mRequest = new ParseTimeRequest(cliqUser,chid, time);
        mRequest.enqueue(new NetworkTask.Callback2() {
                    @Override
                    public void onSuccess(CliqUser cliqUser, final Response2 response) {
                        // The callback posts to the activity's main looper, so the views are
                        // changed on the UI thread.
                        Handler handler = new Handler(activity.getMainLooper());
                        handler.post(new Runnable() {
                            public void run() {
                                try {
                                    String result = (String) response.getData();
                                    Hashtable resultData = (Hashtable) JsonParser2.parseJsonValue(result);
                                    Hashtable dataObj = (Hashtable) resultData.get("data");
                                    // DateUtils treats the value as milliseconds. A missing or
                                    // non-positive time, or any parse failure caught below, leaves
                                    // the row hidden.
                                    long epoch_time = ChatHelper.toLong(dataObj.get("time"));
                                    if (epoch_time > 0) {
                                        time_holder.setText(DateUtils.formatDateTime(activity, epoch_time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
                                        creation_time.setVisibility(View.VISIBLE);
                                        creation_time.animate()
                                                .alpha(1f)
                                                .setDuration(200)
                                                .setInterpolator(new AccelerateInterpolator())
                                                .start();
                                    }
                                } catch (Exception e) {
                                    // ignored
                                }
                            }
                        });
                    }
                }
        );
    }


    /**
     * Builds the reminder bottom sheet for the current message: it works out the message text or
     * file name to show, starts the time lookup, and adds a floating button leading back to the
     * action sheet.
     */
    public final void showReminderSheet() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.expandOnShow = true;
        View sheetView = View.inflate(this.activity, AppResources.AppLayouts.reminder_sheet, null);

        LinearLayout creation_time = (LinearLayout) sheetView.findViewById(AppResources.AppIds.reminder_creation_time);
        LinearLayout tenMins = (LinearLayout) sheetView.findViewById(AppResources.AppIds.reminder_ten_mins);
        LinearLayout tomorrowMorning = (LinearLayout) sheetView.findViewById(AppResources.AppIds.reminder_tomorrow);
        LinearLayout nextWeek = (LinearLayout) sheetView.findViewById(AppResources.AppIds.reminder_next_week);
        LinearLayout customDate = (LinearLayout) sheetView.findViewById(AppResources.AppIds.reminder_custom_date);


        System.currentTimeMillis();
        System.currentTimeMillis();
        System.currentTimeMillis();

        String chid = ChatHelper.toStringOrDefault(messageMap.get("CHATID"), "");
        String time = ChatHelper.toStringOrDefault(messageMap.get("STIME"), "");
        String senderId = ChatHelper.toStringOrDefault(messageMap.get("ZUID"), "");

        int msgType = MemberMaps.readIntField(messageMap, "TYPE");
        String meta = ChatHelper.toStringOrDefault(messageMap.get("META"), "");

        // When the map has no REVISION key, the value stays -1, so the message is handled as plain
        // text with no quick buttons.
        int revision = -1;
        if (messageMap.containsKey("REVISION")) {
            revision = MemberMaps.readIntField(messageMap, "REVISION");
        }
        int resolvedType = attachments.ChatUtils.resolveMessageType(cliqUser, meta, msgType);


        boolean isFileMessage = false;
        String fileJson = null;
        // Any non-MESSAGE type is checked for a JSON body with an fName entry. A non-empty fName
        // makes it a file message, and the file name becomes the text.
        if (msgType != ChatContract.MessageKind.MESSAGE.ordinal()) {
            String message = ChatHelper.toStringOrDefault(messageMap.get("MESSAGE"), "");
            if (!message.isEmpty()) {
                Hashtable msgMap = (Hashtable) JsonParser2.parseJsonValue(message);
                if (msgMap != null) {
                    fileJson = ChatHelper.toStringOrDefault(msgMap.get("fName"), "");
                }
            }
            isFileMessage = fileJson != null && !fileJson.isEmpty();
        }
        // Other messages use the raw MESSAGE text when the resolved type is MESSAGE or one of 21
        // to 26. Every other type gets no text at all, and the formatting below is skipped.
        if (!isFileMessage) {
            if (resolvedType == ChatContract.MessageKind.MESSAGE.ordinal()
                    || resolvedType == 21
                    || resolvedType == 22
                    || resolvedType == 23
                    || resolvedType == 24
                    || resolvedType == 25
                    || resolvedType == 26) {
                fileJson = ChatHelper.toStringOrDefault(messageMap.get("MESSAGE"), "");
            } else {
                fileJson = null;
            }
        }
        String textToShow = fileJson;
        if (textToShow != null) {
            Object parsedMeta = JsonParser2.parseJsonValue(meta);
            Hashtable metaObj;
            if (parsedMeta instanceof Hashtable) {
                metaObj = (Hashtable) parsedMeta;
                metaObj.containsKey("mentions");
            } else {
                metaObj = null;
            }
            // Example: revision -1 or 0 takes the plain path with no quick buttons; revision 2
            // keeps its markup, has only the horizontal rule replaced, and gets quick-button
            // markup.
            boolean hasQuickButtons = (revision >= 1);
            boolean isPlainText = (revision <= 0);
            // Plain text gets line breaks and a drawn rule, otherwise only the rule is replaced
            textToShow = isPlainText ? textToShow
                    .replaceAll("\n", "<br />")
                    .replaceAll("</blockquote><blockquote>", "<br />")
                    .replaceAll("<hr>", "<br />\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500")
                    : MessageFormatter.replaceHorizontalRule(textToShow);

            // The text is wrapped for quick buttons, mentions are resolved against the meta, and
            // the message style is applied. Only the plain string of the result is kept.
            String messageUpdate = QuickButtonSpans.toQuickButtonMarkup(hasQuickButtons, textToShow);
            Spannable spannableText = ChatMentionParser.parseMessage(this.cliqUser, this.activity, messageUpdate, (ArrayList) null, (Hashtable) metaObj, chid, isPlainText);
            attachments.ChatUtils.applyMessageStyle(cliqUser,activity, spannableText, 0);
            textToShow = spannableText.toString();
        }

        showTimeOnLayout(bottomSheetDialog, creation_time, textToShow, chid, time, senderId);

        View RlayoutBtn = (RelativeLayout) View.inflate(this.activity, AppResources.AppLayouts.fab_layout, null);
        FloatingActionButton customTime = RlayoutBtn.findViewById(AppResources.AppIds.fab_button);
        final Drawable optionsicon = customTime.getDrawable();
        // mutate() gives this button its own copy of the drawable, so the multiply tint with the
        // primary color does not spread to other users of the same icon.
        optionsicon.mutate().setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)), PorterDuff.Mode.MULTIPLY);
        customTime.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));
        customTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	Analytics.trackEvent(cliqUser, "From Message Action", "Create reminder", "Home");
                // Closing the reminder sheet and reopening the action sheet lets the user go back
                // and pick another action.
                bottomSheetDialog.dismiss();
                showActionSheet();
            }
        });
        bottomSheetDialog.customView = RlayoutBtn;

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * Offers five star types. Each row writes its number (1 to 5) into messageMap under startype,
     * calls onStarToggled, then closes the sheet.
     */
    public void showStarTypeSheet() {

        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.expandOnShow = true;
        View sheetView = View.inflate(this.activity, AppResources.AppLayouts.star_type_sheet, null);

        LinearLayout general = (LinearLayout) sheetView.findViewById(AppResources.AppIds.star_general);
        LinearLayout follow = (LinearLayout) sheetView.findViewById(AppResources.AppIds.star_follow);
        LinearLayout todo = (LinearLayout) sheetView.findViewById(AppResources.AppIds.star_todo);
        LinearLayout handle = (LinearLayout) sheetView.findViewById(AppResources.AppIds.star_handle);
        LinearLayout prioritize = (LinearLayout) sheetView.findViewById(AppResources.AppIds.star_prioritize);

        general.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type is stored in the map before the callback, because the listener receives
                // only the map.
                messageMap.put("startype", 1);
                clickListener.onStarToggled(messageMap);
                bottomSheetDialog.dismiss();
            }
        });

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageMap.put("startype", 2);
                clickListener.onStarToggled(messageMap);
                bottomSheetDialog.dismiss();
            }
        });

        todo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageMap.put("startype", 3);
                clickListener.onStarToggled(messageMap);
                bottomSheetDialog.dismiss();
            }
        });

        handle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageMap.put("startype", 4);
                clickListener.onStarToggled(messageMap);
                bottomSheetDialog.dismiss();
            }
        });

        prioritize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageMap.put("startype", 5);
                clickListener.onStarToggled(messageMap);
                bottomSheetDialog.dismiss();
            }
        });

        // The floating back button is added only when onlyStar is false. A menu built to show just
        // star types has no action sheet to return to.
        if(!onlyStar){
            RelativeLayout RlayoutBtn = (RelativeLayout) View.inflate(this.activity, AppResources.AppLayouts.fab_layout, null);
            FloatingActionButton starMenu = RlayoutBtn.findViewById(AppResources.AppIds.fab_button);
            ThemeColors.tintView(activity, starMenu, AppResources.DrawableIds.ic_top_back_arrow, "topbackarrow", Color.parseColor(ThemeColors.getPrimaryColorHex(cliqUser)));
            starMenu.setBackgroundTintList(ColorStateList.valueOf(ChatUtils.getThemeColor(activity, AppResources.ColorResources.fab_background_color)));
            starMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View messageMap) {
                	Analytics.trackEvent(cliqUser, "Chat window", "Long tap", "Star", "Home");
                	bottomSheetDialog.dismiss();
                    showActionSheet();
                }
            });
            bottomSheetDialog.customView = RlayoutBtn;
        }

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
    }

    /**
     * A plain bottom-sheet list of the same actions, with no search, toolbar or two-step dismiss.
     * An empty action list shows nothing.
     */
    public void showActionList(){
        BottomSheetDialog sheet = new BottomSheetDialog(activity);

        View sheetView= View.inflate(this.activity, AppResources.AppLayouts.action_list_sheet, null);
        RecyclerView contactsview=(RecyclerView)sheetView.findViewById(AppResources.AppIds.action_list);


        ArrayList actions = buildActions(null);
        if (actions.size() > 0) {

            final ChatReactionAdapter chatReactionAdapter = new ChatReactionAdapter(this.cliqUser, activity, actions, chatFragment);
            chatReactionAdapter.listener = new ChatReactionAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final Object clickType) {
                    // Unlike showActionSheet, the action runs at once and the sheet closes after
                    // it.
                    ActionItem action = (ActionItem)clickType;
                    performAction((ActionItem) action);
                    sheet.dismiss();
                }

                @Override
                public void onDismiss() {
                    sheet.dismiss();
                }

            };

            contactsview.setAdapter(chatReactionAdapter);
            contactsview.setLayoutManager(new LinearLayoutManager(activity));
            sheet.setContentView(sheetView);


            sheet.setOnShowListener(new DialogShowListener(0));
            sheet.show();

        }
    }

    /**
     * Must be called before actions that need chatData: the limited-chat check in buildActions and
     * action types 12, 15 and 16.
     */
    public void setChatData(BaseChat chatData) {
        this.chatData=chatData;
    }

}
