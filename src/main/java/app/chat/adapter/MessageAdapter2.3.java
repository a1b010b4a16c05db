package app.chat.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.chat.provider.ChatContract.MessageKind;
import com.zoho.chat.ui.FontTextView;

import app.chat.model.BotChatInfo;
import app.chat.model.BaseChat;

import app.chat.callback.ChatActionCallbacks;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import app.chat.analytics.Analytics;
import app.chat.sync.ChatHelper;
import app.chat.databinding.MessageViewHolder;
import app.account.CliqUser;

import app.chat.ThemeColors;

import chat.adapters.ColorBinder;

/**
 * Adapter for chat messages. Its row count comes from itemTotal, not from messages.size(), so both
 * must be kept in step by the caller or getItemViewType can read past the list.
 */
public class MessageAdapter2 extends RecyclerView.Adapter {

    public ArrayList<HashMap> messages;
    public AppCompatActivity activity;
    public int itemTotal;

    public String chatId = null;
    public boolean hasUnread=false;
    public String chatName=null;
    public boolean isGroupChat=false;
    public BaseChat chatData = null;
    public int chatType;
    public int pendingAnimations = 0;
    public CliqUser currentUser;
    public boolean expanded = false;
    public ArrayList<String> selectedIds = new ArrayList<>();

    

    /**
     * Shows a small source label in the reply area. message_source is checked before
     * native_widget, so a meta that carries both only ever gets a message_source label. Any parse
     * or cast failure is caught, which leaves the reply layout in whatever state it had before the
     * call.
     */
    public final void bindMessageSourceLabel(boolean messageTag, String metaData, MessageViewHolder holder) {
        String label = null;
        try {
            if (messageTag && metaData != null) {
                Hashtable metaTable = (Hashtable) app.route.JsonParser2.parseJsonValue(metaData);
                if (metaTable.containsKey("message_source")) {
                    Hashtable messageSourceObj = (Hashtable) metaTable.get("message_source");
                    if (messageSourceObj != null && messageSourceObj.containsKey("type") && app.chat.sync.ChatUtils.canShowMessageSource(metaData, messageSourceObj)) {
                        String source = (String) messageSourceObj.get("type");
                        if (source != null) {
                            if (source.equalsIgnoreCase("command")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_command);
                            } else if (source.equalsIgnoreCase("bot")) {
                                // A bot source gets no label inside a bot chat, and none when
                                // chatData is unset.
                                label = (chatData == null || (chatData instanceof BotChatInfo)) ? null
                                        : activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_bot);
                            } else if (source.equalsIgnoreCase("channel")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_channel);
                            } else if (source.equalsIgnoreCase("function")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_function);
                            } else if (source.equalsIgnoreCase("messageaction")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_message_action);
                            } else if (source.equalsIgnoreCase("scheduler")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_scheduler);
                            } else if (source.equalsIgnoreCase("application")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_application);
                            }
                        }
                    }
                } else if (metaTable.containsKey("native_widget")) {
                    Object obj = metaTable.get("native_widget");
                    if (obj != null && obj instanceof Hashtable) {
                        Hashtable widgetObj = (Hashtable) obj;
                        if (widgetObj.containsKey("type")) {
                            String type = (String) widgetObj.get("type");
                            if (type != null && type.equalsIgnoreCase("reminder")) {
                                label = activity.getString(com.zoho.chat.AppResources.StringIds.message_source_reminder);
                            }
                        }
                    }
                }
            }
            
            // Hiding the layout when no label applies matters because holders are recycled: a
            // label from an earlier row would otherwise stay visible.
            if (label != null) {
                holder.replyText.setText(label);
                app.chat.sync.ChatUtils.setFont(currentUser, holder.replyText,
                        app.chat.sync.FontProvider.getFont("Roboto-Medium"));
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.replyLayout.setBackgroundResource(
                        com.zoho.chat.AppResources.DrawableIds.message_source_bg);
            } else {
                holder.replyLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * The pin icon is hidden first so that a recycled holder never keeps it. The time text is set
     * only for pinned messages when pinning is enabled.
     */
    public final void bindPinnedTime(MessageViewHolder holder, boolean isPinned,
            String format, long clienttime, long time, boolean isstar, boolean isPinMessageEnabled) {
                
        holder.pinIcon.setVisibility(View.GONE);
        if (isPinMessageEnabled) {
            if (isPinned) {
                setTimeText(format, clienttime, time, holder, isstar);
                holder.pinIcon.setVisibility(View.VISIBLE);
            } else {
                holder.pinIcon.setVisibility(View.GONE);
            }
        }
    }

    public final void setTimeText(String format, long clienttime, long time, MessageViewHolder holder,
            boolean isstar) {
        holder.footerLayout.setVisibility(View.VISIBLE);
        // A new SimpleDateFormat is built on every call. Format strings are therefore not cached,
        // and an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String messageTime = dateFormat.format(time);
        String localTime = messageTime;

        // A clienttime of 0 means it is absent, so the text falls back to the message time.
        if (clienttime != 0)
            localTime = dateFormat.format(clienttime);

        holder.titleText.setText(localTime);
        if (isstar)
            holder.leadingIcon.setVisibility(View.VISIBLE);
        else
            holder.leadingIcon.setVisibility(View.GONE);
    }

    /**
     * This reports pendingAnimations, not selectedIds.
     */
    public boolean hasSelectedItems() {
        return pendingAnimations > 0;
    }

    public boolean isTimeDividerShown() {
        return expanded;
    }

    public final void onHolderClick(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onItemClick(mapData);
    }

    public final void onMapClick(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onItemClick(mapData);
    }

    public final void onMapTouch(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onItemClick(mapData);
    }

    public final void onMapAction(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onItemClick(mapData);
    }

    public final void onMapCallback(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onItemClick(mapData);
    }

    /**
     * This always clears the unread and group flags and logs the event, whether or not the user is
     * a member. Non-members get a bottom sheet offering to add them to this chat or to create one.
     * Members are invited directly.
     */
    public final void onPositionClick(boolean isNotMember, String zuid, int opencontact, Hashtable tempActor,
            MessageViewHolder holder, View v) {
                
        Analytics.logEvent(currentUser, "Chat window", "Mention", "Add Participants");		
        hasUnread = false;
        isGroupChat = false;

        if (isNotMember) {
            BottomSheetDialog dialogRecents = new BottomSheetDialog(activity);
            dialogRecents.setContentView(com.zoho.chat.AppResources.AppLayouts.non_member_sheet);
            final FontTextView title = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.sheet_title);
            final FontTextView secondaryTitle = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.sheet_subtitle);
            app.chat.sync.ChatUtils.setFont(currentUser, title,
                    app.chat.sync.FontProvider.getFont("Roboto-Medium"));
            // A category above 2 switches to the group wording. opencontact picks the plural form.
            if (app.chat.sync.ChatUtils.getChatCategory(currentUser, zuid) > 2) {
                title.setText(activity.getResources().getQuantityString(com.zoho.chat.AppResources.IntegerResources.non_member_title_group,
                        opencontact));
                secondaryTitle.setText(activity.getResources().getQuantityString(com.zoho.chat.AppResources.IntegerResources.non_member_desc_group,
                        opencontact));
            } else {
                title.setText(activity.getResources().getQuantityString(com.zoho.chat.AppResources.IntegerResources.non_member_title,
                        opencontact));
                secondaryTitle.setText(activity.getResources().getQuantityString(com.zoho.chat.AppResources.IntegerResources.non_member_desc,
                        opencontact));
            }

            ImageView invitedby = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_icon);
            final FontTextView addchat = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_text);
            addchat.setText(activity.getResources().getQuantityString(com.zoho.chat.AppResources.IntegerResources.add_to_chat,
                    opencontact));
            invitedby.setColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));

            ColorBinder.applyThemeColor(currentUser, addchat);
            RelativeLayout addToChat = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_layout);
            final ProgressBar addToChatPB = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_progress);
            RelativeLayout createChat = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.create_chat_layout);
            final ProgressBar createChatPB = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.create_chat_progress);
            addToChatPB.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
            createChatPB.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
            addToChat.setOnClickListener(
                    new AddToChatClickListener(this, addToChatPB, dialogRecents, tempActor, zuid, holder));
            createChat.setOnClickListener(
                    new CreateChatClickListener(this, createChatPB, zuid, tempActor, dialogRecents));
            // On dismiss, both progress bars are handed to a listener so the buttons can be reset.
            dialogRecents.setOnDismissListener(new ResetButtonsOnDismissListener(this, createChatPB, addToChatPB));
            dialogRecents.show();
        } else {
            inviteMembers(tempActor, zuid, chatData, null, holder);
        }
    }

    /**
     * Clears the mention flags and redraws only this row.
     */
    public final void onMentionCancelClick(int position, View v) {
        hasUnread = false;
        isGroupChat = false;
        notifyItemChanged(position);
        Analytics.logEvent(currentUser, "Chat window", "Mention", "Cancel");
    }

    public final void onStringClick(String id, View v) {
        Analytics.logAction(currentUser, "View original message");
        // A null translation with false shows the original text of the message.
        updateTranslation(id, null, false);
    }

    @Override
    public int getItemCount() {
        // Returns itemTotal as set by the caller. If it exceeds messages.size(), binding and
        // getItemViewType will throw IndexOutOfBoundsException.
        return itemTotal;
    }

    @Override
    public int getItemViewType(int position) {
        String ZUID = "";
        int TYPE = -1;
        String debugmetaData = null;
        // A null entry leaves ZUID as "" and TYPE as -1, so the row falls through to the received
        // view type rather than failing.
        HashMap map = messages.get(position);
        if (map != null) {
            ZUID = ChatHelper.toStringOrDefault(map.get("ZUID"), null);
            TYPE = app.chat.gallery.MemberMaps.readIntField(map, "TYPE");
            debugmetaData = ChatHelper.toStringOrDefault(map.get("META"), null);
            // META may hold a list of entries, and only the last one decides the view type.
            debugmetaData = parseMetaText(debugmetaData);
        }
        // Info and edit-info rows use fixed type 3 and bottom messages type 4, whoever sent them.
        // These checks must stay ahead of the sent/received split.
        if (TYPE == MessageKind.USERINFO.ordinal() || TYPE == MessageKind.EDITINFO.ordinal()) {
            return 3;
        }
        if(TYPE == MessageKind.BOTTOMMESSAGE.ordinal()) {
            return 4;
        }
        // Only chat types 1 and 4 split rows into sent (2) and received (1) by comparing the
        // sender with the current user. Every other chat type renders all rows as received. ZUID
        // is "" when the map is null, so equals never sees a null receiver here.
        if ((chatType==1 || chatType==4) && ZUID.equals(ChatHelper.getCurrentUserId(currentUser))) {
            return app.attachments.ChatUtils.getViewType(currentUser, 2, TYPE, debugmetaData); // sent
        }
        else {
            return app.attachments.ChatUtils.getViewType(currentUser, 1, TYPE, debugmetaData); // received
        }
    }

    public final void handleCustomSender(String Chid, String senderName, String senderZuid, String meta) {
        // Bot chats are skipped before meta is parsed.
        if (app.chat.sync.ChatUtils.getChatType(currentUser, Chid) == app.chatapi.ChatRequests.ChatType.BOT.getNumericType())
            return;
        
        if (meta != null) {
            try {
                Hashtable messageJSON = (Hashtable) app.route.JsonParser2.parseJsonValue(meta);
                messageJSON = (Hashtable) messageJSON.get("usermessagedetails");
                if (messageJSON != null) {
                    // The values are read and converted, but the results are discarded.
                    ChatHelper.toStringValue(messageJSON.get("custom_sender_id"));
                    ChatHelper.toStringValue(messageJSON.get("custom_sender_name"));
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * Returns the input unchanged when it is null or does not parse to a list. For a list of three
     * meta objects, the third is serialized back to JSON and returned. An empty list would make
     * get(-1) throw.
     */
    public final String parseMetaText(String debugmetaData){
        if (debugmetaData != null) {
            Object metaData = app.route.JsonParser2.parseJsonValue(debugmetaData);
            // A list of meta entries: the last one is used
            if (metaData != null && metaData instanceof ArrayList) {
                ArrayList tempList = (ArrayList) metaData;
                debugmetaData = app.route.JsonParser2.serialize(tempList.get(tempList.size() - 1));
            }
        }
        return debugmetaData;
    }

    public void setChatData(BaseChat data) {
        this.chatData = data;
    }

    public void setScrollTime(String chatId) {
        this.chatId = chatId;
    }

    public void setClientState(boolean isGroup, BaseChat obj) {
        this.isGroupChat = isGroup;
        this.chatData = obj;
    }

    /**
     * Keeps exactly one entry in selectedIds and shows the sticky date. The whole list is redrawn.
     */
    public void setTimeDivider(String currentTime) {
        expanded = true;  //toggle stickydate visibility
        selectedIds.clear();
        selectedIds.add(currentTime);
        notifyDataSetChanged();
    }



    public ChatActionCallbacks actionListener;

    public void setItemClickListener(ChatActionCallbacks mActionListener) {
        actionListener = mActionListener;
    }

    /**
     * Blank or whitespace-only input clears the key to null, so callers can test for null alone.
     */
    public void setSearchKey(String search) {
        if (search != null && search.trim().length() != 0) {
            this.chatName = search;
        } else
            this.chatName = null;
    }

}
