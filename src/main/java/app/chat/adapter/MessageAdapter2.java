/*
 * Renders a chat transcript held as a list of HashMap rows whose columns (STIME, ZUID, TYPE, META,
 * MSGUID, _id and others) are read by name. getItemViewType picks a side and message kind for each
 * row, onCreateViewHolder inflates the matching left or right layout and holder, and
 * onBindViewHolder fills it. Media, rich cards and previews are handed to MessageBinder,
 * RichPreviewBinder and MessageRenderer. Shared adapter state (selection, translations, highlight
 * target, deleted-group cache, unread marker, mention bar flags) is changed by setters and tap
 * handlers, which then call notify methods so the affected rows rebind. Lookup helpers map a time,
 * uid, message id or database id to a list position.
 */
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
import app.chat.databinding.GroupedListViewHolder;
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
import app.chat.attach.AudioOutput;
import app.route.JsonParser2;
import com.zoho.chat.AppResources;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import android.database.Cursor;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import com.zoho.chat.provider.ChatDbWriter;
import com.zoho.chat.ui.FontTextView;
import androidx.annotation.NonNull;
import chat.channel.ChannelMember;
import chat.channel.ChannelRoles;
import app.device3.ScreenUtils;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.model.ParticipantChat;
import app.chat.helper.FlaggedClickableSpan;
import app.chat.ui.FontStyleSpan;
import app.chat.sync.ChatPermissions;
import app.chat.sync.FontProvider;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import android.widget.ImageView;
import android.widget.ProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.chat.provider.ChatContract.MessageKind;
import java.text.SimpleDateFormat;
import chat.adapters.ColorBinder;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;
import app.analytics.Analytics;
import app.brisalix.BrisalixListener;
import app.chat.api.ShareIntegrationResponseRequest;
import app.chat.attach.MessageRenderer;
import binder.MessageBinder;
import binder.RichPreviewBinder;
import app.chat.callback.SwipeGestureListener;
import app.chatapi.ChatRequests;
import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.networking.Response2;
import com.zoho.chat.ui.BoundedLinearLayout;
import o00.AttachmentStorage;
import app.chat.sync.ReactionSync;
import androidx.core.content.ContextCompat;
import views.ViewBounds;
import app.chat.databinding.LabelViewHolder;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import java.text.Format;
import layout.MessageLayoutUtil;
import layout.SenderLookup;
import android.content.ContentValues;
import android.content.Context;
import android.view.LayoutInflater;
import app.account.ChatApplication;
import app.attachments.MessageHolderFactory;
import app.chat.attach.ChatUpdateListener;
import app.chat.databinding.LoadingRowHolder;
import app.chat.sync.ChannelMembersFetcher;
import app.chatapi.ChatSessionManager;
import app.pex.PexEnvelope;
import app.pex.PexException;
import app.pex.PexGetRequest;
import app.pex.PexRequest;
import app.pex.PexRequestListener;
import app.pex.PexTiming;
import app.route.ShortCode;
import app.error.ApiFlowException;

/**
 * Hosts create one adapter per transcript and then fill the public state through setters such as
 * setChatData, setClientState and setItemClickListener. Rows read that state during binding, so a
 * row bound before a setter runs shows the old value until it is rebound.
 */
public class MessageAdapter2 extends RecyclerView.Adapter {

    /**
     * Selection-mode flag. setTimeDivider sets it, clearSelection clears it, and
     * isTimeDividerShown exposes it. onBindViewHolder uses it to put checkbox overlays on chatType
     * 1 rows, and the retry handler on failed rows checks it.
     */
    public boolean expanded = false;
    /**
     * Selected row ids. toggleSelection stores MSGUID values and stops adding at 25 entries, while
     * setTimeDivider replaces the whole list with one time string. onBindViewHolder ticks a row's
     * checkbox when the row's MSGUID is in this list.
     */
    public ArrayList<String> selectedIds = new ArrayList();
    public AppCompatActivity activity;
    public CliqUser currentUser;
    /**
     * Maps the STIME of a deleted row to the size of the deleted group that shares that time.
     * onBindViewHolder therefore asks ChatUtils.getDeletedGroupIds only once per time.
     * updateMessages clears it whenever the list is replaced, because the keys belong to rows of
     * the old list.
     */
    public Hashtable<Long, Integer> indexById = new Hashtable<Long, Integer>();
    /**
     * Maps the same STIME to the id list returned for its deleted group. A long press on a grouped
     * deleted row passes this whole table to onDeleteMessages. Unlike indexById, updateMessages
     * does not clear it.
     */
    public Hashtable<Long, ArrayList<Long>> childIdsByParent = new Hashtable<Long, ArrayList<Long>>();
    /**
     * Translated text keyed by MSGUID. updateTranslation adds or removes entries, and a bind that
     * finds no usable translation drops the entry. onBindViewHolder reads it only when the row's
     * own TRANSLATE column yields nothing.
     */
    public Hashtable<String, String> translations = new Hashtable<String, String>();
    /**
     * setScrollTime writes this field, and so does setHighlightTime, which stores a message time
     * here and compares against it to skip repeated calls. onBindViewHolder declares its own local
     * chatId from each row's CHATID, so that method never reads this field.
     */
    public String chatId = null;
    public long chatRowId = 0;
    /**
     * Search text from setSearchKey, or null when the search is blank. It is handed to the media,
     * file, card and formatted-text binders.
     */
    public String chatName = null;
    /**
     * Holds the _id of the row whose time line was tapped open, not a list position.
     * toggleTimeDisplay switches it between that id and 0, and the highlight flash also sets it.
     * onBindViewHolder shows the time line on the row whose _id matches.
     */
    public int lastHighlightedPosition = 0;
    /**
     * Set by scrollToMessage and used up by the next bind of a starred row. That bind plays the
     * star icon scale animation once and resets the flag.
     */
    public boolean isFirstLoad = false;
    /**
     * Reset at the start of every bindMentionsLine call and set only when a mention line is
     * actually built. It then decides whether the mention bar is shown at position 0. Both mention
     * tap handlers clear it.
     */
    public boolean hasUnread = false;
    /**
     * Gate for the mention bar, set through setClientState. Tapping the bar's add or cancel action
     * clears it, so the bar is not rebuilt on later binds until setClientState runs again.
     */
    public boolean isGroupChat = false;
    /**
     * Chat object that the mention bar, the source tag and inviteMembers inspect to tell a
     * channel, a participant chat or a bot chat apart. When it is null, no mention bar is built.
     */
    public BaseChat chatData = null;
    public boolean isAtBottom = true;
    public int memberCount = 0;
    /**
     * Count of highlight color animations started in onBindViewHolder that have not yet produced a
     * color value of 0. When a frame drops it to zero, the whole list is rebound.
     */
    public int pendingAnimations = 0;
    /**
     * Null until setItemClickListener runs. Every direct callback in this file checks for null
     * first, so taps do nothing without a listener. The binders receive it as passed.
     */
    public ChatActionCallbacks actionListener;
    /**
     * The caller's own list, stored without copying. Each HashMap row carries the columns read by
     * the binders, and onBindViewHolder also writes isTranslated back into the row map.
     */
    public ArrayList<HashMap> messages;
    /**
     * Count returned by getItemCount. It is taken from the list size when the list is set, so rows
     * added to the shared list later are not counted until setMessages or updateMessages runs
     * again.
     */
    public int itemTotal;
    /**
     * View mode taken from the constructor's viewtype. The values 1 to 4 select different columns,
     * headers, date formats, padding and touch behavior throughout onBindViewHolder.
     */
    public int chatType;
    /**
     * Optional host fragment. When it is null, host calls go to the activity if it is a
     * ChatViewActivity and are skipped otherwise.
     */
    public final ChatFragment chatFragment;
    /**
     * Read once from ChatUtils.canEdit in the constructor. It is later passed to bindPinnedTime as
     * the switch that enables the pin icon.
     */
    public boolean canEdit;

    /**
     * Stores references to the user, activity, list and optional fragment. A null list leaves
     * itemTotal at 0, so the adapter reports no rows until a list is set.
     */
    public MessageAdapter2(CliqUser cliqUser, AppCompatActivity chatActivity, ArrayList<HashMap> messagelist, int viewtype, ChatFragment chatFragment) {
        this.currentUser = cliqUser;
        this.activity = chatActivity;
        this.chatFragment = chatFragment;
        this.chatType = viewtype;
        // new Handler() binds to the looper of the calling thread, so the adapter has to be
        // constructed on a thread that has one, normally the main thread.
        AudioOutput.setHandler(new Handler());
        this.messages = messagelist;
        if (messagelist != null) {
            itemTotal = messagelist.size();
        }
        canEdit = ChatUtils.canEdit(cliqUser);
    }

    /**
     * Replaces the list without forcing a refresh. A new list of the same size therefore keeps
     * showing the old rows until something else notifies the adapter.
     */
    public void setMessages(ArrayList messagelist) {
        updateMessages(messagelist, false);
    }

    /**
     * Swaps in a new list, clears the deleted-group size cache, and rebinds everything only when
     * the row count changed or isForceRefresh is set. Example: replacing 40 rows with 40 edited
     * rows and isForceRefresh false triggers no notify, while going from 40 to 41 rows rebinds the
     * whole list.
     */
    public void updateMessages(ArrayList messagelist, boolean isForceRefresh) {
        int prevSize = this.messages != null ? this.messages.size() : 0;
        this.messages = messagelist;
        indexById.clear();
        this.itemTotal = messagelist != null ? messagelist.size() : 0;
        if ((this.itemTotal != prevSize) || isForceRefresh) {
            notifyDataSetChanged();
        }
    }



    /**
     * Leaves selection mode. It empties selectedIds, then calls setRecordingMode(false) on the
     * fragment, or toggleComposeView(false) when there is no fragment and the activity is a
     * ChatViewActivity. Finally it rebinds every row so the checkboxes disappear.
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
     * Null-tolerant containsKey. A null or empty key returns false and never reaches
     * Hashtable.containsKey, which throws on a null key.
     */
    public final boolean hasKey(Hashtable table, String key) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        return table.containsKey(key);
    }

    /**
     * Builds one comma-separated id string from the keys of ht followed by the keys of members,
     * then starts a CreateChatThread with it. Nothing happens when no network is available.
     * Example: ht keys a and b plus members key c give "a,b,c", although Hashtable key order is
     * not defined. With an empty ht and null members the string stays null.
     */
    public final void startMembersSync(Hashtable ht, Hashtable members, NetworkTask.Callback2 listener) {
        try {
            if (app.util3.NetworkUtils2.isNetworkAvailable()) {
                String setIds = null;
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
                        if (setIds != null) {
                            setIds = setIds + "," + memberId;
                        } else {
                            setIds = memberId;
                        }
                    }
                }
                // The thread gets the activity before start(), so the field is already set when
                // the thread begins running.
                CreateChatThread ct = new CreateChatThread(currentUser, null, null, setIds);
                ct.activity = activity;
                ct.start();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }


    /**
     * Returns the live row map, so edits to it change the adapter's data. A null list returns
     * null, and an index outside the list throws from ArrayList.get.
     */
    public HashMap getMessage(final int position) {
        ArrayList<HashMap> messages = this.messages;
        if (messages != null) {
            return messages.get(position); // Direct access — no copy
        }
        return null;
    }


    /**
     * Returns the STIME of the row at the given index. It gives 0 when the index is out of range,
     * the row is missing or the value cannot be converted, because any exception is caught.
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
     * Scans the list in order for a row whose MSGUID equals msguid exactly, or equals it
     * case-insensitively after ChatUtils.normalizeUid, and returns that row's STIME.
     * currentMsgTime is overwritten on every row, so with no match and returnNullIfNotFound false
     * the last row's STIME is returned. Example: rows with STIME 100, 200 and 300 and no match
     * give "300". An empty list gives null either way.
     */
    public String findTimeByUidIn(ArrayList msglist, String msguid, boolean returnNullIfNotFound) {
        if (msglist == null) return null;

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

        if (!returnNullIfNotFound) return currentMsgTime;
        return null;
    }


    /**
     * Searches the adapter's current list. Unlike the other lookups, the list it delegates to is
     * not checked for null.
     */
    public int indexOfPkid(int pkid) {
        return indexOfPkidIn(messages, pkid);
    }


    public int indexOfTime(String msgtime) {
        return indexOfTimeIn(messages, msgtime);
    }


    /**
     * Returns the position of the first row whose _id column equals pkid, or -1 when no row
     * matches.
     */
    public int indexOfPkidIn(ArrayList msglist, int pkid) {
        for (int i = 0; i < msglist.size(); i++) {
            if (pkid == MemberMaps.readIntField((HashMap) msglist.get(i), "_id")) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Returns the position of the first row whose STIME, converted to text, equals msgtime, or -1.
     * A null list also gives -1. Callers build msgtime with ""+long, so both text forms have to
     * match character for character.
     */
    public int indexOfTimeIn(ArrayList msglist, String msgtime) {
        if (msglist != null) {
            for (int i = 0; i < msglist.size(); i++) {
                HashMap message = (HashMap) msglist.get(i);
                String stime = ChatHelper.toStringOrDefault(message.get("STIME"), null);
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
     * A row matches either by its MSGID column or by an id rebuilt as ZUID_STIME, compared
     * case-insensitively. Example: a row with ZUID 42 and STIME 1700 matches "42_1700" even when
     * its MSGID is empty. msgid must not be null once a row has both ZUID and STIME, because
     * equalsIgnoreCase is called on it.
     */
    public int indexOfMsgIdIn(ArrayList msglist, String msgid) {
        if (msglist != null) {
            for (int i = 0; i < msglist.size(); i++) {
                HashMap message = (HashMap) msglist.get(i);

                String msgIdField = ChatHelper.toStringOrDefault(message.get("MSGID"), null);
                String zuid = ChatHelper.toStringOrDefault(message.get("ZUID"), null);
                String time = ChatHelper.toStringOrDefault(message.get("STIME"), null);
                String derivedMsgId = (zuid != null && time != null) ? (zuid + "_" + time) : null;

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


    /**
     * Uses the same matching as findTimeByUidIn: an exact MSGUID match, or a case-insensitive
     * match against ChatUtils.normalizeUid of the stored value. It returns the first matching
     * position, or -1.
     */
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
     * Returns the live selection list rather than a copy, so a caller that changes it changes the
     * adapter's selection.
     */
    public ArrayList getSelectedIds() {
        return this.selectedIds;
    }

    /**
     * Final layout pass that runs after the content binders. It picks the CardView belonging to
     * the holder, first by holder class paired with the row TYPE, then by the card type number in
     * msgtype, and resets that card's margins. It then adjusts rows that hold only a horizontal
     * rule or only emoji. onBindViewHolder passes hasReplies as isForward, hasReactions as
     * isReply, and the shown text as msg.
     */
    public final void applyBubbleLayout(boolean isForward, String msg, MessageViewHolder holder,
                                        int type, int msgtype, int modified, boolean isReply, String meta,
                                        boolean isparsehtml) {
        // Sets a 12dp inner padding before anything else. The message-unfurl branch of case 26 may
        // then change the bottom value.
        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12));

        // isSent is computed from the displayed text and, together with modified == 0, gates cases
        // 21 and 26.
        boolean isSent = ChatUtils.isSent(currentUser, msg);
        CardView card = null;

        // Attachment kinds are matched on holder class plus TYPE before the switch. An image row
        // in a ProgressListHolder therefore never reaches the msgtype cases.
        if (holder instanceof ProgressListHolder && (type == ChatContract.MessageKind.ATTIMAGE.ordinal() ||
                type == ChatContract.MessageKind.ATTVIDEO.ordinal())) {
            card = ((ProgressListHolder) holder).cardView4;

        } else if (holder instanceof AudioViewHolder && type == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
            card = ((AudioViewHolder) holder).cardView;

        } else if (holder instanceof AttachmentMessageHolder && type == ChatContract.MessageKind.ATTOTHER.ordinal()) {
            card = ((AttachmentMessageHolder) holder).cardView;

        } else if (holder instanceof InfoCardHolder && type == ChatContract.MessageKind.EVENTS.ordinal()) {
            card = ((InfoCardHolder) holder).cardHeader;

        } else if (holder instanceof ImageRowHolder && type == ChatContract.MessageKind.LOCATION.ordinal()) {
            card = ((ImageRowHolder) holder).card;

        } else if (holder instanceof ChatItemHolder && type == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
            card = ((ChatItemHolder) holder).itemCard;

        } else {
            // msgtype is the cardType from MessageLayoutUtil.getCardType, or -1 for attachment
            // rows. Case 50 and every value without a case leave card null, so the margin step
            // below is skipped.
            switch (msgtype) {

                case 50:
                    break;

                // For card 21 the card is adjusted only on an unedited message that isSent reports
                // as sent.
                case 21:
                    if (holder instanceof ChatAttachmentHolder && isSent && modified == 0) {
                        card = ((ChatAttachmentHolder) holder).itemCard;
                    }
                    break;

                case 26:
                    if (holder instanceof ContactRowHolder) {
                        // META is parsed, its linkdetails value is serialized back to JSON and
                        // parsed again, and the unfurl type read from it decides which layout rule
                        // applies.
                        Object result = JsonParser2.parseJsonValue(meta);
                        if (result instanceof Hashtable) {
                            Object result2 = JsonParser2.parseJsonValue(JsonParser2.toJsonString(((Hashtable) result).get("linkdetails")));
                            if (result2 instanceof Hashtable) {
                                String cliqType = ChatHelper.toStringOrDefault(((Hashtable) result2).get("cliq_unfurl_type"), "");

                                // A "message" unfurl always takes the card and replaces rowLayout
                                // params. With replies (isForward) there is no top margin and the
                                // bottom padding shrinks to 8dp; without replies there are 10dp
                                // top and bottom margins.
                                if (cliqType.equalsIgnoreCase("message")) {
                                    ContactRowHolder chMH = (ContactRowHolder) holder;
                                    card = chMH.card;

                                    LinearLayout.LayoutParams overlapParams =
                                            new LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                            );
                                    if (isForward) {
                                        overlapParams.setMargins(ChatUtils.dpToPx(8), 0, ChatUtils.dpToPx(8), ChatUtils.dpToPx(10));
                                        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(8));
                                    } else {
                                        overlapParams.setMargins(ChatUtils.dpToPx(8), ChatUtils.dpToPx(10), ChatUtils.dpToPx(8), ChatUtils.dpToPx(10));
                                        holder.contentView.setPadding(ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12), ChatUtils.dpToPx(12));
                                    }
                                    chMH.rowLayout.setLayoutParams(overlapParams);

                                } else if ((cliqType.equalsIgnoreCase("channel") || cliqType.equalsIgnoreCase("bot"))
                                        && isSent && modified == 0) {
                                    // Channel and bot unfurls take the card only when the message
                                    // is sent and unedited, as in case 21.
                                    card = ((ContactRowHolder) holder).card;
                                }
                            }
                        }
                    }
                    break;

                case 22:
                    if (holder instanceof ThreadHeaderViewHolder) {
                        // Card 22 takes the card only for giphy links. META must contain a
                        // linkdetails object, because the chained cast and get run without a null
                        // check and this method has no catch of its own.
                        Hashtable jsonData = (Hashtable) JsonParser2.parseJsonValue(meta);
                        if (jsonData != null && ChatHelper.toBoolean(((Hashtable) jsonData.get("linkdetails")).get("giphyLink"))) {
                            card = ((ThreadHeaderViewHolder) holder).cardView4;
                        }
                    }
                    break;

                // Cases 30 to 40 and 60 each pair one card type with the CardView field of one
                // holder class. Each takes the card only when the holder really is that class.
                case 30:
                    if (holder instanceof SectionHolder)
                        card = ((SectionHolder) holder).card;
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
                        card = ((BadgeHolder) holder).cardView5;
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
                        card = ((TimerCardHolder) holder).card;
                    break;

                case 40:
                    if (holder instanceof ProgressHolder)
                        card = ((ProgressHolder) holder).cardView;
                    break;
            }
        }

        // ── Card margins from its corner radius ──
        if (card != null) {
            // With replies or reactions, the card is pulled up by its corner radius and its first
            // child pushed down by the same amount. The card's rounded top then sits under the
            // content above while the child keeps its place. Example: a 16px radius gives
            // topMargin -16 on the card and +16 on the child.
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
                // Without replies or reactions, the card and its child get plain
                // MATCH_PARENT/WRAP_CONTENT params. This clears a negative margin that a recycled
                // holder may still carry from an earlier row.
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
        if (msg != null && (msg.equalsIgnoreCase("<hr>") || MessageFormatter.isHorizontalRuleOnly(msg, isparsehtml))) {
            // A text that is only a horizontal rule is handled here only for UserRowHolder rows.
            // The rule test gets isparsehtml, which the caller sets when revision is 0 or less.
            if (holder instanceof UserRowHolder) {
                // With replies or reactions, the divider is centered and the bubble container gets
                // a full bubble. Left rows sit 10dp from the start with the incoming drawable;
                // right rows align to the parent end with the outgoing drawable tinted by the
                // accent color.
                if (isForward || isReply) {
                    UserRowHolder holder1 = (UserRowHolder) holder;
                    RelativeLayout.LayoutParams infoLayoutParams = (RelativeLayout.LayoutParams) holder1.divider2.getLayoutParams();
                    infoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                    holder1.divider2.setLayoutParams(infoLayoutParams);

                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMarginStart(ChatUtils.dpToPx(10));
                        layoutParams.gravity = Gravity.START;
                        holder.boundedContainer.setLayoutParams(layoutParams);
                        holder.boundedContainer.setBackgroundResource(AppResources.DrawableIds.bubbleIncoming);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                        holder.boundedContainer.setLayoutParams(params);
                        holder.boundedContainer.setBackgroundResource(AppResources.DrawableIds.bubbleOutgoing);
                        holder.boundedContainer.getBackground().setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    // The plain divider color is kept only for incoming rows in a light theme.
                    // Dark theme or an outgoing bubble uses the on-bubble divider color.
                    if (holder.isLeftAligned() && !ThemeColors.isDarkThemeActive(currentUser)) {
                        holder1.divider2.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColor));
                    } else {
                        holder1.divider2.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColorOnBubble));
                    }
                } else {
                    ((UserRowHolder) holder).divider2.setBackgroundColor(activity.getResources().getColor(AppResources.ColorIds.dividerColor));
                }
            }
        }

        // ── Emoji ──
        if (EmojiProcessor.getInstance().isOnlyEmoji(msg)) {
            // Emoji-only text with replies or reactions pins the name text and its container to
            // the row's own side. Without them the bubble background is removed so the emoji stand
            // alone.
            if (isForward || isReply) {
                if (holder instanceof UserRowHolder) {
                    UserRowHolder holder1 = (UserRowHolder) holder;
                    if (holder.isLeftAligned()) {
                        ((RelativeLayout.LayoutParams) holder1.nameText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                        ((RelativeLayout.LayoutParams) holder1.container.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    } else {
                        ((RelativeLayout.LayoutParams) holder1.nameText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                        ((RelativeLayout.LayoutParams) holder1.container.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                    }
                }
            } else {
                holder.boundedContainer.setBackgroundResource(0);
            }
        }
    }

    /**
     * Marks a message as edited (modified == 1) or admin-edited. In chatType 4 it only tells
     * historyView whether this row's time equals its STIME. Otherwise it builds a styled "
     * (label)" suffix and either shows it in labelText with a tap handler or appends it to
     * nameText. Any exception, such as a STIME that is not numeric, is caught and leaves the row
     * partly marked.
     */
    public final void bindMessageStatus(HashMap map, UserRowHolder holder, int modified, String text, long timestamp, boolean isnobg, boolean isAdminEdited) {
        try {
            if (isnobg) {
                if (modified == 1) {
                    // In chatType 4 the timestamp passed in is the row's EDITTIME. historyView
                    // learns whether that equals the row's STIME, and the method returns before
                    // any label work. A null STIME makes Long.valueOf throw, which the outer catch
                    // absorbs.
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.toStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setMessageState(true, !holder.isLeftAligned());
                        } else {
                            holder.historyView.setMessageState(false, !holder.isLeftAligned());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    // Both alignment branches give the whole suffix the same accent text color,
                    // style span and 13sp size.
                    if (!holder.isLeftAligned()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    }
                    holder.labelText.setText(spannableStringBuilder);
                    holder.container.setVisibility(View.VISIBLE);
                    // isnobg rows (the horizontal-rule rows) show the label in its own view, and
                    // tapping anywhere on the container opens the edit history through
                    // onSingleTapViewEdits.
                    holder.container.setOnClickListener(v -> onHolderClick(map, v));
                } else if (isAdminEdited) {
                    // The callers in this file pass ChatUtils.isEmojiOnly(meta) as isAdminEdited,
                    // so this branch runs for unedited rows whose META marks emoji-only text.
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.toStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setMessageState(true, !holder.isLeftAligned());
                        } else {
                            holder.historyView.setMessageState(false, !holder.isLeftAligned());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.ADMIN_EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (!holder.isLeftAligned()) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                    }
                    holder.labelText.setText(spannableStringBuilder);
                    holder.container.setVisibility(View.VISIBLE);
                    holder.container.setOnClickListener(v -> onMapClick(map, v));
                }
            } else {
                if (modified == 1) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.toStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setMessageState(true, !holder.isLeftAligned());
                        } else {
                            holder.historyView.setMessageState(false, !holder.isLeftAligned());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    // Text that contains emoji gets the label in the separate labelText view.
                    // Plain text gets it appended inline to nameText with a clickable span
                    // instead.
                    if (EmojiProcessor.getInstance().containsEmoji(text)) {
                        if (!holder.isLeftAligned()) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        }
                        holder.labelText.setText(spannableStringBuilder);
                        holder.container.setVisibility(View.VISIBLE);
                        holder.container.setOnClickListener(v -> onMapTouch(map, v));
                    } else {
                        // The plain suffix is appended first, then the full text is copied into a
                        // new builder so spans can be placed by offsets counted back from its end.
                        holder.nameText.append(spannableStringBuilder);
                        int endIndex = holder.nameText.getText().length();
                        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(holder.nameText.getText());

                        // Offsets count back from the end of the text. If the suffix is "
                        // (edited)", endIndex-8..endIndex covers "(edited)" and the tappable range
                        // endIndex-7..endIndex-1 covers "edited". A tap calls onSingleTapViewEdits
                        // when a listener is set.
                        spannableStringBuilder1.setSpan(new FlaggedClickableSpan(false) {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (actionListener != null) {
                                    actionListener.onSingleTapViewEdits(map);
                                }
                            }
                        }, endIndex - 7, endIndex - 1, 34);

                        // Outgoing rows color the label with the accent text color and incoming
                        // rows with the muted text color. Style and size are the same on both
                        // sides.
                        if (!holder.isLeftAligned()) {
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new StyleSpan(2), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), endIndex - 8, endIndex, 18);
                        } else {
                            spannableStringBuilder1.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.MUTED_TEXT_COLOR)), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new StyleSpan(2), endIndex - 8, endIndex, 18);
                            spannableStringBuilder1.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), endIndex - 8, endIndex, 18);
                        }
                        
                        // setText replaces the text appended above with the spanned copy, so
                        // nameText ends up holding the message plus the styled, tappable label.
                        holder.nameText.setText(spannableStringBuilder1);
                    }
                } else if (isAdminEdited) {
                    if (chatType == 4) {
                        long sTime = Long.valueOf(ChatHelper.toStringOrDefault(map.get("STIME"), null));
                        if (timestamp == sTime) {
                            holder.historyView.setMessageState(true, !holder.isLeftAligned());
                        } else {
                            holder.historyView.setMessageState(false, !holder.isLeftAligned());
                        }
                        return;
                    }

                    String label = holder.itemView.getContext().getString(com.zoho.chat.AppResources.StringIds.ADMIN_EDITED_LABEL);
                    String suffix = " (" + label + ")";
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(suffix);

                    if (EmojiProcessor.getInstance().containsEmoji(text)) {
                        if (!holder.isLeftAligned()) {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        } else {
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        }
                        holder.labelText.setText(spannableStringBuilder);
                        holder.container.setVisibility(View.VISIBLE);
                        holder.container.setOnClickListener(v -> onMapAction(map, v));
                    } else if (!holder.isLeftAligned()) {
                        // Admin-edited plain text is appended to nameText without a tap target.
                        // Only the color differs by side: accent for outgoing rows, muted for
                        // incoming ones.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.ACCENT_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        holder.nameText.append(spannableStringBuilder);
                    } else {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(chat.ChatUtils.getAttributeColor(activity, com.zoho.chat.AppResources.ColorResources.MUTED_TEXT_COLOR)), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new StyleSpan(2), 0, spannableStringBuilder.length(), 18);
                        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(ChatUtils.spToPx(13.0F)), 0, spannableStringBuilder.length(), 18);
                        holder.nameText.append(spannableStringBuilder);
                    }
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Builds the bar that lists users mentioned in a message who are not members of the chat and
     * offers to add them. It runs only for position 0 in a group chat, on a sent or delivered
     * outgoing row whose META has a mentions object, and only if the user may add participants.
     * Names are joined until their measured width would pass the screen width, and the remainder
     * is summarized as "& N others". The bar's two taps go to onPositionClick and
     * onMentionCancelClick.
     */
    public final void bindMentionsLine(MessageViewHolder holder, int position, String detail, int status) {
        try {
            boolean isDeliveredOrSent = status == ChatContract.SendStatus.SENT.value() || status == ChatContract.SendStatus.DELIVERED.value();

            // Cleared on every call so that a true value left by an earlier row cannot show the
            // bar on this row.
            hasUnread = false;
            Object mentions = null;

            if (detail != null) {
                mentions = JsonParser2.parseJsonValue(detail);
            }

            // position 0 is the adapter position, so the bar can appear on one row at most per
            // bind pass.
            if (isGroupChat && position == 0 && isDeliveredOrSent &&
                    chatData != null && !holder.isLeftAligned() &&
                    mentions != null && mentions instanceof Hashtable &&
                    ((Hashtable) mentions).containsKey("mentions")) {

                String chatId = chatData.getChatId();
                String orgId = ChatHelper.getOrgId(currentUser);
                String currentUserZoid = currentUser.getOrgId();
                Map participants = chatData.getParticipants();

                SpannableStringBuilder builder = new SpannableStringBuilder();
                Hashtable mentionMap = (Hashtable) ((Hashtable) mentions).get("mentions");

                // An off-screen FontTextView at 14sp in the medium font is created only to get a
                // Paint for measuring candidate lines.
                FontTextView tempTextView = new FontTextView(activity);
                tempTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                ChatUtils.applyFont(currentUser, tempTextView, FontProvider.getTypeface("Roboto-Medium"));

                Rect bounds = new Rect();
                Paint paint = tempTextView.getPaint();
                int totalCount = mentionMap.size();

                Set keys = mentionMap.keySet();
                ArrayList removedKeys = new ArrayList<>();

                // canMention is 1 for a channel whose channel type allows participant actions and
                // whose member object passes ChannelRoles.hasPermission(channel, 6). It is also 1
                // for a participant chat with more than two participants where group chat creation
                // is allowed. Any other chat gets 0 and no bar.
                int canMention;
                boolean isGroup;
                if (chatData instanceof ChannelChat) {
                    ChannelMember channel = ((ChannelChat) chatData).getChannel();
                    int channelType = ((ChannelChat) chatData).getChannelType();

                    canMention = (channel != null &&
                            ChatPermissions.canPerformChannelAction(currentUser, channelType, ChatPermissions.ChatAction.PARTICIPANTS) &&
                            ChannelRoles.hasPermission(channel, 6))
                            ? 1 : 0;
                    isGroup = false;
                } else if (chatData instanceof ParticipantChat) {
                    canMention = (ChatPermissions.canPerformGroupChatAction(currentUser, ChatPermissions.ChatAction.CREATE) &&
                            chatData.getParticipantCount() > 2) ? 1 : 0;
                    // isGroup reaches onPositionClick as isNotMember. Participant chats therefore
                    // get the confirmation sheet, while channels are invited directly.
                    isGroup = true;
                } else {
                    canMention = 0;
                    isGroup = false;
                }

                Hashtable mentionNames = new Hashtable<>();
                if (canMention != 0 && participants != null) {
                    // Drop mentioned users who are already members or cannot be reached in this chat
                    for (String zuid : (Set<String>) keys) {
                        // Existing members only lower totalCount here; the name loop below skips
                        // them again. Ids dropped by the checks go into removedKeys and also lower
                        // totalCount.
                        if (participants.containsKey(zuid)) {
                            --totalCount;
                        } else if (chatData instanceof BotChatInfo) {
                            removedKeys.add(zuid);
                            --totalCount;
                        } else if (chatData instanceof ChannelChat) {
                            ChannelChat channelChat = (ChannelChat) chatData;
                            int channelType = channelChat.getChannelType();
                            // Channel types 1 and 3 keep a mentioned user only if the contact
                            // table has a row whose ZOID contains either org id and whose ZUID
                            // contains the mentioned id. Matching uses LIKE with wildcards on both
                            // sides. Single quotes in the id are doubled so it fits inside the SQL
                            // string literal.
                            if (channelType == 1 || channelType == 3) {
                                Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(
                                        currentUser,
                                        "Select * from zohocontact where ((ZOID like '%" + orgId +
                                                "%' OR ZOID like '%" + currentUserZoid +
                                                "%') AND ZUID like '%" + zuid.replace("'", "''") + "%')"
                                );

                                if (cursor.getCount() <= 0) {
                                    removedKeys.add(zuid);
                                    --totalCount;
                                }
                                cursor.close();
                            } else if (channelType == 2) {
                                String teamIds = channelChat.getOrgTeamIds();
                                // Channel type 2 checks the group member table against the
                                // channel's team ids. When there are no team ids the check is
                                // skipped and the user is kept.
                                if (teamIds != null && !teamIds.isEmpty()) {
                                    teamIds = "(" + teamIds + ")";
                                    Cursor cursor = ChatDbWriter.INSTANCE.executeRawQuery(
                                            currentUser,
                                            "Select * from zohochatgmembers where GID in " + teamIds + " AND ZUID like '%" + zuid.replace("'", "''") + "%'"
                                    );
                                    if (cursor.getCount() <= 0) {
                                        removedKeys.add(zuid);
                                        --totalCount;
                                    }
                                    cursor.close();
                                }
                            }
                        }
                    }

                    String others = activity.getString(com.zoho.chat.AppResources.StringIds.OTHERS_LABEL);
                    // keys is the mention map's own key set, so this loop walks the same order as
                    // the filter above.
                    Iterator iterator = keys.iterator();
                    String finalNames = "";

                    // Join user names until the line no longer fits the screen, then summarize the rest
                    while (iterator.hasNext()) {
                        String zuid = (String) iterator.next();
                        // Skips empty ids, existing participants and ids dropped by the filter.
                        if (!zuid.isEmpty() && (participants.isEmpty() || !participants.containsKey(zuid)) && !removedKeys.contains(zuid)) {
                            Hashtable mention = (Hashtable) mentionMap.get(zuid);
                            // Only mentions of type 1 are listed. Other types are neither shown
                            // nor subtracted from totalCount.
                            if (ChatHelper.toInteger(mention.get("type")).intValue() == 1) {
                                String display = (String) mention.get("name");
                                String resolvedName = ChatHelper.resolveDisplayName(currentUser, zuid, display);
                                String tempName = finalNames.isEmpty() ? finalNames + resolvedName : finalNames + ", " + resolvedName;
                                mentionNames.put(zuid, resolvedName);
                                // Example: four non-member mentions A, B, C and D start with
                                // totalCount 4. For A the trial text is "A & 3 others"; if it
                                // fits, totalCount becomes 3 and finalNames "A". For B the trial
                                // is "A, B & 2 others"; if that is too wide, finalNames becomes "A
                                // & 3 others" and the loop stops. B was already put into
                                // mentionNames before the test, so it still counts in finalTotal.
                                String tempWithOthers = totalCount > 0 ? tempName + " & " + (totalCount - 1) + " " + others : tempName;

                                paint.getTextBounds(tempWithOthers, 0, tempWithOthers.length(), bounds);
                                // The trial line must fit within the screen width minus 32dp. The
                                // first candidate that does not fit ends the loop with the summary
                                // suffix.
                                if (bounds.width() + ChatUtils.dpToPx(32) > ScreenUtils.getScreenWidth()) {
                                    finalNames = finalNames + " & " + totalCount + " " + others;
                                    break;
                                }
                                --totalCount;
                                finalNames = tempName;
                            }
                        }
                    }

                    // Number of names collected, including a name cut off by the width test. It is
                    // passed to the sheet as the plural count.
                    int finalTotal = mentionNames.size();

                    if (!finalNames.isEmpty()) {
                        hasUnread = true;

                        int start = builder.length();
                        builder.append(finalNames);
                        // builder starts empty, so start is 0 and end equals the length of the
                        // appended names. Only the names get the primary color and the medium
                        // font, not the "view all" text after them.
                        int end = builder.length() + start;

                        builder.setSpan(new ForegroundColorSpan(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new FontStyleSpan(FontProvider.MEDIUM), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(" ");
                        builder.append(activity.getString(com.zoho.chat.AppResources.StringIds.VIEW_ALL_LABEL));
                        holder.countText.setText(builder);
                        holder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        ChatUtils.applyFont(currentUser, holder.fileNameText, FontProvider.MEDIUM);
                        holder.fileNameText.setTextColor(Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)));
                        holder.playIcon.setColorFilter(activity.getResources().getColor(com.zoho.chat.AppResources.ColorIds.ICON_COLOR));
                        holder.fileSizeText.setTextColor(activity.getResources().getColor(com.zoho.chat.AppResources.ColorIds.ICON_COLOR));
                        ChatUtils.applyFont(currentUser, holder.fileSizeText, FontProvider.MEDIUM);
                        // The list row opens the add-or-invite flow with the collected names; the
                        // info row dismisses the bar for this position.
                        holder.linkPreviewLayout.setOnClickListener(v -> onPositionClick(isGroup, chatId, finalTotal, mentionNames, holder, v));
                        holder.fileInfoLayout.setOnClickListener(v -> onMentionCancelClick(position, v));
                    }
                }
            } else {
                holder.reactionsBar.setVisibility(View.GONE);
            }

            // Only position 0 with a built line shows the bar. It swaps the progress bar for the
            // icon and name, the reverse of what inviteMembers does while its request runs.
            if (position == 0 && hasUnread) {
                holder.fileIcon.setVisibility(View.VISIBLE);
                holder.fileNameText.setVisibility(View.VISIBLE);
                holder.downloadBar.setVisibility(View.GONE);
                holder.reactionsBar.setVisibility(View.VISIBLE);
                return;
            }
            holder.reactionsBar.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    

    /**
     * Shows a small tag naming what produced a message. The tag comes from META's message_source
     * type (command, bot, channel, function, messageaction, scheduler, application) or from a
     * native_widget of type reminder. Bot sources get no tag inside a bot chat or when chatData is
     * unset. When messageTag is false, META is null or the type is unknown, replyLayout is hidden.
     * A parse or cast failure is caught and leaves the layout as it was.
     */
    public final void bindMessageSourceLabel(boolean messageTag, String metaData, MessageViewHolder holder) {
        String label = null;
        try {
            if (messageTag && metaData != null) {
                Hashtable metaTable = (Hashtable) app.route.JsonParser2.parseJsonValue(metaData);
                if (metaTable.containsKey("message_source")) {
                    Hashtable messageSourceObj = (Hashtable) metaTable.get("message_source");
                    // The source tag appears only when ChatUtils.canShowMessageSource accepts both
                    // the raw META and its message_source object.
                    if (messageSourceObj != null && messageSourceObj.containsKey("type") && app.chat.sync.ChatUtils.canShowMessageSource(metaData, messageSourceObj)) {
                        String source = (String) messageSourceObj.get("type");
                        if (source != null) {
                            if (source.equalsIgnoreCase("command")) {
                                label = activity.getResources().getString(com.zoho.chat.AppResources.StringIds.message_source_command);
                            } else if (source.equalsIgnoreCase("bot")) {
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
            
            if (label != null) {
                holder.replyText.setText(label);
                app.chat.sync.ChatUtils.applyFont(currentUser, holder.replyText,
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
     * Hides the pin icon, then, for a pinned row with pinning enabled, rewrites the footer time
     * and shows the icon again. onBindViewHolder passes canEdit as isPinMessageEnabled and the
     * row's isPinned value as isPinned.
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

    /**
     * Shows the footer and sets titleText to clienttime formatted with format, or to time when
     * clienttime is 0. isstar toggles the leading icon. Example: "hh:mm a" with time at 09:05 and
     * clienttime 0 shows "09:05 AM" in an English default locale.
     */
    public final void setTimeText(String format, long clienttime, long time, MessageViewHolder holder,
            boolean isstar) {
        holder.footerLayout.setVisibility(View.VISIBLE);
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        String messageTime = dateFormat.format(time);
        String localTime = messageTime;

        if (clienttime != 0)
            localTime = dateFormat.format(clienttime);

        holder.titleText.setText(localTime);
        if (isstar)
            holder.leadingIcon.setVisibility(View.VISIBLE);
        else
            holder.leadingIcon.setVisibility(View.GONE);
    }

    /**
     * Reports whether highlight animations are still pending. The highlight update listener
     * rebinds the whole list once this turns false.
     */
    public boolean hasSelectedItems() {
        return pendingAnimations > 0;
    }

    /**
     * Returns the selection-mode flag that setTimeDivider sets and clearSelection clears.
     */
    public boolean isTimeDividerShown() {
        return expanded;
    }

    /**
     * onHolderClick, onMapClick, onMapTouch and onMapAction are the label tap handlers wired in
     * bindMessageStatus. They and onMapCallback behave the same way: each forwards the row map to
     * onSingleTapViewEdits when a listener is set.
     */
    public final void onHolderClick(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onSingleTapViewEdits(mapData);
    }

    public final void onMapClick(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onSingleTapViewEdits(mapData);
    }

    public final void onMapTouch(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onSingleTapViewEdits(mapData);
    }

    public final void onMapAction(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onSingleTapViewEdits(mapData);
    }

    public final void onMapCallback(HashMap mapData, View v) {
        if (actionListener != null)
            actionListener.onSingleTapViewEdits(mapData);
    }

    /**
     * Handles a tap on the mention bar. Both flags are cleared first so the bar is not rebuilt on
     * the next bind. For a participant chat (isNotMember true) it opens a bottom sheet, with
     * plural texts counted by opencontact, offering to add the users to this chat or to create a
     * new chat. For a channel it calls inviteMembers directly. The zuid parameter receives the
     * chat id from bindMentionsLine.
     */
    public final void onPositionClick(boolean isNotMember, String zuid, int opencontact, Hashtable tempActor,
            MessageViewHolder holder, View v) {
                
        Analytics.trackEvent(currentUser, "Chat window", "Mention", "Add Participants");		
        hasUnread = false;
        isGroupChat = false;

        if (isNotMember) {
            BottomSheetDialog dialogRecents = new BottomSheetDialog(activity);
            dialogRecents.setContentView(com.zoho.chat.AppResources.AppLayouts.non_member_sheet);
            final FontTextView title = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.sheet_title);
            final FontTextView secondaryTitle = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.sheet_subtitle);
            app.chat.sync.ChatUtils.applyFont(currentUser, title,
                    app.chat.sync.FontProvider.getFont("Roboto-Medium"));
            // A chat type number above 2 selects the _group variants of the sheet's plural title
            // and description.
            if (app.chat.sync.ChatUtils.getChatType(currentUser, zuid) > 2) {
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

            ColorBinder.applyTextColor(currentUser, addchat);
            RelativeLayout addToChat = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_layout);
            final ProgressBar addToChatPB = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.add_to_chat_progress);
            RelativeLayout createChat = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.create_chat_layout);
            final ProgressBar createChatPB = dialogRecents
                    .findViewById(com.zoho.chat.AppResources.AppIds.create_chat_progress);
            // Both spinners take the primary theme color so they match the tinted add icon.
            addToChatPB.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
            createChatPB.getIndeterminateDrawable().setColorFilter(
                    Color.parseColor(ThemeColors.getPrimaryColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
            // The add and create click listeners receive their own progress bar, the dialog, the
            // collected names and the chat id. The dismiss listener gets both progress bars.
            addToChat.setOnClickListener(
                    new MessageAdapter2$AddToChatClickListener(this, addToChatPB, dialogRecents, tempActor, zuid, holder));
            createChat.setOnClickListener(
                    new MessageAdapter2$CreateChatClickListener(this, createChatPB, zuid, tempActor, dialogRecents));
            dialogRecents.setOnDismissListener(new MessageAdapter2$ResetButtonsOnDismissListener(this, createChatPB, addToChatPB));
            dialogRecents.show();
        } else {
            inviteMembers(tempActor, zuid, chatData, null, holder);
        }
    }

    /**
     * Dismisses the bar. With both flags now false, the rebind of this position hides it, and
     * later binds do not rebuild it until setClientState sets isGroupChat again.
     */
    public final void onMentionCancelClick(int position, View v) {
        hasUnread = false;
        isGroupChat = false;
        notifyItemChanged(position);
        Analytics.trackEvent(currentUser, "Chat window", "Mention", "Cancel");
    }

    /**
     * Removes any stored translation for this id and rebinds its row, so the original text shows
     * again.
     */
    public final void onStringClick(String id, View v) {
        Analytics.trackEvent(currentUser, "View original message");
        updateTranslation(id, null, false);
    }

    @Override
    public int getItemCount() {
        return itemTotal;
    }

    /**
     * Maps a row to a view type: 3 for user-info and edit-info rows, 4 for the bottom message row.
     * Any other row goes to app.attachments.ChatUtils.getViewType with side 2 for the user's own
     * messages in chatType 1 or 4, and side 1 for everything else. onCreateViewHolder reads the
     * hundreds digit of that result as the side, where 1 inflates the left layout. A null row
     * keeps TYPE -1 and an empty ZUID.
     */
    @Override
    public int getItemViewType(int position) {
        String ZUID = "";
        int TYPE = -1;
        String debugmetaData = null;
        HashMap map = messages.get(position);
        if (map != null) {
            ZUID = ChatHelper.toStringOrDefault(map.get("ZUID"), null);
            TYPE = app.chat.gallery.MemberMaps.readIntField(map, "TYPE");
            debugmetaData = ChatHelper.toStringOrDefault(map.get("META"), null);
            // Only the last META entry reaches getViewType when META is a JSON array.
            debugmetaData = parseMetaText(debugmetaData);
        }
        if (TYPE == MessageKind.USERINFO.ordinal() || TYPE == MessageKind.EDITINFO.ordinal()) {
            return 3;
        }
        if(TYPE == MessageKind.BOTTOMMESSAGE.ordinal()) {
            return 4;
        }
        if ((chatType==1 || chatType==4) && ZUID.equals(ChatHelper.getWmsId(currentUser))) {
            return app.attachments.ChatUtils.getViewType(currentUser, 2, TYPE, debugmetaData); // sent
        }
        else {
            return app.attachments.ChatUtils.getViewType(currentUser, 1, TYPE, debugmetaData); // received
        }
    }

    public final void handleCustomSender(String Chid, String senderName, String senderZuid, String meta) {
        if (app.chat.sync.ChatUtils.getChatType(currentUser, Chid) == app.chatapi.ChatRequests.ChatType.BOT.getNumericType())
            return;
        
        if (meta != null) {
            try {
                Hashtable messageJSON = (Hashtable) app.route.JsonParser2.parseJsonValue(meta);
                messageJSON = (Hashtable) messageJSON.get("usermessagedetails");
                if (messageJSON != null) {
                    ChatHelper.toStringOrEmpty(messageJSON.get("custom_sender_id"));
                    ChatHelper.toStringOrEmpty(messageJSON.get("custom_sender_name"));
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
    }

    /**
     * META can be a JSON array of entries. In that case the last entry is serialized back to JSON
     * and returned; otherwise the input string is returned unchanged. Example: an array of two
     * objects yields the JSON text of the second object. A null input stays null.
     */
    public final String parseMetaText(String debugmetaData){
        if (debugmetaData != null) {
            Object metaData = app.route.JsonParser2.parseJsonValue(debugmetaData);
            // A list of meta entries: the last one is used
            if (metaData != null && metaData instanceof ArrayList) {
                ArrayList tempList = (ArrayList) metaData;
                debugmetaData = app.route.JsonParser2.toJsonString(tempList.get(tempList.size() - 1));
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

    /**
     * Turns the mention bar on or off through isGroupChat and sets the chatData that the mention
     * bar, source tags and inviteMembers read.
     */
    public void setClientState(boolean isGroup, BaseChat obj) {
        this.isGroupChat = isGroup;
        this.chatData = obj;
    }

    /**
     * Enters selection mode with currentTime as the only selected id and rebinds all rows.
     * onBindViewHolder then puts checkboxes on eligible chatType 1 rows.
     */
    public void setTimeDivider(String currentTime) {
        expanded = true;  //toggle stickydate visibility
        selectedIds.clear();
        selectedIds.add(currentTime);
        notifyDataSetChanged();
    }

    public void setItemClickListener(ChatActionCallbacks mActionListener) {
        actionListener = mActionListener;
    }

    /**
     * Whitespace-only or null search text is stored as null, so the binders receive no search at
     * all rather than a blank one.
     */
    public void setSearchKey(String search) {
        if (search != null && search.trim().length() != 0) {
            this.chatName = search;
        } else
            this.chatName = null;
    }
    /**
     * One-shot target for the highlight flash. It may hold a STIME, a ZUID_STIME id, a MSGUID, the
     * ChatUtils.getMessageKey form of a MSGUID, or a MSGID. The first bound row that matches
     * clears it.
     */
    public String highlightMessageId = null;
    /**
     * STIME of the first unread row. That row shows the unread divider and keeps its sender header
     * when its holder has a timeLayout. A value of 0 turns the divider off.
     */
    public long unreadStartTime = 0L;
    /**
     * A value above 1 selects the plural unread divider text; 0 or 1 selects the singular text.
     */
    public int unreadCount = 0;

    public static class AlignmentStyles {
        public static final int alignStyle1 = 1;
        public static final int alignStyle2 = 2;
        public static final int alignStyle3 = 3;
        public static final int alignStyle4 = 4;
    }

    public static class BubbleStyles {
        public static final int bubbleStyle1 = 1;
        public static final int bubbleStyle2 = 2;
        public static final int bubbleStyle3 = 3;
        public static final int bubbleStyle4 = 4;
    }

    /**
     * Passed to bindFormattedText. A later smiley update then rebinds the row whose STIME text
     * equals the given id; an id with no matching row is ignored.
     */
    public class ChangeNotifier implements BrisalixListener {

        @Override
        public void onSmileyUpdate(String id) {
            int position = indexOfTime(id);
            if (position != -1) {
                notifyItemChanged(position);
            }
        }
    }

    public static class ChatEventCodes {
        public static final int codeMessageSent = 21;
        public static final int codeMessageRead = 22;
        public static final int codeMessageDeleted = 23;
        public static final int codeMessageEdited = 24;
        public static final int codeMessageForwarded = 25;
        public static final int codeMessagePinned = 26;
        public static final int codeTypingStarted = 30;
        public static final int codeTypingStopped = 31;
        public static final int codeReactionAdded = 32;
        public static final int codeReactionRemoved = 33;
        public static final int codeAttachmentAdded = 34;
        public static final int codeAttachmentRemoved = 35;
        public static final int codeThreadOpened = 36;
        public static final int codeThreadClosed = 37;
        public static final int codeMentionAdded = 38;
        public static final int codeMentionRemoved = 39;
        public static final int codeLinkShared = 40;
        public static final int codeRetryRequested = 50;
        public static final int codeSyncRequested = 60;
    }

    // Carries the message time so an animation can be matched to the row it was started for.
    public class DecelerateTimeInterpolator extends AccelerateDecelerateInterpolator {
        public long startTime;

        /**
         * The stored time lets the highlight listener in onBindViewHolder tell its own animation
         * apart from one started for another row on the same recycled holder.
         */
        public DecelerateTimeInterpolator(long stime) {
            startTime = stime;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    /**
     * Binds one row in stages. It reads the map's columns, resolves translation and revision,
     * syncs reactions with the host's chat adapter and derives chatType-specific header, star and
     * temp state. It then lays out the date header, load-more button, time line, sender header,
     * content (by TYPE, then by cardType for text), reactions, mention bar, touch handlers,
     * highlight flash, selection overlay and failure margins. Info rows end in the
     * LoadingRowHolder branch and the bottom message row uses LabelViewHolder, matching
     * getItemViewType.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HashMap map = messages.get(position);
        String zuid = ChatHelper.toStringOrDefault(map.get("ZUID"), null);
        String dname = ChatHelper.toStringOrDefault(map.get("DNAME"), null);
        // The display name is resolved from ZUID with the row's DNAME as input, and this is the
        // name used in headers, avatars and mention listeners below.
        String senderName = ChatHelper.resolveDisplayName(currentUser, zuid, dname);
        long time = ChatHelper.toLong(map.get("STIME"));
        String serverTime = ChatHelper.toStringOrDefault(map.get("navigation_servertime"), null);
        // sentTime prefers navigation_servertime and falls back to STIME as text. It goes to the
        // card renderers, while rowTime drives layout and formatting.
        String sentTime = serverTime == null || serverTime.isEmpty() ? String.valueOf(time) : serverTime;
        // LMTIME is read only in chatType 1. Other modes start with 0, and chatType 4 later
        // replaces it with EDITTIME.
        long editTime = chatType == 1 ? ChatHelper.toLong(map.get("LMTIME")) : 0L;
        int type = MemberMaps.readIntField(map, "TYPE");
        int modified = MemberMaps.readIntField(map, "MODIFIED");
        String message = ChatHelper.toStringOrDefault(map.get("MESSAGE"), null);
        // TRANSLATE holds a key rather than text. When it is not -1, the map is read again using
        // that Integer as the key, and the value found there has to be a JSON object with a
        // translation field.
        Integer translateIndex = ChatHelper.toInteger(map.get("TRANSLATE"));
        String translation = null;
        if (translateIndex.intValue() != -1) {
            String translateJson = ChatHelper.toStringOrDefault(map.get(translateIndex), null);
            if (translateJson != null && !translateJson.isEmpty()) {
                Object parsed = JsonParser2.parseJsonValue(translateJson);
                if (parsed instanceof Hashtable) {
                    translation = ChatHelper.toStringOrEmpty(((Hashtable) parsed).get("translation"));
                }
            }
        }
        int status = MemberMaps.readIntField(map, "STATUS");
        int rowId = MemberMaps.readIntField(map, "_id");
        int visibility = MemberMaps.readIntField(map, "VISIBILITY");
        String meta = parseMetaText(ChatHelper.toStringOrDefault(map.get("META"), null));
        // Revision starts at 0 for delivered rows outside chatType 2 and 3, and otherwise at the
        // REVISION column. A revision key in META overrides both. Revision later reaches the text
        // binders, and 0 or less counts as no revision in the horizontal-rule check.
        int revision;
        if (status == ChatContract.SendStatus.DELIVERED.value() && chatType != 3 && chatType != 2) {
            revision = 0;
        } else {
            revision = MemberMaps.readIntField(map, "REVISION");
        }
        if (meta != null) {
            // A parse failure or a META that is not an object is caught, and the value taken from
            // the columns is kept.
            try {
                Hashtable metaDict = (Hashtable) JsonParser2.parseJsonValue(meta);
                if (metaDict.containsKey("revision")) {
                    revision = ChatHelper.toInteger(metaDict.get("revision"));
                }
            } catch (Exception exception) {
                Log.getStackTraceString(exception);
            }
        }
        String filePath = ChatHelper.toStringOrDefault(map.get("FILEPATH"), null);
        String chatId = ChatHelper.toStringOrDefault(map.get("CHATID"), null);
        String msgId = ChatHelper.toStringOrDefault(map.get("MSGID"), null);
        String msgUid = ChatHelper.toStringOrDefault(map.get("MSGUID"), null);

        boolean showMessageActions = type != ChatContract.MessageKind.USERINFO.ordinal()
                && type != ChatContract.MessageKind.EDITINFO.ordinal()
                && type != ChatContract.MessageKind.BOTTOMMESSAGE.ordinal()
                && type != ChatContract.MessageKind.DELETED.ordinal();

        // The adapter's translations table fills in only when the row itself produced no
        // translation.
        if (hasKey(translations, msgUid) && (translation == null || translation.isEmpty())) {
            translation = translations.get(msgUid);
        }

        ChatHelper.toInteger(map.get("IS_READ"));
        ChatUtils.loadUserSettings(currentUser);

        // For real messages in chatType 1, registers the row as visible with the host's chat
        // adapter (the fragment first, otherwise a ChatViewActivity) and syncs its reactions. A
        // stored reactions JSON array is pushed with setReactions, and a missing one clears them
        // with removeReactions. An empty array changes nothing.
        if (showMessageActions && (activity instanceof ChatViewActivity || chatFragment != null) && chatType == 1) {
            try {
                if (chatFragment != null) {
                    chatFragment.getChatAdapter().markVisible(msgUid);
                } else if (activity instanceof ChatViewActivity) {
                    ((ChatViewActivity) activity).getChatAdapter().markVisible(msgUid);
                }

                if (msgUid != null) {
                    try {
                        String reactionJson = ReactionSync.getReactionsJson(currentUser, chatId, msgUid);
                        if (reactionJson != null) {
                            ArrayList reactions = (ArrayList) JsonParser2.parseJsonValue(reactionJson);
                            if (reactions != null && !reactions.isEmpty()) {
                                if (chatFragment != null) {
                                    chatFragment.getChatAdapter().setReactions(msgUid, reactions);
                                } else if (activity instanceof ChatViewActivity) {
                                    ((ChatViewActivity) activity).getChatAdapter().setReactions(msgUid, reactions);
                                }
                            }
                        } else {
                            if (chatFragment != null) {
                                chatFragment.getChatAdapter().removeReactions(msgUid);
                            } else if (activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).getChatAdapter().removeReactions(msgUid);
                            }
                        }
                    } catch (Exception ex) {
                        Log.getStackTraceString(ex);
                    }
                }
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
        }

        // Per-row state filled by the chatType branches below. rowTime starts as STIME and becomes
        // EDITTIME in chatType 4. shownEditTime, when nonzero, is the time shown in place of
        // rowTime.
        boolean showTopProgress = false;
        String chatTitle = null;
        String headerLine = null;
        boolean temporary = false;
        int deletedCount = 1;
        boolean starred = false;
        long shownEditTime = editTime;
        int tempState = -1;
        int starType = 0;
        long rowTime = time;
        if (chatType == 1) {
            tempState = MemberMaps.readIntField(map, "ISTEMP");
            // A deleted row is never shown as starred, even when its STAR column is set.
            starred = MemberMaps.readIntField(map, "STAR") > 0 && type != ChatContract.MessageKind.DELETED.ordinal();

            // Deleted messages sharing a timestamp are grouped; the group size is cached per time.
            if (type == ChatContract.MessageKind.DELETED.ordinal()) {
                // Example: if getDeletedGroupIds returns three ids for STIME 1700, the first bind
                // stores them in childIdsByParent and 3 in indexById. Later binds of any row with
                // that time read 3 from the cache without querying.
                if (indexById.containsKey(time)) {
                    deletedCount = indexById.get(time).intValue();
                } else {
                    ArrayList<Long> childIds = ChatUtils.getDeletedGroupIds(currentUser, chatId, zuid, String.valueOf(time));
                    childIdsByParent.put(time, childIds);
                    int count = childIds.size();
                    indexById.put(time, count);
                    deletedCount = count;
                }
            }

            // ISTEMP values 1 and 2 both mark a temporary row. Value 2 also hides the post-here
            // button further down.
            temporary = tempState == 1 || tempState == 2;
            boolean loadingMore;
            if (chatFragment != null) {
                loadingMore = chatFragment.getChatAdapter().isTranscriptLoading();
            } else {
                loadingMore = activity instanceof ChatViewActivity
                        ? ((ChatViewActivity) activity).getChatAdapter().isTranscriptLoading() : false;
            }
            // The top spinner appears on the last position only while the host is loading older
            // transcript, history is not complete and the list has more than one row.
            showTopProgress = loadingMore && position == getItemCount() - 1
                    && !ChatUtils.isHistoryComplete(currentUser, chatId) && getItemCount() != 1;
        } else if (chatType == 3) {
            // The header reads "sender to receiver", using the localized "you" string for the
            // current user on either side and the chat title for bot senders. Inside
            // ActionsActivity only the sender part is shown. Every row in this mode counts as
            // starred.
            chatTitle = ChatUtils.getChatTitle(currentUser, chatId);
            String receiver = ChatHelper.toStringOrDefault(map.get("RECEIVER"), null);

            String displayText;
            if (zuid.equals(ChatHelper.getWmsId(currentUser))) {
                displayText = activity.getString(R.string.you);
            } else if (ChatUtils.getChatType(currentUser, chatId) == ChatRequests.ChatType.BOT.getNumericType()) {
                displayText = chatTitle;
            } else {
                displayText = senderName;
            }

            String receiverText = receiver != null && receiver.trim().length() > 0
                    && receiver.equals(ChatHelper.getWmsId(currentUser))
                    ? activity.getString(R.string.you) : chatTitle;

            headerLine = !(activity instanceof ActionsActivity)
                    ? String.format(activity.getString(R.string.sender_to_receiver), displayText, receiverText)
                    : displayText;
            starred = true;
        } else if (chatType == 2) {
            // Star type comes from ChatUtils.getStarType for the STIME, and the title falls back
            // to the row's TITLE column. In a participant chat of two or fewer people, the
            // receiver part becomes the sender text.
            starType = ChatUtils.getStarType(currentUser, "" + time);
            starred = starType > 0;
            chatTitle = ChatUtils.getChatTitle(currentUser, chatId);
            if (chatTitle == null || chatTitle.trim().length() == 0) {
                chatTitle = ChatHelper.toStringOrDefault(map.get("TITLE"), null);
            }

            String displayText;
            if (zuid.equals(ChatHelper.getWmsId(currentUser))) {
                displayText = activity.getString(R.string.you);
            } else if (ChatUtils.getChatType(currentUser, chatId) == ChatRequests.ChatType.BOT.getNumericType()) {
                displayText = chatTitle;
            } else {
                displayText = senderName;
            }

            BaseChat chatObj;
            if (displayText != null && (chatObj = ChatUtils.getChat(currentUser, chatId)) != null) {
                if (chatObj instanceof ParticipantChat && chatObj.getParticipantCount() <= 2) {
                    chatTitle = displayText;
                }
            }

            headerLine = !(activity instanceof ActionsActivity)
                    ? String.format(activity.getString(R.string.sender_to_receiver), displayText, chatTitle)
                    : displayText;
        } else if (chatType == 4) {
            // Edit-history rows take their text from MSG, and both the shown time and the row time
            // from EDITTIME.
            message = ChatHelper.toStringOrDefault(map.get("MSG"), null);
            shownEditTime = ChatHelper.toLong(map.get("EDITTIME"));
            rowTime = ChatHelper.toLong(map.get("EDITTIME"));
        }

        // MessageLayoutUtil decides from this position, its neighbors in the list and rowTime
        // whether a date header goes above the row.
        boolean isDatePosition = MessageLayoutUtil.needsDateHeader(position, messages, chatType, rowTime);
        // Padding is reset first because holders are recycled. Then 10dp of bottom padding goes on
        // position 0 in chatType 1, or on the last position in the other modes.
        viewHolder.itemView.setPadding(0, 0, 0, 0);
        if (chatType == 1) {
            if (position == 0) {
                viewHolder.itemView.setPadding(0, 0, 0, ChatUtils.dpToPx(10));
            }
        } else if (position == messages.size() - 1) {
            viewHolder.itemView.setPadding(0, 0, 0, ChatUtils.dpToPx(10));
        }

        // A visible deleted row shows its group count in nameText. The cast runs before the
        // info-row branch, so a DELETED row has to be bound to a UserRowHolder.
        if (type == ChatContract.MessageKind.DELETED.ordinal() && visibility == 1) {
            MessageBinder.bindDeletedGroup(activity, ((UserRowHolder) viewHolder).nameText, deletedCount,
                    chat.ChatUtils.getAttributeColor(activity, R.attr.text_secondary));
        }

        // Info rows skip this whole block and fall through to the LoadingRowHolder code at the
        // end. The bottom message row only gets its fixed label.
        if (type != ChatContract.MessageKind.USERINFO.ordinal() && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
            if (type == ChatContract.MessageKind.BOTTOMMESSAGE.ordinal()) {
                ((LabelViewHolder) viewHolder).labelText.setText(R.string.bottom_message);
                return;
            }
            final MessageViewHolder holder = (MessageViewHolder) viewHolder;
            // The temporary, failed and deleted flags are set before any binding, so the holder
            // can restyle itself before content is drawn.
            holder.setTemporary(temporary);
            holder.setFailed(status == ChatContract.SendStatus.FAILURE.value());
            holder.setDeleted(type == ChatContract.MessageKind.DELETED.ordinal());

            // Edit-history rows show historyView as a side strip. Its height needs the measured
            // height of threadLayout, so the params are set in a Runnable posted to run after
            // layout. Left rows get a 32dp strip at the start and right rows a 44dp strip at the
            // end.
            if (chatType == 4) {
                holder.historyView.setVisibility(View.VISIBLE);
                holder.historyView.setPosition(position);
                holder.threadLayout.setPadding(0, ChatUtils.dpToPx(10), 0, 0);
                holder.threadLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        if (holder.isLeftAligned()) {
                            // Define layout params for left-aligned view using RelativeLayout
                            RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                                    ChatUtils.dpToPx(32),
                                    holder.threadLayout.getMeasuredHeight()
                            );
                            editParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                            holder.historyView.setLayoutParams(editParams);
                            return;
                        }
                        // Define layout params for right-aligned view using RelativeLayout
                        RelativeLayout.LayoutParams editParams = new RelativeLayout.LayoutParams(
                                ChatUtils.dpToPx(44),
                                holder.threadLayout.getMeasuredHeight()
                        );
                        editParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        holder.historyView.setLayoutParams(editParams);
                    }
                });
            } else {
                holder.historyView.setVisibility(View.GONE);
            }

            if (showTopProgress) {
                holder.progressContainer.setVisibility(View.VISIBLE);
            } else {
                holder.progressContainer.setVisibility(View.GONE);
            }

            // The date header uses shownEditTime when it is nonzero and rowTime otherwise.
            if (isDatePosition) {
                holder.headerLayout.setVisibility(View.VISIBLE);
                if (shownEditTime != 0L) {
                    holder.headerText.setText(MessageLayoutUtil.formatDateHeader(shownEditTime, chatType));
                } else {
                    holder.headerText.setText(MessageLayoutUtil.formatDateHeader(rowTime, chatType));
                }
            } else {
                holder.headerLayout.setVisibility(View.GONE);
            }

            // The load-more button appears only in chatType 1, and there only where
            // MessageLayoutUtil.isLoadMoreHidden returns false. Every other row hides
            // hiddenLayout.
            boolean removeMessagePadding = chatType != 1;
            if (!removeMessagePadding) {
                removeMessagePadding = MessageLayoutUtil.isLoadMoreHidden(currentUser, position, chatId, messages, rowTime);
            }

            if (removeMessagePadding) {
                holder.hiddenLayout.setVisibility(View.GONE);
            } else {
                // The button carries rowTime in its tag. A tap shows the spinner, hides the button
                // and passes the tag's time, the button and the spinner to startMessageDownload,
                // leaving the listener to restore the views.
                GradientDrawable retryDrawable = new GradientDrawable();
                retryDrawable.setColor(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                retryDrawable.setCornerRadius(ChatUtils.dpToPx(30));
                holder.retryButton.setBackground(retryDrawable);
                holder.hiddenLayout.setVisibility(View.VISIBLE);
                holder.retryButton.setTag(Long.valueOf(rowTime));
                holder.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            holder.loadingBar.setVisibility(View.VISIBLE);
                            holder.retryButton.setVisibility(View.INVISIBLE);
                            Analytics.trackEvent(currentUser, "Chat window", "Load more");
                            long loadBefore = (Long) v.getTag();
                            actionListener.startMessageDownload(loadBefore, holder.retryButton, holder.loadingBar);
                        }
                    }
                });
            }

            String format;
            // Rows not from today use a date-and-time pattern, except in chatType 2 and 3, which
            // use time only. Example: a row from an earlier day at 14:05 shows as day, short month
            // and "02:05 PM" in an English default locale.
            if (!DateUtils.isToday(rowTime) && chatType != 2 && chatType != 3) {
                format = "d MMM, hh:mm aaa";
            } else {
                format = "hh:mm a";
            }

            // Incoming and failed rows show only the time line. Outgoing rows show a "sent" line
            // with an icon once they are past the sending states, or a "sending" line without time
            // while SENDING, ONPROGRESS or NOTSENT.
            if (chatType == 1) {
                if (holder.isLeftAligned()) {
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.VISIBLE);
                } else if (status == ChatContract.SendStatus.FAILURE.value()) {
                    holder.actionLayout.setVisibility(View.GONE);
                    holder.titleText.setVisibility(View.VISIBLE);
                } else if (status != ChatContract.SendStatus.SENDING.value()
                        && status != ChatContract.SendStatus.ONPROGRESS.value()
                        && status != ChatContract.SendStatus.NOTSENT.value()) {
                    holder.actionIcon.setVisibility(View.VISIBLE);
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(activity.getResources().getString(R.string.message_sent));
                    holder.titleText.setVisibility(View.VISIBLE);
                } else {
                    holder.actionIcon.setVisibility(View.GONE);
                    holder.actionLayout.setVisibility(View.VISIBLE);
                    holder.actionText.setText(activity.getResources().getString(R.string.message_sending));
                    holder.titleText.setVisibility(View.GONE);
                }
            } else {
                holder.actionLayout.setVisibility(View.GONE);
            }

            // The format actually used for the time line. The translation rebinding, the pin time
            // and the highlight flash reuse it.
            String usedFormat = format;
            // Starred rows always show the time line and a star icon tinted by star type, and the
            // edit time is shown instead of rowTime when it is nonzero.
            if (starred) {
                Format changeDateFormat = new SimpleDateFormat(format);
                String dateString = changeDateFormat.format(Long.valueOf(rowTime)).toString();
                String shownDate = shownEditTime != 0L
                        ? changeDateFormat.format(Long.valueOf(shownEditTime)).toString() : dateString;
                holder.titleText.setText(shownDate);
                holder.leadingIcon.setVisibility(View.VISIBLE);

                // One-time pop: a scale from 1% to 130% over 400ms, then from 130% to 70% starting
                // at 400ms. The two scales run in one AnimationSet, and fillAfter keeps the end
                // state.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    Animation showIconAnim = new ScaleAnimation(0.01F, 1.3F, 0.01F, 1.3F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    showIconAnim.setDuration(400L);
                    Animation hideAnim = new ScaleAnimation(1.3F, 0.7F, 1.3F, 0.7F,
                            Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    hideAnim.setDuration(400L);
                    hideAnim.setStartOffset(400L);

                    AnimationSet animationSet = new AnimationSet(true);
                    animationSet.setInterpolator(new LinearInterpolator());
                    animationSet.setFillAfter(true);
                    animationSet.addAnimation(showIconAnim);
                    animationSet.addAnimation(hideAnim);
                    holder.leadingIcon.startAnimation(animationSet);
                }

                holder.checkLayout.setVisibility(View.VISIBLE);
                // Outside chatType 2 the STAR column gives the type, and 0 becomes 3. The icon
                // color is starIcons[starType - 1]; for example, STAR 2 picks starIcons[1].
                if (chatType != 2) {
                    starType = MemberMaps.readIntField(map, "STAR");
                }
                if (starType == 0) {
                    starType = 3;
                }
                holder.leadingIcon.setImageDrawable(
                        ChatUtils.getTintedDrawable(R.drawable.ic_star, ChatUtils.starIcons[starType - 1]));
                holder.actionLayout.setVisibility(View.VISIBLE);
            } else if (status != ChatContract.SendStatus.SENDING.value()
                    && status != ChatContract.SendStatus.ONPROGRESS.value()
                    && status != ChatContract.SendStatus.NOTSENT.value()) {
                // Sent, unstarred rows show the time line on the tapped row
                // (lastHighlightedPosition), on position 0, and on every row in chatType 2 and 4,
                // unless the row is temporary. chatType 4 uses a pattern that includes the year.
                holder.leadingIcon.setVisibility(View.GONE);
                if ((lastHighlightedPosition == rowId || position == 0 || chatType == 2 || chatType == 4) && !temporary) {
                    holder.checkLayout.setVisibility(View.VISIBLE);
                    String formatNew;
                    if (chatType == 4) {
                        formatNew = "d MMM yyyy, hh:mm aaa";
                    } else {
                        formatNew = usedFormat;
                    }
                    Format changeDateFormat = new SimpleDateFormat(formatNew);
                    String dateString = changeDateFormat.format(Long.valueOf(rowTime)).toString();
                    String shownDate = shownEditTime != 0L
                            ? changeDateFormat.format(Long.valueOf(shownEditTime)).toString() : dateString;
                    holder.titleText.setText(shownDate);
                    usedFormat = formatNew;
                } else {
                    holder.checkLayout.setVisibility(View.GONE);
                }
            } else {
                // Rows still sending keep the time area visible without rewriting its text.
                holder.leadingIcon.setVisibility(View.GONE);
                holder.checkLayout.setVisibility(View.VISIBLE);
            }

            // Consecutive messages of the same sender drop the name/avatar header.
            boolean hideTimeCardView;
            // Edit history never hides the header. In chatType 1 a row hides it only if it is not
            // from a special sender, not temporary, has no load-more button and no date header,
            // and MessageLayoutUtil reports the same sender as the previous row.
            if (chatType == 4) {
                hideTimeCardView = false;
            } else if (!MessageLayoutUtil.isSpecialSender(meta) && !temporary && removeMessagePadding
                    && !isDatePosition && chatType == 1) {
                hideTimeCardView = MessageLayoutUtil.isSameSenderAsPrevious(position, messages, rowTime, zuid, senderName, meta);
            } else {
                hideTimeCardView = false;
            }

            // The first unread row keeps its sender header so the unread divider has a full row
            // under it.
            if (holder.timeLayout != null && unreadStartTime != 0L && unreadStartTime == rowTime) {
                hideTimeCardView = false;
            }

            if (holder.timeText != null) {
                ChatUtils.applyFont(currentUser, holder.timeText, FontProvider.getTypeface("Roboto-Medium"));
            }

            // Reset because holders are recycled. The temporary branch below turns these views
            // back on.
            holder.replyLayout.setVisibility(View.GONE);
            holder.bubbleLayout.setBackgroundColor(0x00000000);
            holder.topDashLine.setVisibility(View.GONE);
            holder.bottomDashLine.setVisibility(View.GONE);
            holder.replyText.setVisibility(View.GONE);

            // Grouped rows hide the sender block, keep the avatar slot INVISIBLE so the bubble
            // stays indented, and get 5dp of top padding on either side.
            if (hideTimeCardView) {
                int layoutHeight;
                if (holder.isLeftAligned()) {
                    layoutHeight = ChatUtils.dpToPx(5);
                    holder.avatarLayout.setVisibility(View.INVISIBLE);
                } else {
                    holder.avatarLayout.setVisibility(View.INVISIBLE);
                    String userID = null;
                    if (position != 0 && position != messages.size() - 1) {
                        userID = ChatHelper.toStringOrDefault(messages.get(position - 1).get("ZUID"), null);
                    }
                    layoutHeight = userID != null && userID.equals(zuid) ? ChatUtils.dpToPx(5) : ChatUtils.dpToPx(5);
                }
                holder.contentLayout.setVisibility(View.GONE);
                holder.buttonLayout.setPadding(0, layoutHeight, 0, 0);
            } else {
                boolean showLabel;
                // Temporary rows get a tinted background between dashed lines, plus a post-here
                // button whose tag is rowTime. A tap sends ShareIntegrationResponseRequest for
                // this chat and time with empty response callbacks.
                if (temporary) {
                    holder.replyLayout.setVisibility(View.VISIBLE);
                    holder.bubbleLayout.setBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_message_background));
                    holder.topDashLine.setVisibility(View.VISIBLE);
                    holder.bottomDashLine.setVisibility(View.VISIBLE);

                    if (rowTime != 0L && tempState != 2) {
                        holder.sendIcon.setVisibility(View.VISIBLE);
                        holder.sendIcon.setTag("" + rowTime);
                        holder.sendIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Analytics.trackEvent(currentUser, "Chat window", "Post here");
                                new ShareIntegrationResponseRequest(currentUser, chatId, (String) v.getTag())
                                        .enqueue(new NetworkTask.Callback2() {
                                            @Override
                                            public void onSuccess(CliqUser cliqUser, Response2 response) {}

                                            @Override
                                            public void onFailure(CliqUser cliqUser, Response2 response) {}
                                        });
                            }
                        });
                    } else {
                        holder.sendIcon.setVisibility(View.INVISIBLE);
                    }

                    // Avatar source for temporary rows: a message-action sender gets a generated
                    // bitmap, a negative id a bot image URL, and a positive id an app image when
                    // SenderLookup finds an app name. Otherwise the placeholder is shown. zuid is
                    // parsed as a long here.
                    if (zuid != null && zuid.trim().length() > 0) {
                        holder.avatarLayout.setVisibility(View.VISIBLE);
                        holder.bubbleIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {}
                        });
                        holder.bubbleIcon.setTag(null);
                        if (ChatUtils.isActionSender(currentUser, zuid)) {
                            holder.bubbleIcon.setImageBitmap(AttachmentStorage.INSTANCE.getMessageActionBitmap(activity,
                                    ChatUtils.dpToPx(25), ChatUtils.dpToPx(25),
                                    activity.getResources().getDrawable(R.drawable.ic_message_action, null)));
                        } else {
                            long userid = Long.parseLong(zuid);
                            String imageurl = null;
                            String appname = null;
                            boolean isPrivateMicroService = false;
                            if (userid < 0L) {
                                imageurl = SenderLookup.getBotImageUrl(currentUser, zuid);
                            } else if (userid > 0L) {
                                appname = SenderLookup.getAppName(currentUser, zuid);
                                if (appname != null && appname.trim().length() > 0) {
                                    imageurl = AvatarUrlFactory.INSTANCE.buildUrl(currentUser, 9, appname);
                                    isPrivateMicroService = true;
                                }
                            }
                            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_user_placeholder);
                            if (imageurl != null && imageurl.trim().length() > 0) {
                                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, currentUser, holder.bubbleIcon,
                                        imageurl, drawable, appname == null ? zuid : appname, isPrivateMicroService);
                            } else {
                                // Clearing the Glide request first stops an earlier load on this
                                // recycled holder from later replacing the placeholder.
                                Glide.with(activity).clear(holder.bubbleIcon);
                                holder.bubbleIcon.setImageDrawable(drawable);
                            }
                        }
                    } else {
                        holder.avatarLayout.setVisibility(View.INVISIBLE);
                    }
                    showLabel = false;
                } else {
                    // Non-temporary incoming rows show the sender avatar with a
                    // MentionConfirmClickListener. Outgoing rows keep only an invisible avatar
                    // slot.
                    if (holder.isLeftAligned()) {
                        holder.avatarLayout.setVisibility(View.VISIBLE);
                        holder.bubbleIcon.setOnClickListener(new MessageAdapter2$MentionConfirmClickListener(this, chatId, zuid, senderName, meta));
                        holder.bubbleIcon.setTag(null);
                        MessageLayoutUtil.loadSenderAvatar(currentUser, activity, chatId, holder.bubbleIcon, senderName, zuid, meta);
                    } else {
                        holder.avatarLayout.setVisibility(View.INVISIBLE);
                    }
                    showLabel = true;
                }

                // Temporary rows pass false, so they never show a source tag.
                bindMessageSourceLabel(showLabel, meta, holder);
                holder.contentLayout.setVisibility(View.VISIBLE);
                // chatType 2 and 3 show the "sender to receiver" header, and other modes outside 1
                // and 4 show the chat title. Temporary rows in 1 or 4 show the sender name or hide
                // the block; the rest use MessageLayoutUtil.bindSenderName.
                if (chatType != 1 && chatType != 4) {
                    if (chatType == 3) {
                        holder.senderName.setText(ChatHelper.unescapeHtml(headerLine));
                    } else if (chatType == 2) {
                        holder.senderName.setText(ChatHelper.unescapeHtml(headerLine));
                    } else {
                        holder.senderName.setText(ChatHelper.unescapeHtml(chatTitle));
                    }
                } else if (temporary) {
                    if (senderName != null && senderName.trim().length() > 0) {
                        holder.senderName.setText(ChatHelper.unescapeHtml(senderName));
                    } else {
                        holder.contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    MessageLayoutUtil.bindSenderName(currentUser, holder.senderName, senderName, zuid, meta);
                }
                holder.buttonLayout.setPadding(0, ChatUtils.dpToPx(12), 0, 0);
            }

            // The unread divider shows only on the row whose rowTime equals unreadStartTime, and
            // only when the holder has a timeLayout.
            View unreadView = holder.timeLayout;
            if (unreadView != null) {
                if (unreadStartTime != 0L && unreadStartTime == rowTime) {
                    unreadView.setVisibility(View.VISIBLE);
                    TextView unreadText = holder.timeText;
                    if (unreadText != null) {
                        if (unreadCount > 1) {
                            unreadText.setText(activity.getResources().getString(R.string.unread_messages));
                        } else {
                            unreadText.setText(activity.getResources().getString(R.string.unread_message));
                        }
                        ChatUtils.applyFont(currentUser, holder.timeText, FontProvider.getTypeface("Roboto-Medium"));
                    }
                } else {
                    unreadView.setVisibility(View.GONE);
                }
            }

            // The reply preview is bound only in chatType 1, using the row's META and its time as
            // text.
            if (chatType == 1) {
                MessageBinder.bindReplyPreview(currentUser, activity, holder, meta, chatId,
                        String.valueOf(rowTime), actionListener, map, chatFragment);
            }

            // cardType stays -1 for attachment kinds. displayedText becomes the translation when
            // one is shown, and it is the text applyBubbleLayout inspects.
            int cardType = -1;
            String displayedText = message;
            // Non-text kinds take the attachment branch. Each sets a bubble background and start
            // or end params, then calls the matching MessageBinder method with the JSON in
            // MESSAGE. A kind without its own branch only gets the plain bubble background.
            if (type != ChatContract.MessageKind.MESSAGE.ordinal() && type != ChatContract.MessageKind.DELETED.ordinal()
                    && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
                if (type == ChatContract.MessageKind.ATTIMAGE.ordinal() || type == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
                    BoundedLinearLayout bubble = holder.boundedContainer;
                    // Caps the bubble at the width it has at bind time, which on a recycled holder
                    // is the width from its previous layout.
                    bubble.setMaxWidth(bubble.getWidth());
                    if (holder.isLeftAligned()) {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.boundedContainer.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    // Left rows use LinearLayout params with a 10dp start margin, and right rows
                    // use RelativeLayout params aligned to the end. The params class has to match
                    // the parent of boundedContainer in each side's row layout.
                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                        params.gravity = Gravity.START;
                        holder.boundedContainer.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        holder.boundedContainer.setLayoutParams(params);
                    }
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    MessageBinder.bindMedia(currentUser, activity, chatId, (ProgressListHolder) holder, type, content, status,
                            String.valueOf(rowId), rowTime, actionListener, map, position, filePath, chatName);
                } else if (type == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
                    BoundedLinearLayout bubble = holder.boundedContainer;
                    bubble.setMaxWidth(bubble.getWidth());
                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                        params.gravity = Gravity.START;
                        holder.boundedContainer.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        holder.boundedContainer.setLayoutParams(params);
                    }
                    try {
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        // Outgoing rows with a custom bubble color tint the audio card with that
                        // color; all others use the card background attribute.
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((AudioViewHolder) holder).cardView
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((AudioViewHolder) holder).cardView
                                    .setCardBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    // metaTable is null when the row has no META, and bindAudio receives it as is.
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    Hashtable metaTable = meta != null ? (Hashtable) JsonParser2.parseJsonValue(meta) : null;
                    try {
                        MessageBinder.bindAudio(currentUser, activity, chatId, (AudioViewHolder) holder, content, status,
                                "" + rowId, rowTime, actionListener, map, metaTable);
                    } catch (Exception ignored) {
                    }
                } else if (type == ChatContract.MessageKind.ATTOTHER.ordinal()) {
                    holder.boundedContainer.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.boundedContainer;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (!holder.isLeftAligned()) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.boundedContainer.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.boundedContainer.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        AttachmentMessageHolder fileHolder = (AttachmentMessageHolder) holder;
                        // Outgoing custom-bubble file rows tint the card with the bubble color and
                        // give the action button an accent fill with a bubble-colored stroke. All
                        // other rows use theme attributes, with an accent-filled button stroked in
                        // the card color.
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            fileHolder.cardView.setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                            fileHolder.fileNameText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.file_name_on_bubble));
                            fileHolder.fileSizeText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.text_secondary));
                            if (ThemeColors.isCustomBubble(currentUser)) {
                                GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                                background.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                                background.setColor(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                                fileHolder.actionButton.setBackground(background);
                                fileHolder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                                fileHolder.actionButton.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.outgoing_text));
                            } else {
                                GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                                background.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                                background.setColor(activity.getResources().getColor(R.color.chat_surface));
                                fileHolder.actionButton.setBackground(background);
                                fileHolder.actionButton.setTextColor(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                                fileHolder.fileIcon.setColorFilter(ContextCompat.getColor(activity, R.color.chat_surface));
                            }
                        } else {
                            fileHolder.cardView.setCardBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                            fileHolder.fileNameText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.file_name));
                            fileHolder.fileSizeText.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.file_size));
                            fileHolder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                            GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                            background.setStroke(ChatUtils.dpToPx(1), chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                            background.setColor(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                            fileHolder.actionButton.setBackground(background);
                            fileHolder.actionButton.setTextColor(chat.ChatUtils.getAttributeColor(activity, R.attr.outgoing_text));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    try {
                        MessageBinder.bindFile(currentUser, activity, chatId, (AttachmentMessageHolder) holder, content, status,
                                "" + rowId, rowTime, actionListener, map, filePath, chatName, meta);
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } else if (type == ChatContract.MessageKind.EVENTS.ordinal()) {
                    holder.boundedContainer.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.boundedContainer;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (!holder.isLeftAligned()) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.boundedContainer.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.boundedContainer.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((InfoCardHolder) holder).cardHeader
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((InfoCardHolder) holder).cardHeader
                                    .setCardBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    MessageBinder.bindEvent(activity, (InfoCardHolder) holder, content, actionListener, map);
                } else if (type == ChatContract.MessageKind.LOCATION.ordinal()) {
                    holder.boundedContainer.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.boundedContainer;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (holder.isLeftAligned()) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.boundedContainer.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.boundedContainer.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((ImageRowHolder) holder).card
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((ImageRowHolder) holder).card
                                    .setCardBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    MessageBinder.bindLocation(currentUser, activity, (ImageRowHolder) holder, content, actionListener, map);
                } else if (type == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
                    holder.boundedContainer.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.boundedContainer;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (holder.isLeftAligned()) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.boundedContainer.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.boundedContainer.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((ChatItemHolder) holder).itemCard
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((ChatItemHolder) holder).itemCard
                                    .setCardBackgroundColor(chat.ChatUtils.getAttributeColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser2.parseJsonValue(message);
                    MessageBinder.bindContact(currentUser, (ChatItemHolder) holder, content, actionListener, map);
                } else if (holder.isLeftAligned()) {
                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                } else {
                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                    holder.boundedContainer.getBackground()
                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                }
            } else {
                // Text, deleted and edit-info rows go through the cardType from
                // MessageLayoutUtil.getCardType, which picks a rich layout. META is parsed once
                // here into metaTable for the binders; deleted rows and parse failures get null.
                cardType = MessageLayoutUtil.getCardType(currentUser, meta, type);
                Hashtable metaTable;
                try {
                    metaTable = type != ChatContract.MessageKind.DELETED.ordinal() && meta != null
                            ? (Hashtable) JsonParser2.parseJsonValue(meta) : null;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    metaTable = null;
                }
                if (holder.isLeftAligned()) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                    params.gravity = Gravity.START;
                    holder.boundedContainer.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    holder.boundedContainer.setLayoutParams(params);
                }
                // Incoming rows use the incoming text color with accent links and highlights.
                // Outgoing rows use the outgoing text color for both text and links, with
                // chat_surface as the highlight.
                int textColor;
                int linkColor;
                int highlightColor;
                if (holder.isLeftAligned()) {
                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                    textColor = chat.ChatUtils.getAttributeColor(activity, R.attr.incoming_text);
                    linkColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                    highlightColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                } else {
                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                    holder.boundedContainer.getBackground()
                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    textColor = chat.ChatUtils.getAttributeColor(activity, R.attr.outgoing_text);
                    highlightColor = activity.getResources().getColor(R.color.chat_surface);
                    linkColor = textColor;
                }
                // Passed to bindMessageStatus as its isAdminEdited argument in every text branch
                // below.
                boolean emojiOnly = ChatUtils.isEmojiOnly(meta);

                // Card 25 always binds the text and its status label, then the grouped preview,
                // which receives the big-emoji result.
                if (cardType == 25) {
                    holder.boundedContainer.setBackgroundResource(0);
                    if (holder.isLeftAligned()) {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.boundedContainer.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                    UserRowHolder textHolder = (UserRowHolder) holder;
                    MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.nameText, message, textColor,
                            linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId, temporary, map);
                    bindMessageStatus(map, textHolder, modified, message, rowTime, false, emojiOnly);
                    RichPreviewBinder.bindPreviewType25(currentUser, activity, (GroupedListViewHolder) holder, metaTable, bigEmoji,
                            actionListener, map, highlightColor, textColor, linkColor);
                } else if (cardType == 26) {
                    if (holder.isLeftAligned()) {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.boundedContainer.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                    boolean showLarge;
                    // For an unedited big-emoji message, cards 26 and 21 skip text binding and let
                    // the preview binder draw it large. An edited one is bound as normal text so
                    // its edited label can show.
                    if (bigEmoji && modified == 0) {
                        holder.boundedContainer.setBackgroundResource(0);
                        if (holder.isLeftAligned()) {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.boundedContainer.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        showLarge = bigEmoji;
                    } else {
                        UserRowHolder textHolder = (UserRowHolder) holder;
                        MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.nameText, message, textColor,
                                linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId, temporary, map);
                        bindMessageStatus(map, textHolder, modified, message, rowTime, false, emojiOnly);
                        showLarge = false;
                    }
                    if (holder instanceof ContactRowHolder) {
                        RichPreviewBinder.bindPreviewType26(currentUser, activity, (ContactRowHolder) holder, metaTable,
                                actionListener, map, type, showLarge);
                    }
                } else if (cardType == 60) {
                    // Card 60 is drawn by MessageRenderer.bindLiveCallWidget with the card text
                    // and accent colors computed here.
                    if (holder.isLeftAligned()) {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.boundedContainer.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                    int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                    // Outgoing cards on a custom bubble tint their background with the bubble
                    // color, and temporary cards use the temp card color. Cases 30 to 40 repeat
                    // this pattern, each with its own holder field.
                    if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                        try {
                            ((TimerCardHolder) holder).card.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    } else if (temporary) {
                        try {
                            ((TimerCardHolder) holder).card.getBackground()
                                    .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    }
                    MessageRenderer.bindLiveCallWidget(currentUser, activity, (TimerCardHolder) holder, metaTable, message, chatId, msgUid,
                            String.valueOf(rowTime), temporary, actionListener, map, position, highlightColor,
                            cardTextColor, accentColor, chatName);
                } else {
                    switch (cardType) {
                        case 21: {
                            boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                            boolean showLarge;
                            if (bigEmoji && modified == 0) {
                                holder.boundedContainer.setBackgroundResource(0);
                                if (holder.isLeftAligned()) {
                                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                                } else {
                                    holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                    holder.boundedContainer.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                }
                                showLarge = bigEmoji;
                            } else {
                                UserRowHolder textHolder = (UserRowHolder) holder;
                                MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.nameText, message,
                                        textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                        msgId, temporary, map);
                                bindMessageStatus(map, textHolder, modified, message, rowTime, false, emojiOnly);
                                showLarge = false;
                            }
                            if (holder instanceof ChatAttachmentHolder) {
                                RichPreviewBinder.bindPreviewType21(currentUser, activity, (ChatAttachmentHolder) holder, metaTable,
                                        holder.isLeftAligned(), showLarge, actionListener, map, highlightColor, textColor, linkColor);
                            }
                            break;
                        }
                        case 22: {
                            // Card 22 reads giphyLink from META's linkdetails, so metaTable must
                            // contain that object. Giphy previews get plain params and hide the
                            // text block; other links pull the card up by its corner radius as
                            // applyBubbleLayout does.
                            boolean isGiphy = ChatHelper.toBoolean(((Hashtable) metaTable.get("linkdetails")).get("giphyLink"));
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            ThreadHeaderViewHolder linkHolder = (ThreadHeaderViewHolder) holder;
                            CardView previewCard = linkHolder.cardView4;
                            if (isGiphy) {
                                if (previewCard != null) {
                                    previewCard.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                                    View childAt = previewCard.getChildAt(0);
                                    if (childAt != null) {
                                        childAt.setLayoutParams(new FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                                    }
                                    previewCard.setVisibility(View.VISIBLE);
                                }
                                linkHolder.contentLayout2.setVisibility(View.GONE);
                            } else {
                                if (previewCard != null) {
                                    // Pull the card up under the rounded corner and push its content back down.
                                    int radius = (int) previewCard.getRadius();
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) previewCard.getLayoutParams();
                                    layoutParams.topMargin = -radius;
                                    previewCard.setLayoutParams(layoutParams);
                                    View childAt = previewCard.getChildAt(0);
                                    if (childAt != null) {
                                        FrameLayout.LayoutParams childParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                                        childParams.topMargin = radius;
                                        childAt.setLayoutParams(childParams);
                                    }
                                }
                                linkHolder.contentLayout2.setVisibility(View.VISIBLE);
                            }
                            MessageBinder.bindMessageText(currentUser, activity, revision, linkHolder.subtitleText2, message,
                                    textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId,
                                    temporary, map);
                            RichPreviewBinder.bindLinkPreview(currentUser, activity, linkHolder, metaTable,
                                    String.valueOf(rowId), actionListener, map, highlightColor, textColor, linkColor);
                            break;
                        }
                        case 23: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            if (!ThemeColors.isCustomBubble(currentUser)) {
                                ThemeColors.tintView(activity, ((AudioViewHolder) holder).iconView, R.drawable.ic_file_audio,
                                        "vector_audio", activity.getResources().getColor(R.color.audio_icon));
                            } else {
                                ThemeColors.tintView(activity, ((AudioViewHolder) holder).iconView, R.drawable.ic_file_audio,
                                        "vector_audio", activity.getResources().getColor(R.color.audio_icon_custom));
                            }
                            // Type 23 expects a holder that is both an AudioViewHolder and an
                            // AudioViewHolder.
                            AudioViewHolder audioHolder = (AudioViewHolder) holder;
                            // The seek bar's progress and thumb are tinted with the accent color,
                            // both through a color filter and through setTint.
                            audioHolder.seekBar.getProgressDrawable()
                                    .setColorFilter(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)), PorterDuff.Mode.SRC_IN);
                            audioHolder.seekBar.getProgressDrawable().setTint(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                            audioHolder.seekBar.getThumb().setTint(Color.parseColor(ThemeColors.getAccentColorHex(currentUser)));
                            MessageBinder.bindMessageText(currentUser, activity, revision, ((AudioViewHolder) holder).messageText,
                                    message, textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                    msgId, temporary, map);
                            RichPreviewBinder.bindAudioPreview(currentUser, activity, audioHolder, metaTable,
                                    String.valueOf(rowId), actionListener, map, highlightColor, textColor, linkColor);
                            break;
                        }
                        case 30: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text_strong);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((SectionHolder) holder).card.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((SectionHolder) holder).card.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            // Cases 30 to 40 hand the card renderers both sentTime (server time
                            // when present) and rowTime as text, along with the position and the
                            // host fragment.
                            MessageRenderer.bindMessageList(currentUser, activity, revision, (SectionHolder) holder, metaTable, message,
                                    chatId, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 31: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((ContactHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((ContactHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindCardMessage(currentUser, activity, (ContactHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 32: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((ChannelHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((ChannelHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindThumbnailCard(currentUser, activity, (ChannelHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 33: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((MessageHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((MessageHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindThumbnailPreviewCard(currentUser, activity, (MessageHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 34: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((StatusHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((StatusHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindClickableCard(currentUser, activity, (StatusHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 35: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text_light);
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((IconRowHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((IconRowHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            // Card 35 computes no accent color, so cardTextColor fills both color
                            // arguments of bindImageCard.
                            MessageRenderer.bindImageCard(currentUser, activity, (IconRowHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    cardTextColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 36: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text_secondary);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((BadgeHolder) holder).cardView5.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((BadgeHolder) holder).cardView5.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindButtonMessage(currentUser, activity, (BadgeHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 37: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((ListRowHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((ListRowHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindSimpleCard(currentUser, activity, (ListRowHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 38: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((MessageViewHolderG) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((MessageViewHolderG) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindPreviewCard(currentUser, activity, (MessageViewHolderG) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 39: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text_muted);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CodeViewHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CodeViewHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindListCard(currentUser, activity, (CodeViewHolder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        case 40: {
                            holder.boundedContainer.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.boundedContainer.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = chat.ChatUtils.getAttributeColor(activity, R.attr.card_text_strong);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColorHex(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((ProgressHolder) holder).cardView.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((ProgressHolder) holder).cardView.getBackground()
                                            .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            MessageRenderer.bindActionMessage(currentUser, activity, revision, (ProgressHolder) holder, metaTable, message,
                                    chatId, msgUid, sentTime, temporary, actionListener, map, position, highlightColor,
                                    cardTextColor, accentColor, String.valueOf(rowTime), chatFragment);
                            break;
                        }
                        default: {
                            // A message that is only a horizontal rule hides the text, shows
                            // divider2 without a bubble background, and centers the container with
                            // a 40dp side margin. The status label is then bound in its isnobg
                            // form.
                            if (message != null && (message.equalsIgnoreCase("<hr>") || MessageFormatter.isHorizontalRuleOnly(message, revision <= 0))) {
                                UserRowHolder textHolder = (UserRowHolder) holder;
                                textHolder.nameText.setVisibility(View.GONE);
                                textHolder.divider2.setVisibility(View.VISIBLE);
                                holder.boundedContainer.setBackgroundResource(0);
                                if (holder.isLeftAligned()) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(ChatUtils.dpToPx(40), 0, 0, 0);
                                    params.gravity = Gravity.CENTER;
                                    holder.boundedContainer.setLayoutParams(params);
                                } else {
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, ChatUtils.dpToPx(40), 0);
                                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    holder.boundedContainer.setLayoutParams(params);
                                }
                                bindMessageStatus(map, textHolder, modified, message, rowTime, true, emojiOnly);
                                break;
                            }
                            UserRowHolder textHolder = (UserRowHolder) holder;
                            textHolder.nameText.setVisibility(View.VISIBLE);
                            textHolder.divider2.setVisibility(View.GONE);
                            textHolder.labelText.setVisibility(View.GONE);
                            if (holder.isLeftAligned()) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                                params.gravity = Gravity.START;
                                holder.boundedContainer.setLayoutParams(params);
                            } else {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, 0, 0);
                                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                                holder.boundedContainer.setLayoutParams(params);
                            }
                            if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                String shownText;
                                // A translation shows only when the translations table has this
                                // uid and a non-empty translation was resolved. The time line is
                                // then redrawn, the toggle appears and isTranslated is written
                                // into the row map. Otherwise a stale table entry is dropped and
                                // the original text is used.
                                if (hasKey(translations, msgUid) && translation != null && !translation.isEmpty()) {
                                    setTimeText(usedFormat, shownEditTime, rowTime, holder, starred);
                                    holder.translateToggle.setVisibility(View.VISIBLE);
                                    holder.translateToggle.setOnClickListener(view -> toggleTranslation(msgUid, view));
                                    map.put("isTranslated", Boolean.TRUE);
                                    shownText = translation;
                                } else {
                                    if (hasKey(translations, msgUid)) {
                                        translations.remove(msgUid);
                                    }
                                    holder.translateToggle.setVisibility(View.GONE);
                                    map.put("isTranslated", Boolean.FALSE);
                                    shownText = message;
                                }
                                if (shownText != null) {
                                    // bindFormattedText receives a fresh ChangeNotifier, so later
                                    // smiley updates can rebind this row by its time.
                                    MessageBinder.bindFormattedText(currentUser, activity, revision, textHolder.nameText, shownText,
                                            textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                            String.valueOf(rowTime), temporary, textHolder.boundedContainer,
                                            new ChangeNotifier(), chatName, map);
                                    bindMessageStatus(map, textHolder, modified, shownText, rowTime, false, emojiOnly);
                                }
                                displayedText = shownText;
                            } else {
                                // Deleted rows only tint the existing bubble background with the
                                // deleted-bubble color.
                                holder.boundedContainer.getBackground()
                                        .setColorFilter(chat.ChatUtils.getAttributeColor(activity, R.attr.deleted_bubble), PorterDuff.Mode.SRC_IN);
                            }
                            break;
                        }
                    }
                }

                // Rich layouts reset the minimum width, using 290dp for card 26 and 0 for the
                // rest, then cap the bubble at its current width.
                if (cardType > 0) {
                    if (cardType == 26) {
                        holder.boundedContainer.setMinimumWidth(ChatUtils.dpToPx(290));
                    } else {
                        holder.boundedContainer.setMinimumWidth(0);
                    }
                    BoundedLinearLayout bubble = holder.boundedContainer;
                    bubble.setMaxWidth(bubble.getWidth());
                }
            }

            // Non-deleted, non-temporary rows bind reactions and thread replies first, because
            // both results feed applyBubbleLayout. The mention bar and the pin time follow.
            if (type != ChatContract.MessageKind.DELETED.ordinal() && !temporary) {
                holder.reactionsBar.setVisibility(View.GONE);
                holder.repliesView.setVisibility(View.GONE);
                boolean hasReactions = MessageBinder.bindReactions(currentUser, activity, chatId, holder, meta, actionListener, map);
                boolean hasReplies = MessageBinder.bindThreadReplies(currentUser, activity, meta, holder, chatId, actionListener, this);
                boolean noRevision = revision <= 0;
                applyBubbleLayout(hasReplies, displayedText, holder, type, cardType, modified, hasReactions, meta, noRevision);
                bindMentionsLine(holder, position, meta, status);
                boolean pinned = ChatHelper.toBoolean(map.get("isPinned"));
                bindPinnedTime(holder, pinned, usedFormat, shownEditTime, rowTime, starred, canEdit);
            } else {
                holder.reactionsBar.setVisibility(View.GONE);
                holder.repliesView.setVisibility(View.GONE);
            }

            // Final copy of the group size so the touch listeners can read it.
            final int groupSize = deletedCount;
            holder.itemView.setTag(Long.valueOf(rowTime));
            // Tapping toggles the time line for this _id. A long press opens message actions at
            // the touch point when no selection is active, or asks to delete every id of a deleted
            // group larger than one. Move or cancel events call onListTouchMoved on the host.
            holder.itemView.setOnTouchListener(new SwipeGestureListener() {
                @Override
                public boolean handleTap(View v, MotionEvent event) {
                    toggleTimeDisplay(rowId, (Long) v.getTag());
                    return false;
                }

                @Override
                public void handleLongPress(View v, MotionEvent event) {
                    if (actionListener != null) {
                        if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                            if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                    // The view's bounds are added to the event's view-relative
                                    // coordinates. Example: a touch at x=30 in a view whose
                                    // rect.left is 200 reports x=230.
                                    Rect rect = ViewBounds.getBounds(v);
                                    int x = (int) (event.getX() + rect.left);
                                    int y = (int) (event.getY() + rect.top);
                                    actionListener.onMessageAction(map, holder.itemView, holder.isLeftAligned(), x, y);
                                    return;
                                }
                                if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                    actionListener.onDeleteMessages(childIdsByParent, map);
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (chatFragment != null) {
                            chatFragment.onListTouchMoved();
                        } else if (activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).onListTouchMoved();
                        }
                    }
                    return super.onTouch(v, event);
                }
            });
            holder.boundedContainer.setTag(Long.valueOf(rowTime));
            // The bubble gets the same tap and long-press handling as the row, so touches on it do
            // not depend on reaching the row behind.
            holder.boundedContainer.setOnTouchListener(new SwipeGestureListener() {
                @Override
                public boolean handleTap(View v, MotionEvent event) {
                    toggleTimeDisplay(rowId, (Long) v.getTag());
                    return false;
                }

                @Override
                public void handleLongPress(View v, MotionEvent event) {
                    if (actionListener != null) {
                        if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                            if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                    Rect rect = ViewBounds.getBounds(v);
                                    int x = (int) (event.getX() + rect.left);
                                    int y = (int) (event.getY() + rect.top);
                                    actionListener.onMessageAction(map, holder.itemView, holder.isLeftAligned(), x, y);
                                    return;
                                }
                                if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                    actionListener.onDeleteMessages(childIdsByParent, map);
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
                        if (chatFragment != null) {
                            chatFragment.onListTouchMoved();
                        } else if (activity instanceof ChatViewActivity) {
                            ((ChatViewActivity) activity).onListTouchMoved();
                        }
                    }
                    return super.onTouch(v, event);
                }
            });

            // Flash the row that was requested through highlightMessageId.
            if (highlightMessageId != null && (highlightMessageId.equals("" + rowTime)
                    || highlightMessageId.equals(zuid + "_" + rowTime)
                    || msgUid != null && (highlightMessageId.equalsIgnoreCase(msgUid)
                    || highlightMessageId.equalsIgnoreCase(ChatUtils.getMessageKey(msgUid))))
                    || highlightMessageId != null && highlightMessageId.equals(msgId)) {
                // Cleared at once so the row does not flash again when it is recycled or rebound.
                // Its _id also becomes the row that shows its time line.
                highlightMessageId = null;
                lastHighlightedPosition = rowId;
                holder.checkLayout.setVisibility(View.VISIBLE);
                Format changeDateFormat = new SimpleDateFormat(usedFormat);
                String dateString = changeDateFormat.format(Long.valueOf(rowTime)).toString();
                String shownDate = shownEditTime != 0L
                        ? changeDateFormat.format(Long.valueOf(shownEditTime)).toString() : dateString;
                holder.titleText.setText(shownDate);
                // Animates backgroundLayout from highlight_start to highlight_end over 1500ms. The
                // interpolator carries rowTime, so a recycled holder now showing another row
                // ignores frames of an older animation. A frame whose color value is 0 lowers
                // pendingAnimations, and when none remain the whole list rebinds.
                Object[] colors = new Object[2];
                int startColor = chat.ChatUtils.getAttributeColor(activity, R.attr.highlight_start);
                int endColor = chat.ChatUtils.getAttributeColor(activity, R.attr.highlight_end);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                colors[0] = startColor;
                colors[1] = endColor;
                ValueAnimator animator = ValueAnimator.ofObject(evaluator, colors);
                animator.setDuration(1500L);
                animator.setInterpolator(new DecelerateTimeInterpolator(rowTime));
                final long highlightTime = rowTime;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (animation.getInterpolator() != null && animation.getInterpolator() instanceof DecelerateTimeInterpolator
                                && ((DecelerateTimeInterpolator) animation.getInterpolator()).getStartTime() == highlightTime) {
                            holder.backgroundLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                        // The decrement depends on the animated value reaching exactly 0, so it is
                        // tied to the color highlight_end resolves to.
                        if (((Integer) animation.getAnimatedValue()).intValue() == 0) {
                            pendingAnimations--;
                            if (!hasSelectedItems()) {
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                pendingAnimations++;
                animator.start();
            } else {
                holder.backgroundLayout.setBackgroundColor(0);
            }

            // Outside chatType 1 an overlay covers the row and takes its touches. A long press
            // opens message actions as it does on the row itself, and a tap returns false.
            if (chatType != 1) {
                holder.overlayLayout.setVisibility(View.VISIBLE);
                holder.overlayLayout.setClickable(true);
                holder.overlayLayout.setTag(Long.valueOf(rowTime));
                holder.overlayLayout.setOnTouchListener(new SwipeGestureListener() {
                    @Override
                    public boolean handleTap(View v, MotionEvent event) {
                        if (actionListener != null) {
                            ((Long) v.getTag()).longValue();
                        }
                        return false;
                    }

                    @Override
                    public void handleLongPress(View v, MotionEvent event) {
                        if (actionListener != null) {
                            if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                                if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                    if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                        Rect rect = ViewBounds.getBounds(v);
                                        int x = (int) (event.getX() + rect.left);
                                        int y = (int) (event.getY() + rect.top);
                                        actionListener.onMessageAction(map, holder.itemView, holder.isLeftAligned(), x, y);
                                        return;
                                    }
                                    if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                        actionListener.onDeleteMessages(childIdsByParent, map);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (chatFragment != null) {
                                chatFragment.onListTouchMoved();
                            } else if (activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).onListTouchMoved();
                            }
                        }
                        return super.onTouch(v, event);
                    }
                });
            } else if (isTimeDividerShown() && status != ChatContract.SendStatus.FAILURE.value()
                    && status != ChatContract.SendStatus.NOTSENT.value()
                    && type != ChatContract.MessageKind.DELETED.ordinal()
                    && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
                // In chatType 1 selection mode, rows that are not failed, unsent, deleted or edit
                // info hide their avatar and show a checkbox overlay. Tapping it toggles the row's
                // MSGUID in selectedIds.
                holder.avatarLayout.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
                holder.overlayLayout.setVisibility(View.VISIBLE);
                holder.overlayLayout.setClickable(true);
                holder.selectionCheckLayout.setVisibility(View.VISIBLE);
                holder.overlayLayout.setTag(Long.valueOf(rowTime));
                holder.overlayLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSelection(msgUid);
                    }
                });
                if (selectedIds.contains(msgUid)) {
                    holder.selectCheckBox.setChecked(true);
                    holder.selectCheckBox.invalidate();
                } else {
                    holder.selectCheckBox.setChecked(false);
                    holder.selectCheckBox.invalidate();
                }
            } else if (status == ChatContract.SendStatus.FAILURE.value()) {
                // Failed rows get an overlay where a tap or long press retries the message, unless
                // selection mode is on. The long press also vibrates.
                holder.overlayLayout.setVisibility(View.VISIBLE);
                holder.selectionCheckLayout.setVisibility(View.GONE);
                holder.overlayLayout.setOnTouchListener(new SwipeGestureListener() {
                    @Override
                    public boolean handleTap(View v, MotionEvent event) {
                        if (actionListener != null && !isTimeDividerShown()) {
                            actionListener.retryMessage(map);
                        }
                        return false;
                    }

                    @Override
                    public void handleLongPress(View v, MotionEvent event) {
                        if (actionListener != null && !isTimeDividerShown()) {
                            ChatUtils.vibrate(activity);
                            actionListener.retryMessage(map);
                        }
                    }

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            if (chatFragment != null) {
                                chatFragment.onListTouchMoved();
                            } else if (activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).onListTouchMoved();
                            }
                        }
                        return super.onTouch(v, event);
                    }
                });
            } else if (status != ChatContract.SendStatus.SENDING.value()
                    && status != ChatContract.SendStatus.ONPROGRESS.value()
                    && status != ChatContract.SendStatus.NOTSENT.value()) {
                // Settled rows remove the overlay and its click listener and make the row itself
                // clickable again.
                holder.overlayLayout.setVisibility(View.GONE);
                holder.overlayLayout.setOnClickListener(null);
                holder.itemView.setClickable(true);
                holder.selectionCheckLayout.setVisibility(View.GONE);
            } else {
                // Rows still sending keep the overlay's visibility as it was but drop its touch
                // listener.
                holder.overlayLayout.setOnTouchListener(null);
                holder.selectionCheckLayout.setVisibility(View.GONE);
                holder.overlayLayout.setTag(Long.valueOf(rowTime));
            }

            // Failed rows show failedLayout with a tinted failure icon, using a fixed color when
            // ThemeColors.getThemeNum returns 4. Their content and time line move 32dp in from the
            // end.
            if (status == ChatContract.SendStatus.FAILURE.value()) {
                holder.failedLayout.setVisibility(View.VISIBLE);
                if (ThemeColors.getThemeNum(currentUser) != 4) {
                    Drawable drawable = ChatUtils.getTintedDrawable(R.drawable.ic_send_failed,
                            chat.ChatUtils.getAttributeColor(activity, R.attr.failed_icon));
                    holder.statusImage.setImageDrawable(drawable);
                } else {
                    Drawable drawable = ChatUtils.getTintedDrawable(R.drawable.ic_send_failed,
                            activity.getResources().getColor(R.color.failed_icon_dark));
                    holder.statusImage.setImageDrawable(drawable);
                }
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                contentParams.setMargins(0, 0, ChatUtils.dpToPx(32), ChatUtils.dpToPx(5));
                contentParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.contentLayout.setLayoutParams(contentParams);
                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) holder.checkLayout.getLayoutParams();
                timeParams.setMargins(0, ChatUtils.dpToPx(5), ChatUtils.dpToPx(32), 0);
                timeParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.checkLayout.setLayoutParams(timeParams);
            } else {
                // Other outgoing rows reset content and time margins to no end inset, since the
                // params objects persist across recycled binds.
                holder.failedLayout.setVisibility(View.GONE);
                if (!holder.isLeftAligned()) {
                    LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                    contentParams.setMargins(0, 0, 0, ChatUtils.dpToPx(5));
                    contentParams.gravity = Gravity.END;
                    holder.contentLayout.setLayoutParams(contentParams);
                    LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) holder.checkLayout.getLayoutParams();
                    timeParams.setMargins(0, ChatUtils.dpToPx(5), 0, 0);
                    timeParams.gravity = Gravity.END;
                    holder.checkLayout.setLayoutParams(timeParams);
                }
            }

            // Sending rows other than image, video and file get the same 32dp end margins as
            // failed ones, and the method returns before the final margin pass.
            if (status == ChatContract.SendStatus.SENDING.value()
                    && type != ChatContract.MessageKind.ATTIMAGE.ordinal()
                    && type != ChatContract.MessageKind.ATTVIDEO.ordinal()
                    && type != ChatContract.MessageKind.ATTOTHER.ordinal()) {
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                contentParams.setMargins(0, 0, ChatUtils.dpToPx(32), ChatUtils.dpToPx(5));
                contentParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.contentLayout.setLayoutParams(contentParams);
                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) holder.checkLayout.getLayoutParams();
                timeParams.setMargins(0, ChatUtils.dpToPx(5), ChatUtils.dpToPx(32), 0);
                timeParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.checkLayout.setLayoutParams(timeParams);
                return;
            }
            // Final margin pass for outgoing rows: 32dp end inset when failed, none otherwise,
            // with END gravity on content and time line.
            if (!holder.isLeftAligned()) {
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                if (status == ChatContract.SendStatus.FAILURE.value()) {
                    contentParams.setMargins(0, 0, ChatUtils.dpToPx(32), ChatUtils.dpToPx(5));
                } else {
                    contentParams.setMargins(0, 0, 0, ChatUtils.dpToPx(5));
                }
                contentParams.gravity = Gravity.END;
                holder.contentLayout.setLayoutParams(contentParams);
                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) holder.checkLayout.getLayoutParams();
                if (status == ChatContract.SendStatus.FAILURE.value()) {
                    timeParams.setMargins(0, ChatUtils.dpToPx(5), ChatUtils.dpToPx(32), 0);
                } else {
                    timeParams.setMargins(0, ChatUtils.dpToPx(5), 0, 0);
                }
                timeParams.gravity = Gravity.END;
                holder.checkLayout.setLayoutParams(timeParams);
            }
            return;
        }

        // Info rows show text built by MessageLayoutUtil.buildInfoText from the JSON in MESSAGE.
        // LinkMovementMethod lets the clickable spans in that text respond to taps.
        LoadingRowHolder infoHolder = (LoadingRowHolder) viewHolder;
        infoHolder.subtitleText.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = MessageLayoutUtil.buildInfoText(currentUser, chatId, activity,
                (Hashtable) JsonParser2.parseJsonValue(message), zuid, senderName);
        infoHolder.subtitleText.setText(builder);
        infoHolder.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        if (isDatePosition) {
            infoHolder.container.setVisibility(View.VISIBLE);
            infoHolder.titleText.setText(MessageLayoutUtil.formatDateHeader(rowTime, chatType));
        } else {
            infoHolder.container.setVisibility(View.GONE);
        }
        if (showTopProgress) {
            infoHolder.footerContainer.setVisibility(View.VISIBLE);
        } else {
            infoHolder.footerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 3 and 4 come from getItemViewType for info rows and the bottom message row.
        if(viewType == 3) {
            View v_ = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.loading_row, null);
            // Inflating with a null parent drops the layout's own root params, so full-width
            // params are set by hand.
            v_.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            LoadingRowHolder holder = new LoadingRowHolder(currentUser, v_);
            return holder;
        }
        else if(viewType == 4){
            View v_ = LayoutInflater.from(parent.getContext()).inflate(AppResources.AppLayouts.label_row, null);
            v_.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            LabelViewHolder holder = new LabelViewHolder(v_);
            return holder;
        } else {
            // The hundreds digit tells the side of the row, the rest the message kind
            boolean left = false;
            // Example: view type 105 gives sentLay 1 (left layout) and kind 5. Any hundreds digit
            // other than 1 selects the right-side layout.
            int sentLay = viewType / 100;
            viewType = viewType % 100;
            View v;
            if (sentLay == 1) {
                v = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.message_row_left, null);
                left = true;
            } else {
                v = LayoutInflater.from(activity).inflate(AppResources.AppLayouts.message_row_right, null);
            }
            LinearLayout mainLay = (LinearLayout) v.findViewById(AppResources.AppIds.message_content);
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            MessageViewHolder holder = null;
            // Kinds with a fixed content layout are inflated here. Image and video content also
            // gets START or END gravity to match its side.
            if (viewType == ChatContract.MessageKind.ATTIMAGE.ordinal() || viewType == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
                LinearLayout fileMainLay = (LinearLayout) li.inflate(AppResources.AppLayouts.media_content, null);
                LinearLayout.LayoutParams fileLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

                if (sentLay == 1) {
                    fileLayoutParams.gravity = Gravity.START;
                } else {
                    fileLayoutParams.gravity = Gravity.END;
                }
                fileMainLay.setLayoutParams(fileLayoutParams);
                mainLay.addView(fileMainLay);
                holder = new ProgressListHolder(currentUser, v);
            }else if (viewType == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.audio_content, null));
                holder = new AudioViewHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.ATTOTHER.ordinal()) {
                mainLay.addView((LinearLayout) li.inflate(AppResources.AppLayouts.attachment_content, null));
                holder = new AttachmentMessageHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.EVENTS.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.event_content, null));
                holder = new InfoCardHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.LOCATION.ordinal()){
                mainLay.addView(li.inflate(AppResources.AppLayouts.location_content, null));
                holder = new ImageRowHolder(currentUser, v);
            } else if (viewType == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
                mainLay.addView(li.inflate(AppResources.AppLayouts.contact_content, null));
                holder = new ChatItemHolder(currentUser, v);
            } else {
                // Kinds without a fixed layout are built by MessageHolderFactory, which receives
                // the side number, the kind and the content container.
                holder = MessageHolderFactory.createHolder(currentUser, v, mainLay, li, sentLay, viewType);
            }
            // Sets the side flag that the binders read through isLeftAligned.
            holder.setLeftAligned(left);
            return holder;
        }
    }

    public void setUnreadInfo(long chatrowid, int membercount)
    {
        chatRowId = chatrowid;
        memberCount = membercount;
    }

    /**
     * Stores msgtime in chatId and rebinds the item at index pkid. A repeat call with the same
     * time, compared case-insensitively, does nothing. pkid is used directly as an adapter
     * position.
     */
    public void setHighlightTime(int pkid, String msgtime)
    {
        if(chatId != null && chatId.equalsIgnoreCase(msgtime))
            return;
        this.chatId = msgtime;
        notifyItemChanged(pkid);
    }

    /**
     * Finds the row by its STIME. When no row matches, the whole list rebinds. Otherwise
     * isFirstLoad arms the one-time star animation and that row rebinds.
     */
    public void scrollToMessage(long pkid){
        int pos = indexOfTime(""+pkid);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        if(pos < getItemCount()) {
            isFirstLoad = true;
            this.notifyItemChanged(pos);
        }
    }

    /**
     * Tap handler for a row's time line. Example: tapping _id 7 while 7 is shown sets 0 and hides
     * it; tapping 7 while 3 was shown sets 7, rebinds 7's position, then rebinds the row with _id
     * 3. An unknown time rebinds the whole list.
     */
    public void toggleTimeDisplay(int pkid, long msgtime){
        int prePos = lastHighlightedPosition;
        if (lastHighlightedPosition == pkid) {
            lastHighlightedPosition = 0;
        } else {
            lastHighlightedPosition = pkid;
        }
        int pos = indexOfTime(""+msgtime);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        // Position 0 is not rebound here because it already shows its time line in chatType 1,
        // apart from temporary rows.
        if( pos == 0)
            return;

        if(lastHighlightedPosition == pkid){
            Analytics.trackEvent(currentUser,"Chat window","Chat message","Show message time");
        }
        notifyItemChanged(pos);
        int prePkIndex = indexOfPkid(prePos);
        if(prePkIndex > 0 && prePkIndex != pos)
            notifyItemChanged(prePkIndex);
    }

    /**
     * With isToinsert true, a non-empty translation is stored only if none is stored yet; with
     * false, any stored one is removed. Then the row with that MSGUID rebinds, or the whole list
     * when no row matches.
     */
    public void updateTranslation(String msguid, String translatedString, boolean isToinsert)
    {
        if(isToinsert) {
            if(!hasKey(translations, msguid) && translatedString != null && !translatedString.isEmpty())
                translations.put(msguid, translatedString);
        } else {
            if(hasKey(translations, msguid))
                translations.remove(msguid);
        }
        int pos = indexOfUid(msguid);
        if(pos == -1){
            notifyDataSetChanged();
            return;
        }
        notifyItemChanged(pos);
    }

    /**
     * Reports the selection count to the fragment or the ChatViewActivity. An empty selection
     * leaves selection mode through clearSelection before the final rebind.
     */
    public final void notifySelectionChanged() {
        if (chatFragment != null) {
            chatFragment.setMessageCount(selectedIds.size());
        } else if (activity instanceof ChatViewActivity) {
            ((ChatViewActivity) (activity)).setMessageCount(selectedIds.size());
        }
        if (selectedIds.size() == 0) {
            clearSelection();
        }
        notifyDataSetChanged();
    }

    /**
     * Adds or removes a MSGUID, refusing new ids once 25 are selected. A tap on a selected row
     * removes it even at the limit.
     */
    public void toggleSelection(String msgtime) {
        if (selectedIds.contains(msgtime)) {
            selectedIds.remove(msgtime);
        } else if (selectedIds.size() < 25) {
            selectedIds.add(msgtime);
        }
        notifyDataSetChanged();
        notifySelectionChanged();
    }

    /**
     * Shows the progress bar in the mention bar, joins the invited ids, and sends a POST through
     * the chat session. Channels call their invite path with the channel id; other chats call
     * addmember with chid. InviteCallback restores the bar afterwards. List must hold at least one
     * key, because Hashtable.put rejects the null memberlist an empty table leaves.
     */
    public final void inviteMembers(final Hashtable List, final String chid, final BaseChat chat, final BottomSheetDialog warningDialog, final MessageViewHolder mholder) {
        mholder.fileIcon.setVisibility(View.INVISIBLE);
        mholder.fileNameText.setVisibility(View.INVISIBLE);
        mholder.downloadBar.setVisibility(View.VISIBLE);
        String memberlist = null;
        // Example: keys u1 and u2 give "u1,u2", in Hashtable enumeration order.
        for (Enumeration en = List.keys(); en.hasMoreElements(); ) {
            String key = (String) en.nextElement();
            if (memberlist == null)
                memberlist = key;
            else
                memberlist += ("," + key);
        }
        
        PexGetRequest request;
        if (chat != null && chat instanceof ChannelChat) {
            Hashtable pairs = new Hashtable();
            pairs.put("ulist", memberlist);
            String path = String.format("api/v1/channels/%1$s/invite", ((ChannelChat) chat).getChannelId());
            request = new PexGetRequest(ShortCode.CODE_CT, path, pairs);
        } else {
            Hashtable pairs = new Hashtable();
            pairs.put("chid", chid);
            pairs.put("ulist", memberlist);
            request = new PexGetRequest(ShortCode.CODE_CT, "addmember.api", pairs);
        }
        request.setMethod("POST");
        request.setListener(new InviteCallback(chid, warningDialog, mholder));
        try {
            // A PexException from ensureConnected or the send is shown as a toast, and the bar is
            // restored at once because no callback will arrive.
            ChatUtils.ensureConnected();
            ChatSessionManager.setChatHandler(currentUser.getZuid(), request);
        } catch (PexException e) {
            ChatUtils.showToast(activity, e.getMessage());
            mholder.fileIcon.setVisibility(View.VISIBLE);
            mholder.fileNameText.setVisibility(View.VISIBLE);
            mholder.downloadBar.setVisibility(View.GONE);
            Log.getStackTraceString(e);
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    /**
     * Request listener for inviteMembers that holds the chat id, the optional dialog and the
     * holder to restore. onResponse and onFailure show an error string and dismiss. onComplete,
     * when a response body is present, writes the new participant count, refreshes the chat name
     * and member list, and then dismisses.
     */
    public class InviteCallback implements PexRequestListener {
        public String channelId;
        public BottomSheetDialog warningDialog;
        public MessageViewHolder holder;

        public InviteCallback(final String chid, final BottomSheetDialog warningDialog, final MessageViewHolder holder) {
            this.channelId = chid;
            this.warningDialog = warningDialog;
            this.holder = holder;
        }

        @Override
        public void onStart2(PexTiming timing) {
        }

        @Override
        public void onResponse(PexEnvelope message) {
            // onResponse shows the invite_error string and then restores the views like the other
            // end states.
            ChatUtils.showToast(activity, activity.getResources().getString(AppResources.StringIds.invite_error));
            dismissOnUi();
        }

        @Override
        public void onFinish(PexTiming timing) {

        }

        @Override
        public void onSuccess(PexRequest request) {

        }

        @Override
        public void onFailure(PexRequest request) {
            // A failed request shows the invite_failed string before restoring the views.
            ChatUtils.showToast(activity, activity.getResources().getString(AppResources.StringIds.invite_failed));
            dismissOnUi();
        }

        // Closes the dialog and restores the holder's views on the UI thread
        public final void dismissOnUi() {
            // View changes go through runOnUiThread, so this can be called from whatever thread
            // delivers the request callbacks.
            activity.runOnUiThread(() -> {
                if (warningDialog != null) {
                    warningDialog.dismiss();
                }
                if (holder != null) {
                    holder.fileIcon.setVisibility(View.VISIBLE);
                    holder.fileNameText.setVisibility(View.VISIBLE);
                    holder.downloadBar.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public void onComplete(final PexTiming timing, boolean isonresponse) {
            try {
                // The response body's d.data carries chid and pc, and pc is written as PCOUNT for
                // that CHATID. A missing level throws and is caught, which skips only the count
                // update.
                if (timing != null && timing.getNow() != null) {
                    try {
                        Hashtable response = (Hashtable) timing.getNow();
                        Hashtable d = (Hashtable) response.get("d");
                        Hashtable data = (Hashtable) d.get("data");
                        String chatid = (String) data.get("chid");
                        Integer pcount = (Integer) data.get("pc");
                        if (chatid != null && data.containsKey("pc")) {
                            ContentValues cv = new ContentValues();
                            cv.put("PCOUNT", pcount);
                            ChatDbWriter.INSTANCE.update(currentUser, ChatApplication.getAppContext().getContentResolver(), ChatContract.Channel.CONTENT_URI, cv, "CHATID=?", new String[]{chatid});
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }

                    // The chat name is refreshed, then members are synced: channels start a
                    // ChannelMembersFetcher thread, and other chats call
                    // ChatUtils.syncChatMembers.
                    ChatRequests.setChatUserName(currentUser.getZuid(), channelId, ChatHelper.getWmsId(currentUser), new ChatUpdateListener(currentUser, channelId));
                    BaseChat chat = ChatUtils.getChat(currentUser, channelId);
                    if (chat != null && chat instanceof ChannelChat) {
                        ChannelMembersFetcher membersFetcher = new ChannelMembersFetcher(currentUser, chat.getChatId(), ((ChannelChat) chat).getChannelId());
                        membersFetcher.start();
                    } else
                        ChatUtils.syncChatMembers(currentUser, channelId, null);
                }

                // dismissOnUi runs whether or not a body was present, unless an ApiFlowException
                // or PexException is thrown first.
                dismissOnUi();
            } catch (ApiFlowException e) {
                Log.getStackTraceString(e);
            } catch (PexException e) {
                Log.getStackTraceString(e);
            }
        }
    }
}
