package layout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.zoho.chat.R;
import com.zoho.chat.ui.FontTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;

import app.account.CliqUser;
import app.attachments.MessageSyncHelper;
import app.chat.sync.ChatHelper;
import app.glide.AvatarUrlFactory;
import app.glide.ProfileImageLoader;
import app.route.JsonParser2;

/**
 * The message list's row layout rules (MessageAdapter2): where a date header or a "load more" bar goes, when a
 * row drops its sender header, and the sender's name and avatar. The live chat (chat type 1) lists its messages
 * newest first, so the message before a row is the next position; the other lists run oldest first.
 */
public class MessageLayoutUtil {

    /** The list position of the message sent before the one at this position. */
    static int previousPosition(int position, int chatType) {
        return chatType == 1 ? position + 1 : position - 1;
    }

    /** The time a list row is ordered and dated by: the edit's for the history list (type 4), else the send's. */
    static long rowTime(HashMap row, int chatType) {
        return ChatHelper.toLong(row.get(chatType == 4 ? "EDITTIME" : "STIME"));
    }

    /** A row starts a day when the message before it was sent on another day, or when none is before it. */
    public static boolean needsDateHeader(int position, ArrayList<HashMap> messages, int chatType, long rowTime) {
        int previous = previousPosition(position, chatType);
        if (messages == null || previous < 0 || previous >= messages.size()) {
            return true;
        }
        return !isSameDay(rowTime(messages.get(previous), chatType), rowTime);
    }

    static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /** The date header's text: the weekday and date; the starred and shared lists (types 2, 3) add no weekday. */
    public static String formatDateHeader(long time, int chatType) {
        String pattern = chatType == 2 || chatType == 3 ? "d MMM yyyy" : "EEE, d MMM yyyy";
        return new SimpleDateFormat(pattern).format(time);
    }

    /**
     * The "load more" bar shows above a row only where the stored history has a gap: the row is the oldest of
     * its synced stretch, that stretch has not reached the chat's top, and an older message from another
     * stretch is listed before it.
     */
    public static boolean isLoadMoreHidden(CliqUser cliqUser, int position, String chatId, ArrayList<HashMap> messages, long rowTime) {
        int previous = previousPosition(position, 1);
        if (messages == null || previous >= messages.size() || chatId == null) {
            return true;
        }
        if (MessageSyncHelper.isTopReached(cliqUser, chatId, rowTime)) {
            return true;
        }
        String stretch = MessageSyncHelper.findMessageIdAtTime(cliqUser, chatId, rowTime);
        String olderStretch = MessageSyncHelper.findMessageIdAtTime(cliqUser, chatId, rowTime(messages.get(previous), 1));
        return stretch == null || stretch.equals(olderStretch);
    }

    /** The message's own sender details (META's "usermessagedetails"), or null. */
    static Hashtable senderDetails(String meta) {
        if (meta == null) {
            return null;
        }
        Object parsed = JsonParser2.parseJsonValue(meta);
        if (parsed instanceof Hashtable && ((Hashtable) parsed).get("usermessagedetails") instanceof Hashtable) {
            return (Hashtable) ((Hashtable) parsed).get("usermessagedetails");
        }
        return null;
    }

    /** A message that names its own sender (a bot or an integration posting as someone: "custom_sender_id"). */
    public static boolean isSpecialSender(String meta) {
        Hashtable details = senderDetails(meta);
        return details != null && ChatHelper.toStringOrDefault(details.get("custom_sender_id"), "").length() > 0;
    }

    /** Whether the message before this row (in the live chat) came from the same sender, who named no other. */
    public static boolean isSameSenderAsPrevious(int position, ArrayList<HashMap> messages, long rowTime, String zuid, String senderName, String meta) {
        int previous = previousPosition(position, 1);
        if (messages == null || previous >= messages.size() || zuid == null) {
            return false;
        }
        HashMap before = messages.get(previous);
        String beforeMeta = ChatHelper.toStringOrDefault(before.get("META"), null);
        return zuid.equals(ChatHelper.toStringOrDefault(before.get("ZUID"), null))
                && rowTime(before, 1) <= rowTime
                && !isSpecialSender(beforeMeta);
    }

    /** The sender's name over the bubble: the name the message gives its sender, else the sender's. */
    public static void bindSenderName(CliqUser cliqUser, FontTextView nameView, String senderName, String zuid, String meta) {
        Hashtable details = senderDetails(meta);
        String customName = details != null ? ChatHelper.toStringOrDefault(details.get("custom_sender_name"), null) : null;
        String name = customName != null && customName.trim().length() > 0 ? customName : senderName;
        nameView.setText(name != null ? ChatHelper.unescapeHtml(name) : "");
    }

    /** The sender's photo beside the bubble (the user's thumbnail), the placeholder while it loads or without one. */
    public static void loadSenderAvatar(CliqUser cliqUser, Context context, String chatId, ImageView avatarView, String senderName, String zuid, String meta) {
        Drawable placeholder = ContextCompat.getDrawable(context, R.drawable.ic_user_placeholder);
        if (zuid == null || zuid.trim().isEmpty()) {
            Glide.with(context).clear(avatarView);
            avatarView.setImageDrawable(placeholder);
            return;
        }
        String url = AvatarUrlFactory.INSTANCE.buildUrl(cliqUser, AvatarUrlFactory.USER_THUMB, zuid);
        ProfileImageLoader.INSTANCE.loadImageWithPlaceholder(context, cliqUser, avatarView, url, placeholder, zuid, false);
    }
}
