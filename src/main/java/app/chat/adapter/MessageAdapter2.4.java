package app.chat.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.account.CliqUser;
import analytics.Analytics;
import app.brisalix.BrisalixListener;
import app.chat.api.ShareIntegrationResponseRequest;
import binder.CardBinder;
import binder.MessageBinder;
import binder.RichPreviewBinder;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import app.chat.model.BaseChat;
import app.chat.model.ParticipantChat;
import app.chatapi.ChatRequests;
import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.chatactions.ActionsActivity;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.networking.NetworkResponse;
import com.zoho.chat.networking.NetworkTask;
import com.zoho.chat.provider.ChatContract;
import com.zoho.chat.ui.BoundedLinearLayout;
import app.chat.sync.ChatHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FontProvider;
import common.MarkupUtil;
import app.chat.sync.PhotoCache;
import app.chat.sync.ReactionSync;
import compat.ContextCompat;
import geometry.ViewBounds;
import holders.AudioMessageHolder;
import holders.AudioPreviewHolder;
import holders.CardType30Holder;
import holders.CardType31Holder;
import holders.CardType32Holder;
import holders.CardType33Holder;
import holders.CardType34Holder;
import holders.CardType35Holder;
import holders.CardType36Holder;
import holders.CardType37Holder;
import holders.CardType38Holder;
import holders.CardType39Holder;
import holders.CardType40Holder;
import holders.CardType60Holder;
import holders.ContactMessageHolder;
import holders.EventMessageHolder;
import holders.FileMessageHolder;
import holders.InfoMessageHolder;
import app.chat.databinding.LabelViewHolder;
import holders.LinkPreviewHolder;
import holders.LocationMessageHolder;
import holders.MediaMessageHolder;
import app.chat.databinding.MessageViewHolder;
import holders.PreviewType21Holder;
import holders.PreviewType25Holder;
import holders.PreviewType26Holder;
import app.chat.databinding.UserRowHolder;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import json.JsonParser;
import layout.MessageLayoutUtil;
import layout.SenderLookup;
import app.chat.gallery.MemberMaps;
import text.StringConcat;
import app.chat.ThemeColors;
import ui.ChatFragment;

/**
 * Binds each row of messages, a list of column maps, to its holder. chatType picks the layout
 * rules: 1 is the live chat, 2 and 3 are starred or shared lists with a "sender to receiver"
 * header, and 4 is edit history. Holders are recycled, so every branch that shows a view must also
 * hide or reset it on the other path.
 */
public class MessageAdapter2 extends RecyclerView.Adapter {

    public ChatActionCallbacks actionListener;
    public boolean expanded = false;
    public ArrayList<String> selectedIds = new ArrayList<>();
    public Hashtable<Long, Integer> indexById = new Hashtable<>();
    public Hashtable<Long, ArrayList<Long>> childIdsByParent = new Hashtable<>();
    public Hashtable<String, String> translations = new Hashtable<>();
    public String highlightMessageId = null;
    public long unreadStartTime = 0L;
    public String chatName = null;
    public int lastHighlightedPosition = 0;
    public boolean isFirstLoad = false;
    public boolean hasUnread = false;
    public boolean isGroupChat = false;
    public BaseChat chatData = null;
    public boolean isAtBottom = true;
    public int unreadCount = 0;
    public int pendingAnimations = 0;
    public CliqUser currentUser;
    public AppCompatActivity activity;
    public final ChatFragment chatFragment;
    public int chatType;
    public ArrayList<HashMap> messages;
    public int itemTotal;
    public boolean canEdit;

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
     * Hands formatted text a way to refresh its row once a smiley has loaded. The id is matched by
     * message time through indexOfTime. A result of -1 means the row is no longer in the list, and
     * then nothing is refreshed.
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
        /**
         * Compared against the row time in the highlight animator, so a recycled holder ignores
         * colour updates meant for another message.
         */
        public long startTime;

        public DecelerateTimeInterpolator(long stime) {
            startTime = stime;
        }

        public long getStartTime() {
            return startTime;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        HashMap map = messages.get(position);
        String zuid = ChatHelper.toStringOrDefault(map.get("ZUID"), null);
        String dname = ChatHelper.toStringOrDefault(map.get("DNAME"), null);
        String senderName = ChatHelper.resolveDisplayName(currentUser, zuid, dname);
        long time = ChatHelper.toLong(map.get("STIME"));
        String serverTime = ChatHelper.toStringOrDefault(map.get("navigation_servertime"), null);
        // Prefers the server navigation time when present and non-empty. Otherwise it uses the
        // local STIME as a string. For example, STIME 1700 with no server time gives "1700". Card
        // binders receive this value, while most other calls use rowTime.
        String sentTime = serverTime == null || serverTime.isEmpty() ? StringConcat.concat("", time) : serverTime;
        // The edit time is read only for the live chat. In every other type it stays 0 unless
        // chatType 4 overwrites shownEditTime below.
        long editTime = chatType == 1 ? ChatHelper.toLong(map.get("LMTIME")) : 0L;
        int type = MemberMaps.readIntField(map, "TYPE");
        int modified = MemberMaps.readIntField(map, "MODIFIED");
        String message = ChatHelper.toStringOrDefault(map.get("MESSAGE"), null);
        // TRANSLATE does not hold text. It holds a key whose value, in the same map, is a JSON
        // object with a "translation" field. -1 means the row has no translation column.
        Integer translateIndex = ChatHelper.toInteger(map.get("TRANSLATE"));
        String translation = null;
        if (translateIndex.intValue() != -1) {
            String translateJson = ChatHelper.toStringOrDefault(map.get(translateIndex), null);
            if (translateJson != null && !translateJson.isEmpty()) {
                Object parsed = JsonParser.parse(translateJson);
                // Anything other than an object, such as a list or a scalar, is ignored and
                // translation stays null.
                if (parsed instanceof Hashtable) {
                    translation = ChatHelper.toStringOrEmpty(((Hashtable) parsed).get("translation"));
                }
            }
        }
        int status = MemberMaps.readIntField(map, "STATUS");
        int rowId = MemberMaps.readIntField(map, "_id");
        int visibility = MemberMaps.readIntField(map, "VISIBILITY");
        String meta = parseMetaText(ChatHelper.toStringOrDefault(map.get("META"), null));
        // Delivered rows outside chat types 2 and 3 always start at revision 0. All others take
        // REVISION from the row. A "revision" key in META overrides both.
        int revision;
        if (status == ChatContract.SendStatus.DELIVERED.value() && chatType != 3 && chatType != 2) {
            revision = 0;
        } else {
            revision = MemberMaps.readIntField(map, "REVISION");
        }
        if (meta != null) {
            try {
                Hashtable metaDict = (Hashtable) JsonParser.parse(meta);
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

        // Info, edit-info, bottom and deleted rows get no visibility tracking or reaction sync
        // below.
        boolean showMessageActions = type != ChatContract.MessageKind.USERINFO.ordinal()
                && type != ChatContract.MessageKind.EDITINFO.ordinal()
                && type != ChatContract.MessageKind.BOTTOMMESSAGE.ordinal()
                && type != ChatContract.MessageKind.DELETED.ordinal();

        // A translation cached in translations by msgUid is used only when the row itself has
        // none. The row's own translation always wins.
        if (containsEntry(translations, msgUid) && (translation == null || translation.isEmpty())) {
            translation = translations.get(msgUid);
        }

        ChatHelper.toInteger(map.get("IS_READ"));
        ChatUtils.loadUserSettings(currentUser);

        // Only live-chat rows hosted by a ChatViewActivity or a fragment register as visible and
        // load reactions. When both exist, the fragment's state is used.
        if (showMessageActions && (activity instanceof ChatViewActivity || chatFragment != null) && chatType == 1) {
            try {
                if (chatFragment != null) {
                    chatFragment.getChatState().markVisible(msgUid);
                } else if (activity instanceof ChatViewActivity) {
                    ((ChatViewActivity) activity).getChatState().markVisible(msgUid);
                }

                if (msgUid != null) {
                    try {
                        // Reactions are loaded again from ReactionSync on every bind, so scrolling
                        // back to a row refreshes its reaction state.
                        String reactionJson = ReactionSync.getReactionsJson(currentUser, chatId, msgUid);
                        if (reactionJson != null) {
                            ArrayList reactions = (ArrayList) JsonParser.parse(reactionJson);
                            // A non-null but empty list neither sets nor clears reactions, so any
                            // reactions stored earlier remain. Only a null JSON string clears
                            // them.
                            if (reactions != null && !reactions.isEmpty()) {
                                if (chatFragment != null) {
                                    chatFragment.getChatState().setReactions(msgUid, reactions);
                                } else if (activity instanceof ChatViewActivity) {
                                    ((ChatViewActivity) activity).getChatState().setReactions(msgUid, reactions);
                                }
                            }
                        } else {
                            if (chatFragment != null) {
                                chatFragment.getChatState().clearReactions(msgUid);
                            } else if (activity instanceof ChatViewActivity) {
                                ((ChatViewActivity) activity).getChatState().clearReactions(msgUid);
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

        // These defaults apply to every chatType. For example, deletedCount 1 means "not a group"
        // and tempState -1 means "not temporary" outside the live chat.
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
            starred = MemberMaps.readIntField(map, "STAR") > 0 && type != ChatContract.MessageKind.DELETED.ordinal();

            // Deleted messages sharing a timestamp are grouped; the group size is cached per time.
            if (type == ChatContract.MessageKind.DELETED.ordinal()) {
                if (indexById.containsKey(time)) {
                    deletedCount = indexById.get(time).intValue();
                } else {
                    ArrayList<Long> childIds = ChatUtils.getDeletedGroupIds(currentUser, chatId, zuid, StringConcat.concat("", time));
                    childIdsByParent.put(time, childIds);
                    int count = childIds.size();
                    indexById.put(time, count);
                    deletedCount = count;
                }
            }

            // ISTEMP values 1 and 2 both count as temporary. Value 2 also hides the "post here"
            // button below.
            temporary = tempState == 1 || tempState == 2;
            boolean loadingMore;
            if (chatFragment != null) {
                loadingMore = chatFragment.getChatState().isLoadingMore();
            } else {
                loadingMore = activity instanceof ChatViewActivity
                        ? ((ChatViewActivity) activity).getChatState().isLoadingMore() : false;
            }
            // The loading indicator appears only on the last position, while older messages are
            // being fetched and history is not complete. It never appears when the list holds a
            // single row.
            showTopProgress = loadingMore && position == getItemCount() - 1
                    && !ChatUtils.isHistoryComplete(currentUser, chatId) && getItemCount() != 1;
        } else if (chatType == 3) {
            chatTitle = ChatUtils.getChatTitle(currentUser, chatId);
            String receiver = ChatHelper.toStringOrDefault(map.get("RECEIVER"), null);

            String displayText;
            if (zuid.equals(ChatHelper.getWmsId(currentUser))) {
                displayText = activity.getString(R.string.you);
            } else if (ChatUtils.getChatKind(currentUser, chatId) == ChatRequests.ChatType.BOT.getNumericType()) {
                displayText = chatTitle;
            } else {
                displayText = senderName;
            }

            // The receiver reads as "you" only when it equals the current user's id. A blank or
            // different receiver falls back to the chat title.
            String receiverText = receiver != null && receiver.trim().length() > 0
                    && receiver.equals(ChatHelper.getWmsId(currentUser))
                    ? activity.getString(R.string.you) : chatTitle;

            // Inside ActionsActivity only the sender is shown, with no "sender to receiver"
            // format.
            headerLine = !(activity instanceof ActionsActivity)
                    ? String.format(activity.getString(R.string.sender_to_receiver), displayText, receiverText)
                    : displayText;
            // Every row in chatType 3 is shown as starred.
            starred = true;
        } else if (chatType == 2) {
            // For chatType 2 the star type comes from ChatUtils by message time. It is not read
            // from the row, and the starred branch below keeps this value.
            starType = ChatUtils.getStarType(currentUser, "" + time);
            starred = starType > 0;
            chatTitle = ChatUtils.getChatTitle(currentUser, chatId);
            // A blank stored chat title falls back to the row's own TITLE column.
            if (chatTitle == null || chatTitle.trim().length() == 0) {
                chatTitle = ChatHelper.toStringOrDefault(map.get("TITLE"), null);
            }

            String displayText;
            if (zuid.equals(ChatHelper.getWmsId(currentUser))) {
                displayText = activity.getString(R.string.you);
            } else if (ChatUtils.getChatKind(currentUser, chatId) == ChatRequests.ChatType.BOT.getNumericType()) {
                displayText = chatTitle;
            } else {
                displayText = senderName;
            }

            BaseChat chatObj;
            if (displayText != null && (chatObj = ChatUtils.getChat(currentUser, chatId)) != null) {
                // In a participant chat of at most two members, the header shows the sender name
                // as both sender and receiver title.
                if (chatObj instanceof ParticipantChat && chatObj.getMemberCount() <= 2) {
                    chatTitle = displayText;
                }
            }

            headerLine = !(activity instanceof ActionsActivity)
                    ? String.format(activity.getString(R.string.sender_to_receiver), displayText, chatTitle)
                    : displayText;
        } else if (chatType == 4) {
            // History rows take their text from MSG and both their shown and sort time from
            // EDITTIME. The date header and time label therefore follow the edit, not the original
            // send.
            message = ChatHelper.toStringOrDefault(map.get("MSG"), null);
            shownEditTime = ChatHelper.toLong(map.get("EDITTIME"));
            rowTime = ChatHelper.toLong(map.get("EDITTIME"));
        }

        boolean isDatePosition = MessageLayoutUtil.needsDateHeader(position, messages, chatType, rowTime);
        // Padding is reset first because a recycled holder may still carry the 10dp end padding
        // from another position. The live chat pads position 0, while the other types pad the last
        // row.
        viewHolder.itemView.setPadding(0, 0, 0, 0);
        if (chatType == 1) {
            if (position == 0) {
                viewHolder.itemView.setPadding(0, 0, 0, ChatUtils.dpToPx(10));
            }
        } else if (position == messages.size() - 1) {
            viewHolder.itemView.setPadding(0, 0, 0, ChatUtils.dpToPx(10));
        }

        // Only visible deleted rows get the group text, and it uses deletedCount from the cache
        // above. The cast assumes the deleted layout is a UserRowHolder.
        if (type == ChatContract.MessageKind.DELETED.ordinal() && visibility == 1) {
            MessageBinder.bindDeletedGroup(activity, ((UserRowHolder) viewHolder).messageText, deletedCount,
                    ChatUtils.resolveColor(activity, R.attr.text_secondary));
        }

        // USERINFO and EDITINFO rows skip this block and are bound as info rows after it.
        if (type != ChatContract.MessageKind.USERINFO.ordinal() && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
            if (type == ChatContract.MessageKind.BOTTOMMESSAGE.ordinal()) {
                ((LabelViewHolder) viewHolder).labelText.setText(R.string.bottom_message);
                return;
            }
            final MessageViewHolder holder = (MessageViewHolder) viewHolder;
            holder.setTemporary(temporary);
            holder.setFailed(status == ChatContract.SendStatus.FAILURE.value());
            holder.setDeleted(type == ChatContract.MessageKind.DELETED.ordinal());

            // History rows show the side rail. Its height must match threadLayout, so its size is
            // set in a post, after layout, when getMeasuredHeight has a real value. The rail is
            // 32dp wide on the left and 44dp on the right.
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

            // A non-zero edit time takes priority over the row time in the date header.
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

            // The "load more" bar exists only in the live chat, and only where MessageLayoutUtil
            // reports a gap before this row. Every other chat type hides it.
            boolean removeMessagePadding = chatType != 1;
            if (!removeMessagePadding) {
                removeMessagePadding = MessageLayoutUtil.isLoadMoreHidden(currentUser, position, chatId, messages, rowTime);
            }

            if (removeMessagePadding) {
                holder.hiddenLayout.setVisibility(View.GONE);
            } else {
                GradientDrawable retryDrawable = new GradientDrawable();
                retryDrawable.setColor(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                retryDrawable.setCornerRadius(ChatUtils.dpToPx(30));
                holder.retryButton.setBackground(retryDrawable);
                holder.hiddenLayout.setVisibility(View.VISIBLE);
                // The tag carries the row time so the click asks for messages older than this row.
                // The button is hidden and the bar shown until the listener's loadMore handles
                // both views passed to it.
                holder.retryButton.setTag(Long.valueOf(rowTime));
                holder.retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            holder.loadingBar.setVisibility(View.VISIBLE);
                            holder.retryButton.setVisibility(View.INVISIBLE);
                            Analytics.track(currentUser, "Chat window", "Load more");
                            long loadBefore = (Long) v.getTag();
                            actionListener.loadMore(loadBefore, holder.retryButton, holder.loadingBar);
                        }
                    }
                });
            }

            String format;
            // The pattern includes the date unless the row is from today, or the list is starred
            // or shared (types 2 and 3), which always use time only, such as "hh:mm a". This
            // pattern is the base for every time label below.
            if (!DateUtils.isToday(rowTime) && chatType != 2 && chatType != 3) {
                format = "d MMM, hh:mm aaa";
            } else {
                format = "hh:mm a";
            }

            // In the live chat, outgoing rows that have left the sending states show the "sent"
            // label and icon. Rows still sending hide the time and show "sending". Incoming and
            // failed rows show only the time.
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

            String usedFormat = format;
            // Starred rows always show their time and star icon. The icon is chosen by star type,
            // and 0 is treated as 3. The type indexes starIcons as starType - 1, so STAR must lie
            // between 1 and the array length.
            if (starred) {
                Format changeDateFormat = new SimpleDateFormat(format);
                String dateString = changeDateFormat.format(Long.valueOf(rowTime)).toString();
                String shownDate = shownEditTime != 0L
                        ? changeDateFormat.format(Long.valueOf(shownEditTime)).toString() : dateString;
                holder.titleText.setText(shownDate);
                holder.leadingIcon.setVisibility(View.VISIBLE);

                // isFirstLoad is consumed by the first starred row bound, so only that one icon
                // plays the pop. The icon grows from near zero to 1.3 over 400ms, then shrinks
                // toward 0.7 over the next 400ms, for 800ms in total. fillAfter keeps the final
                // scale.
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
                // Outside chatType 2, the star type comes from the STAR column and replaces the
                // value set earlier.
                if (chatType != 2) {
                    starType = MemberMaps.readIntField(map, "STAR");
                }
                if (starType == 0) {
                    starType = 3;
                }
                holder.leadingIcon.setImageDrawable(
                        ChatUtils.tintedDrawable(R.drawable.ic_star, ChatUtils.starIcons[starType - 1]));
                holder.actionLayout.setVisibility(View.VISIBLE);
            } else if (status != ChatContract.SendStatus.SENDING.value()
                    && status != ChatContract.SendStatus.ONPROGRESS.value()
                    && status != ChatContract.SendStatus.NOTSENT.value()) {
                holder.leadingIcon.setVisibility(View.GONE);
                // For non-starred sent rows, the time shows only on the highlighted row, on
                // position 0, or on every row in types 2 and 4. It never shows on temporary rows.
                // History rows use a pattern that includes the year.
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
                    // The pattern chosen here is reused for the translation, footer and highlight
                    // time labels.
                    usedFormat = formatNew;
                } else {
                    holder.checkLayout.setVisibility(View.GONE);
                }
            } else {
                holder.leadingIcon.setVisibility(View.GONE);
                holder.checkLayout.setVisibility(View.VISIBLE);
            }

            // Consecutive messages of the same sender drop the name/avatar header.
            boolean hideTimeCardView;
            if (chatType == 4) {
                hideTimeCardView = false;
            } else if (!MessageLayoutUtil.isSpecialSender(meta) && !temporary && removeMessagePadding
                    && !isDatePosition && chatType == 1) {
                hideTimeCardView = MessageLayoutUtil.isSameSenderAsPrevious(position, messages, rowTime, zuid, senderName, meta);
            } else {
                hideTimeCardView = false;
            }

            // The first unread row always keeps its full header so the unread divider sits above a
            // visible sender.
            if (holder.timeLayout != null && unreadStartTime != 0L && unreadStartTime == rowTime) {
                hideTimeCardView = false;
            }

            if (holder.timeText != null) {
                ChatUtils.applyFont(currentUser, holder.timeText, FontProvider.getTypeface("Roboto-Medium"));
            }

            // Temporary-message styling is reset before the temporary branch sets it again,
            // because holders are recycled.
            holder.replyLayout.setVisibility(View.GONE);
            holder.bubbleLayout.setBackgroundColor(0x00000000);
            holder.topDashLine.setVisibility(View.GONE);
            holder.bottomDashLine.setVisibility(View.GONE);
            holder.replyText.setVisibility(View.GONE);

            if (hideTimeCardView) {
                // A collapsed row hides the name and avatar but keeps their space, using
                // INVISIBLE, so bubbles stay aligned with the row above. Only 5dp of top padding
                // is left.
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
                if (temporary) {
                    holder.replyLayout.setVisibility(View.VISIBLE);
                    holder.bubbleLayout.setBackgroundColor(ChatUtils.resolveColor(activity, R.attr.temp_message_background));
                    holder.topDashLine.setVisibility(View.VISIBLE);
                    holder.bottomDashLine.setVisibility(View.VISIBLE);

                    // The "post here" button needs a non-zero row time, which travels as a string
                    // tag into the share request. It is hidden for ISTEMP 2. Both callbacks of the
                    // request are empty, so the result does not change this row.
                    if (rowTime != 0L && tempState != 2) {
                        holder.boundedContainer.setVisibility(View.VISIBLE);
                        holder.boundedContainer.setTag("" + rowTime);
                        holder.boundedContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Analytics.track(currentUser, "Chat window", "Post here");
                                new ShareIntegrationResponseRequest(currentUser, chatId, (String) v.getTag())
                                        .enqueue(new NetworkTask.Callback(0) {
                                            @Override
                                            public void onSuccess(CliqUser cliqUser, NetworkResponse response) {}

                                            @Override
                                            public void onFailure(CliqUser cliqUser, NetworkResponse response) {}
                                        });
                            }
                        });
                    } else {
                        holder.boundedContainer.setVisibility(View.INVISIBLE);
                    }

                    if (zuid != null && zuid.trim().length() > 0) {
                        holder.avatarLayout.setVisibility(View.VISIBLE);
                        // A no-op listener replaces any avatar click left over from a recycled
                        // holder.
                        holder.bubbleIcon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {}
                        });
                        holder.bubbleIcon.setTag(null);
                        if (ChatUtils.isActionSender(currentUser, zuid)) {
                            holder.bubbleIcon.setImageBitmap(PhotoCache.INSTANCE.getMessageActionBitmap(activity,
                                    ChatUtils.dpToPx(25), ChatUtils.dpToPx(25),
                                    activity.getResources().getDrawable(R.drawable.ic_message_action, null)));
                        } else {
                            // The id must be numeric, or parseLong throws. Negative ids take a bot
                            // image. Positive ids take an app avatar only when an app name is
                            // registered. An id of 0, or no url, falls back to the placeholder.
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
                            Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.ic_avatar_placeholder);
                            if (imageurl != null && imageurl.trim().length() > 0) {
                                ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(activity, currentUser, holder.bubbleIcon,
                                        imageurl, drawable, appname == null ? zuid : appname, isPrivateMicroService);
                            } else {
                                // The pending Glide load is cleared so an image requested for a
                                // previous row cannot land on this recycled view after the
                                // placeholder is set.
                                Glide.with(activity).clear(holder.bubbleIcon);
                                holder.bubbleIcon.setImageDrawable(drawable);
                            }
                        }
                    } else {
                        holder.avatarLayout.setVisibility(View.INVISIBLE);
                    }
                    showLabel = false;
                } else {
                    if (holder.isLeftAligned()) {
                        holder.avatarLayout.setVisibility(View.VISIBLE);
                        // The avatar click receives the chat, sender and meta, so a mention can be
                        // confirmed from this row.
                        holder.bubbleIcon.setOnClickListener(new MentionConfirmClickListener(this, chatId, zuid, senderName, meta));
                        holder.bubbleIcon.setTag(null);
                        MessageLayoutUtil.loadSenderAvatar(currentUser, activity, chatId, holder.bubbleIcon, senderName, zuid, meta);
                    } else {
                        holder.avatarLayout.setVisibility(View.INVISIBLE);
                    }
                    showLabel = true;
                }

                // The source label is shown only for non-temporary rows.
                bindMessageSourceLabel(showLabel, meta, holder);
                holder.contentLayout.setVisibility(View.VISIBLE);
                // Starred and shared lists use the prebuilt header line. A temporary row with no
                // sender name hides the header area entirely.
                if (chatType != 1 && chatType != 4) {
                    if (chatType == 3) {
                        holder.senderNameText.setText(ChatHelper.fromHtml(headerLine));
                    } else if (chatType == 2) {
                        holder.senderNameText.setText(ChatHelper.fromHtml(headerLine));
                    } else {
                        holder.senderNameText.setText(ChatHelper.fromHtml(chatTitle));
                    }
                } else if (temporary) {
                    if (senderName != null && senderName.trim().length() > 0) {
                        holder.senderNameText.setText(ChatHelper.fromHtml(senderName));
                    } else {
                        holder.contentLayout.setVisibility(View.GONE);
                    }
                } else {
                    MessageLayoutUtil.bindSenderName(currentUser, holder.senderNameText, senderName, zuid, meta);
                }
                holder.buttonLayout.setPadding(0, ChatUtils.dpToPx(12), 0, 0);
            }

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

            if (chatType == 1) {
                MessageBinder.bindReplyPreview(currentUser, activity, holder, meta, chatId,
                        StringConcat.concat("", rowTime), actionListener, map, chatFragment);
            }

            // cardType stays -1 for attachment rows. The width and footer logic below depend on it
            // being positive only for text and card rows.
            int cardType = -1;
            String displayedText = message;
            // Attachment kinds are bound here. Plain messages, deleted and edit-info rows go to
            // the card or text branch below.
            if (type != ChatContract.MessageKind.MESSAGE.ordinal() && type != ChatContract.MessageKind.DELETED.ordinal()
                    && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
                if (type == ChatContract.MessageKind.ATTIMAGE.ordinal() || type == ChatContract.MessageKind.ATTVIDEO.ordinal()) {
                    BoundedLinearLayout bubble = holder.messageBubble;
                    // The bubble's maximum width is set to whatever width it has now, before the
                    // new content is bound.
                    bubble.setMaxWidth(bubble.getWidth());
                    if (holder.isLeftAligned()) {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.messageBubble.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                        params.gravity = Gravity.START;
                        holder.messageBubble.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        holder.messageBubble.setLayoutParams(params);
                    }
                    // The attachment message text must be a JSON object, or the cast fails. The
                    // row id passed on is formatted with the helper shown, through a call that
                    // receives an empty prefix and the id.
                    Hashtable content = (Hashtable) JsonParser.parse(message);
                    MessageBinder.bindMedia(currentUser, activity, chatId, (MediaMessageHolder) holder, type, content, status,
                            android.support.v4.media.a_2.a("", rowId), rowTime, actionListener, map, position, filePath, chatName);
                } else if (type == ChatContract.MessageKind.ATTAUDIO.ordinal()) {
                    BoundedLinearLayout bubble = holder.messageBubble;
                    bubble.setMaxWidth(bubble.getWidth());
                    if (holder.isLeftAligned()) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                        params.gravity = Gravity.START;
                        holder.messageBubble.setLayoutParams(params);
                    } else {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, 0, 0);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                        holder.messageBubble.setLayoutParams(params);
                    }
                    try {
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        // A custom bubble colour is applied to outgoing cards only. Incoming cards
                        // and default themes use the theme card background.
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((AudioMessageHolder) holder).cardView
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((AudioMessageHolder) holder).cardView
                                    .setCardBackgroundColor(ChatUtils.resolveColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser.parse(message);
                    // META is parsed only when present. A value that is not JSON reaches the parse
                    // unguarded, but failures inside bindAudio are swallowed.
                    Hashtable metaTable = meta != null ? (Hashtable) JsonParser.parse(meta) : null;
                    try {
                        MessageBinder.bindAudio(currentUser, activity, chatId, (AudioMessageHolder) holder, content, status,
                                "" + rowId, rowTime, actionListener, map, metaTable);
                    } catch (Exception ignored) {
                    }
                } else if (type == ChatContract.MessageKind.ATTOTHER.ordinal()) {
                    holder.messageBubble.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.messageBubble;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (!holder.isLeftAligned()) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.messageBubble.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.messageBubble.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        FileMessageHolder fileHolder = (FileMessageHolder) holder;
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            fileHolder.cardView.setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                            fileHolder.fileNameText.setTextColor(ChatUtils.resolveColor(activity, R.attr.file_name_on_bubble));
                            fileHolder.fileSizeText.setTextColor(ChatUtils.resolveColor(activity, R.attr.text_secondary));
                            // This check repeats the enclosing condition, so the else branch of
                            // this inner if is never taken.
                            if (ThemeColors.isCustomBubble(currentUser)) {
                                GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                                background.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                                background.setColor(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                                fileHolder.actionButton.setBackground(background);
                                fileHolder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                                fileHolder.actionButton.setTextColor(ChatUtils.resolveColor(activity, R.attr.outgoing_text));
                            } else {
                                GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                                background.setStroke(ChatUtils.dpToPx(1), Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                                background.setColor(activity.getResources().getColor(R.color.chat_surface));
                                fileHolder.actionButton.setBackground(background);
                                fileHolder.actionButton.setTextColor(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                                fileHolder.fileIcon.setColorFilter(ContextCompat.getColor(activity, R.color.chat_surface));
                            }
                        } else {
                            fileHolder.cardView.setCardBackgroundColor(ChatUtils.resolveColor(activity, R.attr.card_background));
                            fileHolder.fileNameText.setTextColor(ChatUtils.resolveColor(activity, R.attr.file_name));
                            fileHolder.fileSizeText.setTextColor(ChatUtils.resolveColor(activity, R.attr.file_size));
                            fileHolder.fileIcon.setColorFilter(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                            GradientDrawable background = (GradientDrawable) fileHolder.actionButton.getBackground();
                            background.setStroke(ChatUtils.dpToPx(1), ChatUtils.resolveColor(activity, R.attr.card_background));
                            background.setColor(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                            fileHolder.actionButton.setBackground(background);
                            fileHolder.actionButton.setTextColor(ChatUtils.resolveColor(activity, R.attr.outgoing_text));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser.parse(message);
                    try {
                        MessageBinder.bindFile(currentUser, activity, chatId, (FileMessageHolder) holder, content, status,
                                "" + rowId, rowTime, actionListener, map, filePath, chatName, meta);
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                } else if (type == ChatContract.MessageKind.EVENTS.ordinal()) {
                    holder.messageBubble.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.messageBubble;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (!holder.isLeftAligned()) {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.messageBubble.setLayoutParams(params);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.messageBubble.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((EventMessageHolder) holder).cardView
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((EventMessageHolder) holder).cardView
                                    .setCardBackgroundColor(ChatUtils.resolveColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    // Unlike the file and audio branches, binding an event is not wrapped in a
                    // try, so malformed content propagates out of the bind.
                    Hashtable content = (Hashtable) JsonParser.parse(message);
                    MessageBinder.bindEvent(activity, (EventMessageHolder) holder, content, actionListener, map);
                } else if (type == ChatContract.MessageKind.LOCATION.ordinal()) {
                    holder.messageBubble.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.messageBubble;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (holder.isLeftAligned()) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.messageBubble.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.messageBubble.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((LocationMessageHolder) holder).cardView
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((LocationMessageHolder) holder).cardView
                                    .setCardBackgroundColor(ChatUtils.resolveColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    JsonParser.parse(message);
                } else if (type == ChatContract.MessageKind.ATTCONTACT.ordinal()) {
                    holder.messageBubble.setBackgroundResource(0);
                    try {
                        BoundedLinearLayout bubble = holder.messageBubble;
                        bubble.setMaxWidth(bubble.getWidth());
                        if (holder.isLeftAligned()) {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                            params.gravity = Gravity.START;
                            holder.messageBubble.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.setMargins(0, 0, 0, 0);
                            params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                            holder.messageBubble.setLayoutParams(params);
                        }
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                            ((ContactMessageHolder) holder).cardView
                                    .setCardBackgroundColor(Color.parseColor(ThemeColors.getBubbleColor(currentUser)));
                        } else {
                            ((ContactMessageHolder) holder).cardView
                                    .setCardBackgroundColor(ChatUtils.resolveColor(activity, R.attr.card_background));
                        }
                    } catch (Exception e) {
                        Log.getStackTraceString(e);
                    }
                    Hashtable content = (Hashtable) JsonParser.parse(message);
                    MessageBinder.bindContact(currentUser, (ContactMessageHolder) holder, content, actionListener, map);
                } else if (holder.isLeftAligned()) {
                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                } else {
                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                    holder.messageBubble.getBackground()
                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                }
            } else {
                // The card type is derived from META and the message kind. A META value that fails
                // to parse is treated as null, so card binders must accept a null table.
                cardType = MessageLayoutUtil.getCardType(currentUser, meta, type);
                Hashtable metaTable;
                try {
                    metaTable = type != ChatContract.MessageKind.DELETED.ordinal() && meta != null
                            ? (Hashtable) JsonParser.parse(meta) : null;
                } catch (Exception e) {
                    Log.getStackTraceString(e);
                    metaTable = null;
                }
                if (holder.isLeftAligned()) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                    params.gravity = Gravity.START;
                    holder.messageBubble.setLayoutParams(params);
                } else {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, 0);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                    holder.messageBubble.setLayoutParams(params);
                }
                int textColor;
                int linkColor;
                int highlightColor;
                // Incoming links and highlights use the accent colour. Outgoing rows use their own
                // text colour for links, so links stay readable on a coloured bubble.
                if (holder.isLeftAligned()) {
                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                    textColor = ChatUtils.resolveColor(activity, R.attr.incoming_text);
                    linkColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                    highlightColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                } else {
                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                    holder.messageBubble.getBackground()
                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    textColor = ChatUtils.resolveColor(activity, R.attr.outgoing_text);
                    highlightColor = activity.getResources().getColor(R.color.chat_surface);
                    linkColor = textColor;
                }
                boolean emojiOnly = ChatUtils.isEmojiOnly(meta);

                if (cardType == 25) {
                    holder.messageBubble.setBackgroundResource(0);
                    if (holder.isLeftAligned()) {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.messageBubble.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    // Large-emoji display is decided before binding, but for type 25 the text is
                    // always bound.
                    boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                    UserRowHolder textHolder = (UserRowHolder) holder;
                    MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.messageText, message, textColor,
                            linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId, temporary, map);
                    bindMessageExtras(map, textHolder, modified, message, rowTime, false, emojiOnly);
                    RichPreviewBinder.bindPreviewType25(currentUser, activity, (PreviewType25Holder) holder, metaTable, bigEmoji,
                            actionListener, map, highlightColor, textColor, linkColor);
                } else if (cardType == 26) {
                    if (holder.isLeftAligned()) {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.messageBubble.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                    boolean showLarge;
                    // A type 26 or 21 message made only of big emoji and never modified skips text
                    // binding. The preview then renders the emoji large.
                    if (bigEmoji && modified == 0) {
                        holder.messageBubble.setBackgroundResource(0);
                        if (holder.isLeftAligned()) {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                        } else {
                            holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                            holder.messageBubble.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        }
                        showLarge = bigEmoji;
                    } else {
                        UserRowHolder textHolder = (UserRowHolder) holder;
                        MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.messageText, message, textColor,
                                linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId, temporary, map);
                        bindMessageExtras(map, textHolder, modified, message, rowTime, false, emojiOnly);
                        showLarge = false;
                    }
                    if (holder instanceof PreviewType26Holder) {
                        RichPreviewBinder.bindPreviewType26(currentUser, activity, (PreviewType26Holder) holder, metaTable,
                                actionListener, map, type, showLarge);
                    }
                } else if (cardType == 60) {
                    if (holder.isLeftAligned()) {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                    } else {
                        holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                        holder.messageBubble.getBackground()
                                .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                    }
                    int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                    int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                    // A custom outgoing bubble colour takes priority over the temporary card tint.
                    // The background may not support tinting, so failures are only logged.
                    if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                        try {
                            ((CardType60Holder) holder).cardLayout.getBackground()
                                    .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    } else if (temporary) {
                        try {
                            ((CardType60Holder) holder).cardLayout.getBackground()
                                    .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                        } catch (Exception e) {
                            Log.getStackTraceString(e);
                        }
                    }
                    CardBinder.bindCardType60(currentUser, activity, (CardType60Holder) holder, metaTable, message, chatId, msgUid,
                            StringConcat.concat("", rowTime), temporary, actionListener, map, position, highlightColor,
                            cardTextColor, accentColor, chatName);
                } else {
                    switch (cardType) {
                        case 21: {
                            boolean bigEmoji = ChatUtils.isBigEmoji(currentUser, message);
                            boolean showLarge;
                            if (bigEmoji && modified == 0) {
                                holder.messageBubble.setBackgroundResource(0);
                                if (holder.isLeftAligned()) {
                                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                                } else {
                                    holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                    holder.messageBubble.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                }
                                showLarge = bigEmoji;
                            } else {
                                UserRowHolder textHolder = (UserRowHolder) holder;
                                MessageBinder.bindMessageText(currentUser, activity, revision, textHolder.messageText, message,
                                        textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                        msgId, temporary, map);
                                bindMessageExtras(map, textHolder, modified, message, rowTime, false, emojiOnly);
                                showLarge = false;
                            }
                            if (holder instanceof PreviewType21Holder) {
                                RichPreviewBinder.bindPreviewType21(currentUser, activity, (PreviewType21Holder) holder, metaTable,
                                        holder.isLeftAligned(), showLarge, actionListener, map, highlightColor, textColor, linkColor);
                            }
                            break;
                        }
                        case 22: {
                            // Type 22 requires META to contain a "linkdetails" object. When it
                            // does not, the cast or the null table throws out of the bind.
                            boolean isGiphy = ChatHelper.toBoolean(((Hashtable) metaTable.get("linkdetails")).get("giphyLink"));
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            LinkPreviewHolder linkHolder = (LinkPreviewHolder) holder;
                            CardView previewCard = linkHolder.previewCard;
                            // GIF links fill the card width and hide the link text block.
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
                                linkHolder.linkInfoView.setVisibility(View.GONE);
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
                                linkHolder.linkInfoView.setVisibility(View.VISIBLE);
                            }
                            MessageBinder.bindMessageText(currentUser, activity, revision, linkHolder.messageText, message,
                                    textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId, msgId,
                                    temporary, map);
                            RichPreviewBinder.bindLinkPreview(currentUser, activity, linkHolder, metaTable,
                                    android.support.v4.media.a_2.a("", rowId), actionListener, map, highlightColor, textColor, linkColor);
                            break;
                        }
                        case 23: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            if (!ThemeColors.isCustomBubble(currentUser)) {
                                ThemeColors.applyVectorTint(activity, ((AudioPreviewHolder) holder).iconView, R.drawable.vector_audio,
                                        "vector_audio", activity.getResources().getColor(R.color.audio_icon));
                            } else {
                                ThemeColors.applyVectorTint(activity, ((AudioPreviewHolder) holder).iconView, R.drawable.vector_audio,
                                        "vector_audio", activity.getResources().getColor(R.color.audio_icon_custom));
                            }
                            // Type 23 expects a holder that is both an AudioPreviewHolder and an
                            // AudioMessageHolder.
                            AudioMessageHolder audioHolder = (AudioMessageHolder) holder;
                            audioHolder.seekBar.getProgressDrawable()
                                    .setColorFilter(Color.parseColor(ThemeColors.getAccentColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            audioHolder.seekBar.getProgressDrawable().setTint(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                            audioHolder.seekBar.getThumb().setTint(Color.parseColor(ThemeColors.getAccentColor(currentUser)));
                            MessageBinder.bindMessageText(currentUser, activity, revision, ((AudioPreviewHolder) holder).messageText,
                                    message, textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                    msgId, temporary, map);
                            RichPreviewBinder.bindAudioPreview(currentUser, activity, audioHolder, metaTable,
                                    android.support.v4.media.a_2.a("", rowId), actionListener, map, highlightColor, textColor, linkColor);
                            break;
                        }
                        case 30: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text_strong);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType30Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType30Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            // Card types 30 and 40 also receive the revision. The other card
                            // binders do not.
                            CardBinder.bindCardType30(currentUser, activity, revision, (CardType30Holder) holder, metaTable, message,
                                    chatId, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 31: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType31Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType31Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType31(currentUser, activity, (CardType31Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 32: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType32Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType32Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType32(currentUser, activity, (CardType32Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 33: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType33Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType33Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType33(currentUser, activity, (CardType33Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 34: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType34Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType34Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType34(currentUser, activity, (CardType34Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 35: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text_light);
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType35Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType35Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            // Type 35 has no accent colour, and the card text colour is passed in
                            // the accent position.
                            CardBinder.bindCardType35(currentUser, activity, (CardType35Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    cardTextColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 36: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text_secondary);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType36Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType36Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType36(currentUser, activity, (CardType36Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 37: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType37Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType37Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType37(currentUser, activity, (CardType37Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 38: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType38Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType38Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType38(currentUser, activity, (CardType38Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 39: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text_muted);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType39Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType39Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType39(currentUser, activity, (CardType39Holder) holder, metaTable, message, chatId,
                                    msgUid, sentTime, temporary, actionListener, map, position, highlightColor, cardTextColor,
                                    accentColor, chatName, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        case 40: {
                            holder.messageBubble.setBackgroundResource(0);
                            if (holder.isLeftAligned()) {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_incoming);
                            } else {
                                holder.messageBubble.setBackgroundResource(R.drawable.bubble_outgoing);
                                holder.messageBubble.getBackground()
                                        .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                            }
                            int cardTextColor = ChatUtils.resolveColor(activity, R.attr.card_text_strong);
                            int accentColor = Color.parseColor(ThemeColors.getAccentColor(currentUser));
                            if (!holder.isLeftAligned() && ThemeColors.isCustomBubble(currentUser)) {
                                try {
                                    ((CardType40Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(Color.parseColor(ThemeColors.getBubbleColor(currentUser)), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            } else if (temporary) {
                                try {
                                    ((CardType40Holder) holder).cardLayout.getBackground()
                                            .setColorFilter(ChatUtils.resolveColor(activity, R.attr.temp_card_background), PorterDuff.Mode.SRC_IN);
                                } catch (Exception e) {
                                    Log.getStackTraceString(e);
                                }
                            }
                            CardBinder.bindCardType40(currentUser, activity, revision, (CardType40Holder) holder, metaTable, message,
                                    chatId, msgUid, sentTime, temporary, actionListener, map, position, highlightColor,
                                    cardTextColor, accentColor, StringConcat.concat("", rowTime), chatFragment);
                            break;
                        }
                        default: {
                            // A row counts as a divider when its message is "<hr>" or MarkupUtil
                            // treats it as one. A revision of 0 or below is passed as a flag. The
                            // divider sits centred with 40dp margins on the sender's side and has
                            // no bubble background.
                            if (message != null && (message.equalsIgnoreCase("<hr>") || MarkupUtil.isDivider(message, revision <= 0))) {
                                UserRowHolder textHolder = (UserRowHolder) holder;
                                textHolder.messageText.setVisibility(View.GONE);
                                textHolder.dividerView.setVisibility(View.VISIBLE);
                                holder.messageBubble.setBackgroundResource(0);
                                if (holder.isLeftAligned()) {
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(ChatUtils.dpToPx(40), 0, 0, 0);
                                    params.gravity = Gravity.CENTER;
                                    holder.messageBubble.setLayoutParams(params);
                                } else {
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, ChatUtils.dpToPx(40), 0);
                                    params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                                    holder.messageBubble.setLayoutParams(params);
                                }
                                bindMessageExtras(map, textHolder, modified, message, rowTime, true, emojiOnly);
                                break;
                            }
                            // Plain text rows are wrapped in their bubble. Outgoing rows take
                            // WRAP_CONTENT width so short messages do not stretch.
                            UserRowHolder textHolder = (UserRowHolder) holder;
                            textHolder.messageText.setVisibility(View.VISIBLE);
                            textHolder.dividerView.setVisibility(View.GONE);
                            textHolder.auxiliaryView.setVisibility(View.GONE);
                            if (holder.isLeftAligned()) {
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(ChatUtils.dpToPx(10), 0, 0, 0);
                                params.gravity = Gravity.START;
                                holder.messageBubble.setLayoutParams(params);
                            } else {
                                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                params.setMargins(0, 0, 0, 0);
                                params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                                holder.messageBubble.setLayoutParams(params);
                            }
                            if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                String shownText;
                                // The translated text is shown only when a cache entry exists for
                                // this msgUid and a non-empty translation was found. The
                                // isTranslated flag is written back into the row map so other
                                // readers of the row see the current state.
                                if (containsEntry(translations, msgUid) && translation != null && !translation.isEmpty()) {
                                    bindTranslationTime(usedFormat, shownEditTime, rowTime, holder, starred);
                                    holder.translateToggle.setVisibility(View.VISIBLE);
                                    holder.translateToggle.setOnClickListener(view -> toggleTranslation(msgUid, view));
                                    map.put("isTranslated", Boolean.TRUE);
                                    shownText = translation;
                                } else {
                                    // A cache entry with no usable translation is dropped, so the
                                    // toggle does not come back on the next bind.
                                    if (containsEntry(translations, msgUid)) {
                                        translations.remove(msgUid);
                                    }
                                    holder.translateToggle.setVisibility(View.GONE);
                                    map.put("isTranslated", Boolean.FALSE);
                                    shownText = message;
                                }
                                if (shownText != null) {
                                    MessageBinder.bindFormattedText(currentUser, activity, revision, textHolder.messageText, shownText,
                                            textColor, linkColor, highlightColor, 0, !holder.isLeftAligned(), metaTable, chatId,
                                            StringConcat.concat("", rowTime), temporary, textHolder.messageBubble,
                                            new ChangeNotifier(), chatName, map);
                                    bindMessageExtras(map, textHolder, modified, shownText, rowTime, false, emojiOnly);
                                }
                                displayedText = shownText;
                            } else {
                                // A deleted row keeps its bubble and tints it with the deleted
                                // colour. No text is bound here.
                                holder.messageBubble.getBackground()
                                        .setColorFilter(ChatUtils.resolveColor(activity, R.attr.deleted_bubble), PorterDuff.Mode.SRC_IN);
                            }
                            break;
                        }
                    }
                }

                // Only rows from the text and card branch reach this block. Type 26 previews are
                // held to at least 290dp wide, and every other card resets the minimum left by a
                // recycled holder.
                if (cardType > 0) {
                    if (cardType == 26) {
                        holder.messageBubble.setMinimumWidth(ChatUtils.dpToPx(290));
                    } else {
                        holder.messageBubble.setMinimumWidth(0);
                    }
                    BoundedLinearLayout bubble = holder.messageBubble;
                    bubble.setMaxWidth(bubble.getWidth());
                }
            }

            // Deleted and temporary rows get no reactions, replies, read status or time footer.
            // The two views are still hidden so recycled state does not show.
            if (type != ChatContract.MessageKind.DELETED.ordinal() && !temporary) {
                holder.reactionsView.setVisibility(View.GONE);
                holder.repliesView.setVisibility(View.GONE);
                boolean hasReactions = MessageBinder.bindReactions(currentUser, activity, chatId, holder, meta, actionListener, map);
                boolean hasReplies = MessageBinder.bindThreadReplies(currentUser, activity, meta, holder, chatId, actionListener, this);
                // A revision of 0 or below is passed to the footer as "no revision".
                boolean noRevision = revision <= 0;
                bindMessageFooter(hasReplies, displayedText, holder, type, cardType, modified, hasReactions, meta, noRevision);
                bindReadStatus(holder, position, meta, status);
                boolean pinned = ChatHelper.toBoolean(map.get("isPinned"));
                bindTimeInfo(holder, pinned, usedFormat, shownEditTime, rowTime, starred, canEdit);
            } else {
                holder.reactionsView.setVisibility(View.GONE);
                holder.repliesView.setVisibility(View.GONE);
            }

            // A final copy is kept for the touch listeners. deletedCount above 1 is what turns a
            // long press on a deleted row into showing the group.
            final int groupSize = deletedCount;
            // The row time travels as the view tag, and the tap handler reads it back as a Long,
            // so the tag must stay a Long.
            holder.itemView.setTag(Long.valueOf(rowTime));
            holder.itemView.setOnTouchListener(new SwipeGestureListener() {
                @Override
                public boolean onSingleTap(View v, MotionEvent event) {
                    handleMessageTap(rowId, (Long) v.getTag());
                    return false;
                }

                @Override
                public void onLongPress(View v, MotionEvent event) {
                    if (actionListener != null) {
                        // Long press is ignored while the activity or the fragment is in selection
                        // mode. Non-deleted rows open the actions menu at the touch point,
                        // converted to screen coordinates. Deleted rows open the group only when
                        // it has more than one member.
                        if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                            if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                    Rect rect = ViewBounds.getBounds(v);
                                    int x = (int) (event.getX() + rect.left);
                                    int y = (int) (event.getY() + rect.top);
                                    actionListener.showMessageActions(map, holder.itemView, holder.isLeftAligned(), x, y);
                                    return;
                                }
                                if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                    actionListener.showDeletedGroup(childIdsByParent, map);
                                }
                            }
                        }
                    }
                }

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Move and cancel events tell the host that the list is being dragged. The
                    // listener's own handling of the gesture still runs afterwards.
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
            // The bubble gets the same tap and long-press handling as the row, so touches on the
            // bubble act the same as touches on the rest of the row.
            holder.messageBubble.setTag(Long.valueOf(rowTime));
            holder.messageBubble.setOnTouchListener(new SwipeGestureListener() {
                @Override
                public boolean onSingleTap(View v, MotionEvent event) {
                    handleMessageTap(rowId, (Long) v.getTag());
                    return false;
                }

                @Override
                public void onLongPress(View v, MotionEvent event) {
                    if (actionListener != null) {
                        if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                            if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                    Rect rect = ViewBounds.getBounds(v);
                                    int x = (int) (event.getX() + rect.left);
                                    int y = (int) (event.getY() + rect.top);
                                    actionListener.showMessageActions(map, holder.itemView, holder.isLeftAligned(), x, y);
                                    return;
                                }
                                if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                    actionListener.showDeletedGroup(childIdsByParent, map);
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
                // Clearing the id makes the flash run once per request. lastHighlightedPosition
                // stores the row's _id, not its adapter position, and it keeps this row's time
                // visible on later binds.
                highlightMessageId = null;
                lastHighlightedPosition = rowId;
                holder.checkLayout.setVisibility(View.VISIBLE);
                Format changeDateFormat = new SimpleDateFormat(usedFormat);
                String dateString = changeDateFormat.format(Long.valueOf(rowTime)).toString();
                String shownDate = shownEditTime != 0L
                        ? changeDateFormat.format(Long.valueOf(shownEditTime)).toString() : dateString;
                holder.titleText.setText(shownDate);
                Object[] colors = new Object[2];
                int startColor = ChatUtils.resolveColor(activity, R.attr.highlight_start);
                int endColor = ChatUtils.resolveColor(activity, R.attr.highlight_end);
                ArgbEvaluator evaluator = new ArgbEvaluator();
                colors[0] = startColor;
                colors[1] = endColor;
                ValueAnimator animator = ValueAnimator.ofObject(evaluator, colors);
                animator.setDuration(1500L);
                // The interpolator carries this row's time. If the holder is rebound to another
                // message while the 1.5s fade runs, the listener stops painting it.
                animator.setInterpolator(new DecelerateTimeInterpolator(rowTime));
                final long highlightTime = rowTime;
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (animation.getInterpolator() != null && animation.getInterpolator() instanceof DecelerateTimeInterpolator
                                && ((DecelerateTimeInterpolator) animation.getInterpolator()).getStartTime() == highlightTime) {
                            holder.highlightLayout.setBackgroundColor((Integer) animation.getAnimatedValue());
                        }
                        // A fade counts as finished only when the animated colour equals exactly
                        // 0, so the end colour must be fully transparent, or the counter never
                        // drops. When the last running fade finishes, the whole list is refreshed.
                        if (((Integer) animation.getAnimatedValue()).intValue() == 0) {
                            pendingAnimations--;
                            if (!hasPendingAnimations()) {
                                notifyDataSetChanged();
                            }
                        }
                    }
                });
                pendingAnimations++;
                animator.start();
            } else {
                holder.highlightLayout.setBackgroundColor(0);
            }

            // Outside the live chat, the overlay always covers the row and takes its touches. A
            // single tap there does not call the listener.
            if (chatType != 1) {
                holder.selectOverlay.setVisibility(View.VISIBLE);
                holder.selectOverlay.setClickable(true);
                holder.selectOverlay.setTag(Long.valueOf(rowTime));
                holder.selectOverlay.setOnTouchListener(new SwipeGestureListener() {
                    @Override
                    public boolean onSingleTap(View v, MotionEvent event) {
                        if (actionListener != null) {
                            ((Long) v.getTag()).longValue();
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(View v, MotionEvent event) {
                        if (actionListener != null) {
                            if (!(activity instanceof ChatViewActivity) || !((ChatViewActivity) activity).isSelectionActive()) {
                                if (chatFragment == null || !chatFragment.isSelectionActive()) {
                                    if (type != ChatContract.MessageKind.DELETED.ordinal()) {
                                        Rect rect = ViewBounds.getBounds(v);
                                        int x = (int) (event.getX() + rect.left);
                                        int y = (int) (event.getY() + rect.top);
                                        actionListener.showMessageActions(map, holder.itemView, holder.isLeftAligned(), x, y);
                                        return;
                                    }
                                    if (type == ChatContract.MessageKind.DELETED.ordinal() && groupSize > 1) {
                                        actionListener.showDeletedGroup(childIdsByParent, map);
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
            } else if (isSelectionMode() && status != ChatContract.SendStatus.FAILURE.value()
                    && status != ChatContract.SendStatus.NOTSENT.value()
                    && type != ChatContract.MessageKind.DELETED.ordinal()
                    && type != ChatContract.MessageKind.EDITINFO.ordinal()) {
                holder.avatarLayout.setVisibility(View.GONE);
                holder.itemView.setClickable(false);
                holder.selectOverlay.setVisibility(View.VISIBLE);
                holder.selectOverlay.setClickable(true);
                holder.selectionCheckLayout.setVisibility(View.VISIBLE);
                holder.selectOverlay.setTag(Long.valueOf(rowTime));
                holder.selectOverlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleSelection(msgUid);
                    }
                });
                if (selectedIds.contains(msgUid)) {
                    holder.selectionCheckBox.setChecked(true);
                    holder.selectionCheckBox.invalidate();
                } else {
                    holder.selectionCheckBox.setChecked(false);
                    holder.selectionCheckBox.invalidate();
                }
            } else if (status == ChatContract.SendStatus.FAILURE.value()) {
                holder.selectOverlay.setVisibility(View.VISIBLE);
                holder.selectionCheckLayout.setVisibility(View.GONE);
                holder.selectOverlay.setOnTouchListener(new SwipeGestureListener() {
                    @Override
                    public boolean onSingleTap(View v, MotionEvent event) {
                        if (actionListener != null && !isSelectionMode()) {
                            actionListener.retryMessage(map);
                        }
                        return false;
                    }

                    @Override
                    public void onLongPress(View v, MotionEvent event) {
                        if (actionListener != null && !isSelectionMode()) {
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
                holder.selectOverlay.setVisibility(View.GONE);
                holder.selectOverlay.setOnClickListener(null);
                holder.itemView.setClickable(true);
                holder.selectionCheckLayout.setVisibility(View.GONE);
            } else {
                holder.selectOverlay.setOnTouchListener(null);
                holder.selectionCheckLayout.setVisibility(View.GONE);
                holder.selectOverlay.setTag(Long.valueOf(rowTime));
            }

            if (status == ChatContract.SendStatus.FAILURE.value()) {
                holder.failedLayout.setVisibility(View.VISIBLE);
                // Theme index 4 uses a fixed dark colour for the failed icon instead of the theme
                // attribute.
                if (ThemeColors.getThemeIndex(currentUser) != 4) {
                    Drawable drawable = ChatUtils.tintedDrawable(R.drawable.ic_send_failed,
                            ChatUtils.resolveColor(activity, R.attr.failed_icon));
                    holder.failedIcon.setImageDrawable(drawable);
                } else {
                    Drawable drawable = ChatUtils.tintedDrawable(R.drawable.ic_send_failed,
                            activity.getResources().getColor(R.color.failed_icon_dark));
                    holder.failedIcon.setImageDrawable(drawable);
                }
                // Failed rows reserve 32dp at the end of the content and time for the failed icon.
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) holder.contentLayout.getLayoutParams();
                contentParams.setMargins(0, 0, ChatUtils.dpToPx(32), ChatUtils.dpToPx(5));
                contentParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.contentLayout.setLayoutParams(contentParams);
                LinearLayout.LayoutParams timeParams = (LinearLayout.LayoutParams) holder.checkLayout.getLayoutParams();
                timeParams.setMargins(0, ChatUtils.dpToPx(5), ChatUtils.dpToPx(32), 0);
                timeParams.gravity = holder.isLeftAligned() ? Gravity.START : Gravity.END;
                holder.checkLayout.setLayoutParams(timeParams);
            } else {
                holder.failedLayout.setVisibility(View.GONE);
                // Outgoing rows clear that 32dp reserve again, because a recycled holder may have
                // been a failed row.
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

            // Text rows that are still sending reserve the same 32dp as failed rows and stop here.
            // Image, video and file rows skip this step and fall through to the normal margins.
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

        // USERINFO and EDITINFO rows build their text from the JSON in MESSAGE, which must be an
        // object. Links in that text are made clickable.
        InfoMessageHolder infoHolder = (InfoMessageHolder) viewHolder;
        infoHolder.infoText.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = MessageLayoutUtil.buildInfoText(currentUser, chatId, activity,
                (Hashtable) JsonParser.parse(message), zuid, senderName);
        infoHolder.infoText.setText(builder);
        infoHolder.infoText.setMovementMethod(LinkMovementMethod.getInstance());
        if (isDatePosition) {
            infoHolder.headerLayout.setVisibility(View.VISIBLE);
            infoHolder.headerText.setText(MessageLayoutUtil.formatDateHeader(rowTime, chatType));
        } else {
            infoHolder.headerLayout.setVisibility(View.GONE);
        }
        if (showTopProgress) {
            infoHolder.progressContainer.setVisibility(View.VISIBLE);
        } else {
            infoHolder.progressContainer.setVisibility(View.GONE);
        }
    }
}
