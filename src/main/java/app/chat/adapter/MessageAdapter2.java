package app.chat.adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import app.support.EmojiProcessor;
import app.chat.ThemeColors;
import app.chat.callback.ChatActionCallbacks;
import app.chat.databinding.AttachmentMessageHolder;
import app.chat.databinding.AudioViewHolder;
import app.chat.databinding.BadgeHolder;
import app.chat.databinding.ChannelHolder;
import app.chat.databinding.ChatAttachmentHolder;
import app.chat.databinding.ChatItemHolder;
import app.chat.databinding.CodeViewHolder;
import app.chat.databinding.ContactHolder;
import app.chat.databinding.ContactRowHolder;
import app.chat.databinding.IconRowHolder;
import app.chat.databinding.ImageRowHolder;
import app.chat.databinding.InfoCardHolder;
import app.chat.databinding.ListRowHolder;
import app.chat.databinding.MessageHolder;
import app.chat.databinding.MessageViewHolder;
import app.chat.databinding.MessageViewHolderG;
import app.chat.databinding.ProgressHolder;
import app.chat.databinding.ProgressListHolder;
import app.chat.databinding.SectionHolder;
import app.chat.databinding.StatusHolder;
import app.chat.databinding.ThreadHeaderViewHolder;
import app.chat.databinding.TimerCardHolder;
import app.chat.databinding.UserRowHolder;
import app.chat.gallery.MemberMaps;
import app.chat.model.BaseChat;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.CreateChatThread;
import app.chat.sync.MessageFormatter;
import app.chat.ui.ChatFragment;
import app.core.HandlerHolder;
import app.route.JsonParser2;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * RecyclerView adapter for a chat's message list; each row is a HashMap read by string keys such
 * as "MSGUID", "MSGID", "STIME" and "_id", and itemTotal caches the list size seen at the last
 * update.
 */
public class MessageAdapter2 extends RecyclerView.Adapter {

    public boolean expanded = false;
    public ArrayList<String> selectedIds = new ArrayList();
    public AppCompatActivity activity;
    public CliqUser currentUser;
    public Hashtable<Long, Integer> indexById = new Hashtable<Long, Integer>();
    public Hashtable<Long, ArrayList<Long>> childIdsByParent = new Hashtable<Long, ArrayList<Long>>();
    public Hashtable<String, String> translations = new Hashtable<String, String>();
    public String chatId = null;
    public long chatRowId = 0;
    public String chatName = null;
    public int lastHighlightedPosition = 0;
    public boolean isFirstLoad = false;
    public boolean hasUnread = false;
    public boolean isGroupChat = false;
    public BaseChat chatData = null;
    public boolean isAtBottom = true;
    public int memberCount = 0;
    public int pendingAnimations = 0;
    public ChatActionCallbacks actionListener;
    public ArrayList<HashMap> messages;
    public int itemTotal;
    public int chatType;
    public final ChatFragment chatFragment;
    public boolean canEdit;

    public MessageAdapter2(CliqUser cliqUser, AppCompatActivity chatActivity, ArrayList<HashMap> messagelist, int viewtype, ChatFragment chatFragment) {
        this.currentUser = cliqUser;
        this.activity = chatActivity;
        this.chatFragment = chatFragment;
        this.chatType = viewtype;
        // Every adapter construction replaces the shared handler in HandlerHolder with one bound
        // to the calling thread's looper, so the adapter is expected to be built on the main
        // thread.
        HandlerHolder.setHandler(new Handler());
        this.messages = messagelist;
        // A null list leaves itemTotal at 0 and messages null; getMessage then returns null
        // instead of throwing.
        if (messagelist != null) {
            itemTotal = messagelist.size();
        }
        canEdit = ChatUtils.canEdit(cliqUser);
    }

    public void setMessages(ArrayList messagelist) {
        updateMessages(messagelist, false);
    }

    public void updateMessages(ArrayList messagelist, boolean isForceRefresh) {
        // The old size has to be read before messages is replaced, because it is compared against
        // the new size below.
        int prevSize = this.messages != null ? this.messages.size() : 0;
        this.messages = messagelist;
        // Cached positions are cleared on every swap, since positions from the previous list no
        // longer apply to the new one.
        indexById.clear();
        this.itemTotal = messagelist != null ? messagelist.size() : 0;
        // A full redraw runs only when the count changes or the caller forces it. Swapping in a
        // list of the same size with different contents and isForceRefresh false does not redraw
        // rows.
        if ((this.itemTotal != prevSize) || isForceRefresh) {
            notifyDataSetChanged();
        }
    }



    /**
     * Leaves selection mode: it empties the selected ids, turns recording mode off on the
     * fragment, or hides the compose view when there is no fragment and the host is a
     * ChatViewActivity, then redraws every row.
     */
    public void clearSelection() {
        expanded = false;
        this.selectedIds.clear();
        if (null != chatFragment)
            chatFragment.setRecordingMode(false);
        else {
            if (activity instanceof ChatViewActivity)
                ((ChatViewActivity) activity).toggleComposeView(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Null and empty keys return false before the lookup, so they never reach
     * Hashtable.containsKey, which throws on a null key.
     */
    public final boolean hasKey(Hashtable table, String key) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return table.containsKey(key);
    }

    /**
     * Builds one comma-joined id string from the keys of ht followed by the keys of members, then
     * starts a CreateChatThread with it. Example: keys "a","b" and member "m" give "a,b,m". The
     * order within each table follows Hashtable enumeration, not insertion. Nothing happens when
     * offline, and any exception is swallowed.
     */
    public final void startMembersSync(Hashtable ht, Hashtable members, NetworkTask.Callback2 listener) {
        try {
            if (app.util3.NetworkUtils2.isNetworkAvailable()) {
                String setIds = null;
                // The keys of ht are cast to String, so a table with any other key type ends in
                // the catch below.
                Enumeration chatIdEnum = ht.keys();
                while (chatIdEnum.hasMoreElements()) {
                    String id = (String) chatIdEnum.nextElement();
                    if (setIds == null) {
                        setIds = id;
                    } else {
                        setIds = setIds + "," + id;
                    }
                }

                if (members != null) {
                    Enumeration memberEnum = members.keys();
                    while (memberEnum.hasMoreElements()) {
                        String memberId = (String) memberEnum.nextElement();
                        // When ht is empty, the first member starts the string without a leading
                        // comma. If both tables are empty, setIds stays null and is still passed
                        // on.
                        if (setIds != null) {
                            setIds = setIds + "," + memberId;
                        } else {
                            setIds = memberId;
                        }
                    }
                }
                CreateChatThread ct = new CreateChatThread(currentUser, null, null, setIds);
                ct.activity = activity;
                ct.start();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    /**
     * Returns the live row map, so changes made by the caller show up directly in the adapter's
     * data. An out-of-range position throws.
     */
    public HashMap getMessage(final int position) {
        ArrayList<HashMap> messages = this.messages;
        if (messages != null) {
            return messages.get(position); // Direct access — no copy
        }
        return null;
    }


    /**
     * Reads "STIME" from the row at the given index. A bad index, a null list or an unconvertible
     * value all give 0.
     */
    public long getMessageTime(int lastvisibleitem) {
        try {
            return ChatHelper.toLong(((HashMap<String, Object>) messages.get(lastvisibleitem)).get("STIME"));
        } catch (Exception ex) {
            Log.getStackTraceString(ex);
        }
        return 0;
    }


    public String findTimeByUid(String msguid, boolean returnNullIfNotFound) {
        return findTimeByUidIn(messages, msguid, returnNullIfNotFound);
    }

    /**
     * Finds the "STIME" of the first row whose "MSGUID" equals msguid exactly or, after
     * ChatUtils.normalizeUid, case-insensitively.
     */
    public String findTimeByUidIn(ArrayList msglist, String msguid, boolean returnNullIfNotFound) {
        if (msglist == null) return null;

        // Declared outside the loop so that, once the loop ends with no match, it holds the time
        // of the last row scanned.
        String currentMsgTime = null;

        for (int i = 0; i < msglist.size(); i++) {
            HashMap currentMsg = (HashMap) msglist.get(i);
            String currentMsgUid = ChatHelper.toStringOrDefault(currentMsg.get("MSGUID"), null);
            currentMsgTime = ChatHelper.toStringOrDefault(currentMsg.get("STIME"), null);
            if (currentMsgUid != null) {
                if (currentMsgUid.equals(msguid) || ChatUtils.normalizeUid(currentMsgUid).equalsIgnoreCase(msguid)) {
                    return currentMsgTime;
                }
            }
        }

        // With returnNullIfNotFound false, a miss returns the last row's time, or null for an
        // empty list, rather than null.
        if (!returnNullIfNotFound) return currentMsgTime;
        return null;
    }


    public int indexOfPkid(int pkid) {
        return indexOfPkidIn(messages, pkid);
    }


    public int indexOfTime(String msgtime) {
        return indexOfTimeIn(messages, msgtime);
    }


    /**
     * Unlike the other index lookups, this one has no null check and throws on a null list. It
     * returns -1 when no "_id" matches.
     */
    public int indexOfPkidIn(ArrayList msglist, int pkid) {
        for (int i = 0; i < msglist.size(); i++) {
            if (pkid == MemberMaps.readIntField((HashMap) msglist.get(i), "_id")) {
                return i;
            }
        }
        return -1;
    }


    public int indexOfTimeIn(ArrayList msglist, String msgtime) {
        if (msglist != null) {
            for (int i = 0; i < msglist.size(); i++) {
                HashMap message = (HashMap) msglist.get(i);
                String stime = ChatHelper.toStringOrDefault(message.get("STIME"), null);
                // The row's time is compared as a string, so numerically equal times written
                // differently do not match.
                if (stime != null && ChatHelper.toStringOrDefault(stime, "").equals(msgtime)) {
                    return i;
                }
            }
        }
        return -1;
    }


    public int indexOfMsgId(String msgid) {
        return indexOfMsgIdIn(messages, msgid);
    }


    /**
     * A row matches on its "MSGID" field, or on an id derived as ZUID + "_" + STIME compared
     * case-insensitively. Example: ZUID "12" and STIME "1700" give "12_1700".
     */
    public int indexOfMsgIdIn(ArrayList msglist, String msgid) {
        if (msglist != null) {
            for (int i = 0; i < msglist.size(); i++) {
                HashMap message = (HashMap) msglist.get(i);

                String msgIdField = ChatHelper.toStringOrDefault(message.get("MSGID"), null);
                String zuid = ChatHelper.toStringOrDefault(message.get("ZUID"), null);
                String time = ChatHelper.toStringOrDefault(message.get("STIME"), null);
                String derivedMsgId = (zuid != null && time != null) ? (zuid + "_" + time) : null;

                // The derived-id branch calls equalsIgnoreCase on msgid, so a null msgid throws
                // once a row has both ZUID and STIME.
                if ((msgIdField != null && msgIdField.equals(msgid))
                        || (derivedMsgId != null && msgid.equalsIgnoreCase(derivedMsgId))) {
                    return i;
                }
            }
        }
        return -1;
    }


    public int indexOfUid(String msguid) {
        return indexOfUidIn(messages, msguid);
    }


    public int indexOfUidIn(ArrayList msglist, String msguid) {
        if (msglist != null) {
            for (int i = 0; i < msglist.size(); i++) {
                HashMap message = (HashMap) msglist.get(i);
                String msgUid = ChatHelper.toStringOrDefault(message.get("MSGUID"), null);
                if (msgUid != null) {
                    if (msgUid.equals(msguid) || ChatUtils.normalizeUid(msgUid).equalsIgnoreCase(msguid)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }


    /**
     * Returns the live list, not a copy; changes made by the caller change the adapter's
     * selection.
     */
    public ArrayList getSelectedIds() {
        return this.selectedIds;
    }

    /**
     * Resets the content padding, then picks the card, if any, that wraps this message's body and
     * fixes its margins. After that it styles horizontal-rule rows and bubbles that contain only
     * emoji.
     */
    public final void applyBubbleLayout(boolean isForward, String msg, MessageViewHolder holder,
                                        int type, int msgtype, int modified, boolean isReply, String meta,
                                        boolean isparsehtml) {
        // Set first as the default; the type-26 unfurl branch below may replace it.
        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12));

        boolean isSent = ChatUtils.isSent(currentUser, msg);
        CardView card = null;

        // Attachment kinds are matched by holder class together with the MessageKind ordinal; all
        // other rows fall through to the msgtype switch.
        if (holder instanceof ProgressListHolder && (type == ChatContract.MessageKind.ATTIMAGE.ordinal() ||
                type == ChatContract.MessageKind.ATTVIDEO.ordinal())) {
            card = ((ProgressListHolder) holder).mediaCard;

        } else if (holder instanceof AudioViewHolder && type == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
            card = ((AudioViewHolder) holder).audioCard;

        } else if (holder instanceof AttachmentMessageHolder && type == ChatContract.MessageKind.ATTOTHER.ordinal()) {
            card = ((AttachmentMessageHolder) holder).attachmentCard;

        } else if (holder instanceof InfoCardHolder && type == ChatContract.MessageKind.EVENTS.ordinal()) {
            card = ((InfoCardHolder) holder).eventCard;

        } else if (holder instanceof ImageRowHolder && type == ChatContract.MessageKind.LOCATION.ordinal()) {
            card = ((ImageRowHolder) holder).locationCard;

        } else if (holder instanceof ChatItemHolder && type == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
            card = ((ChatItemHolder) holder).contactCard;

        } else {
            switch (msgtype) {

                case 50:
                    break;

                case 21:
                    // This card is used only for sent, unmodified messages.
                    if (holder instanceof ChatAttachmentHolder && isSent && modified == 0) {
                        card = ((ChatAttachmentHolder) holder).cardView;
                    }
                    break;

                case 26:
                    if (holder instanceof ContactRowHolder) {
                        // The unfurl details sit under "linkdetails" in the meta JSON. They are
                        // stringified and parsed again so that only a Hashtable result is used.
                        Object result = JsonParser2.parseJsonValue(meta);
                        if (result instanceof Hashtable) {
                            Object result2 = JsonParser2.parseJsonValue(JsonParser2.stringify(((Hashtable) result).get("linkdetails")));
                            if (result2 instanceof Hashtable) {
                                String cliqType = ChatHelper.toStringOrDefault(((Hashtable) result2).get("cliq_unfurl_type"), "");

                                if (cliqType.equalsIgnoreCase("message")) {
                                    ContactRowHolder chMH = (ContactRowHolder) holder;
                                    card = chMH.cardView;

                                    LinearLayout.LayoutParams overlapParams =
                                            new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                            );
                                    // A forwarded message drops the top margin and shrinks the
                                    // bottom padding to 8dp; other messages keep 10dp top and
                                    // bottom margins with 12dp padding all round.
                                    if (isForward) {
                                        overlapParams.setMargins(ChatUtils.dpToPx(8), 0, ChatUtils.dpToPx(8), ChatUtils.dpToPx(10));
                                        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(8));
                                    } else {
                                        overlapParams.setMargins(ChatUtils.dpToPx(8), ChatUtils.dpToPx(10), ChatUtils.dpToPx(8), ChatUtils.dpToPx(10));
                                        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12));
                                    }
                                    chMH.unfurlLayout.setLayoutParams(overlapParams);

                                } else if ((cliqType.equalsIgnoreCase("channel") || cliqType.equalsIgnoreCase("bot"))
                                        && isSent && modified == 0) {
                                    card = ((ContactRowHolder) holder).cardView;
                                }
                            }
                        }
                    }
                    break;

                case 22:
                    if (holder instanceof ThreadHeaderViewHolder) {
                        Hashtable jsonData = (Hashtable) JsonParser2.parseJsonValue(meta);
                        // This assumes meta parsed to a Hashtable that contains "linkdetails". Any
                        // other shape throws a ClassCastException or NullPointerException here.
                        if (jsonData != null && ChatHelper.toBoolean(((Hashtable) jsonData.get("linkdetails")).get("giphyLink"))) {
                            card = ((ThreadHeaderViewHolder) holder).giphyCard;
                        }
                    }
                    break;

                case 30:
                    if (holder instanceof SectionHolder)
                        card = ((SectionHolder) holder).cardView;
                    break;

                case 31:
                    if (holder instanceof ContactHolder)
                        card = ((ContactHolder) holder).cardView;
                    break;

                case 32:
                    if (holder instanceof ChannelHolder)
                        card = ((ChannelHolder) holder).cardView;
                    break;

                case 33:
                    if (holder instanceof MessageHolder)
                        card = ((MessageHolder) holder).cardView;
                    break;

                case 34:
                    if (holder instanceof StatusHolder)
                        card = ((StatusHolder) holder).cardView;
                    break;

                case 35:
                    if (holder instanceof IconRowHolder)
                        card = ((IconRowHolder) holder).cardView;
                    break;

                case 36:
                    if (holder instanceof BadgeHolder)
                        card = ((BadgeHolder) holder).cardView;
                    break;

                case 37:
                    if (holder instanceof ListRowHolder)
                        card = ((ListRowHolder) holder).cardView;
                    break;

                case 38:
                    if (holder instanceof MessageViewHolderG)
                        card = ((MessageViewHolderG) holder).cardView;
                    break;

                case 39:
                    if (holder instanceof CodeViewHolder)
                        card = ((CodeViewHolder) holder).cardView;
                    break;

                case 60:
                    if (holder instanceof TimerCardHolder)
                        card = ((TimerCardHolder) holder).cardView;
                    break;

                case 40:
                    if (holder instanceof ProgressHolder)
                        card = ((ProgressHolder) holder).cardView;
                    break;
            }
        }

        // ── Card margins from its corner radius ──
        if (card != null) {
            // For forwarded or reply messages, the card is pulled up by its corner radius and its
            // first child is pushed down by the same amount. Example: a 16px radius gives the card
            // -16 top margin and the child +16, so the content stays in place while the card's top
            // overlaps the quoted part above it.
            if (isForward || isReply) {
                LinearLayout.LayoutParams parentParams =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                parentParams.topMargin = -(int) card.getRadius();
                card.setLayoutParams(parentParams);
                View child = card.getChildAt(0);
                if (child != null) {
                    FrameLayout.LayoutParams childParams =
                            new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                    childParams.topMargin = (int) (card.getRadius());
                    child.setLayoutParams(childParams);
                }
            } else {
                card.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                View child = card.getChildAt(0);
                if (child != null) {
                    child.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
        }

        // ── Horizontal divider ──
        if (msg != null && (msg.equalsIgnoreCase("<hr>") || MessageFormatter.isHorizontalRule(msg, isparsehtml))) {
            if (holder instanceof UserRowHolder) {
                if (isForward || isReply) {
                    UserRowHolder holder1 = (UserRowHolder) holder;
                    RelativeLayout.LayoutParams infoLayoutParams = (RelativeLayout.LayoutParams) holder1.dividerView.getLayoutParams();
                    // In RelativeLayout, -1 is RelativeLayout.TRUE, so this switches the rule on.
                    infoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    holder1.dividerView.setLayoutParams(infoLayoutParams);

                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(ChatUtils.dpToPx(10));
                        layoutParams.gravity = Gravity.START;
                        holder.bubbleView.setLayoutParams(layoutParams);
                        holder.bubbleView.setBackgroundResource(AppResources.DrawableIds.bubbleIncoming);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                        holder.bubbleView.setLayoutParams(params);
                        holder.bubbleView.setBackgroundResource(AppResources.DrawableIds.bubbleOutgoing);
                        // The outgoing bubble is tinted with the user's accent colour through
                        // SRC_IN. That mutates the drawable returned by getBackground.
                        holder.bubbleView.getBackground().setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    // Incoming bubbles in light theme use the plain divider colour; every other
                    // case uses the on-bubble colour so the divider stays visible.
                    if (holder.isLeftAligned() && !ThemeColors.isDarkThemeActive(currentUser)) {
                        holder1.dividerView.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColor));
                    } else {
                        holder1.dividerView.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColorOnBubble));
                    }
                } else {
                    ((UserRowHolder) holder).dividerView.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColor));
                }
            }
        }

        // ── Emoji ──
        if (EmojiProcessor.getInstance().isOnlyEmoji(msg)) {
            if (isForward || isReply) {
                if (holder instanceof UserRowHolder) {
                    UserRowHolder holder1 = (UserRowHolder) holder;
                    if (holder.isLeftAligned()) {
                        ((RelativeLayout.LayoutParams) holder1.messageView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                        ((RelativeLayout.LayoutParams) holder1.infoView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    } else {
                        ((RelativeLayout.LayoutParams) holder1.messageView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                        ((RelativeLayout.LayoutParams) holder1.infoView.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    }
                }
            } else {
                holder.bubbleView.setBackgroundResource(0);
            }
        }
    }
}
