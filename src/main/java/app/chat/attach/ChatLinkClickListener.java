/*
 * Handles taps and long presses on a chat or message link in a message row. With a chat, a tap
 * opens the link, or shows a deleted-channel or deleted-bot toast when that chat has no ID.
 * Without a chat, a message link either scrolls within the open chat or shows a blocking progress
 * dialog and fetches the message, and ChatLinkCallback finishes the work. A long press opens the
 * message action menu at the touch point.
 */
package app.chat.attach;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import app.account.CliqUser;
import app.chat.api.GetMessageRequest;
import app.chat.callback.ChatActionCallbacks;
import app.chat.callback.SwipeGestureListener;
import app.chat.databinding.ContactRowHolder;
import app.chat.model.BaseChat;
import app.chat.model.BotChatInfo;
import app.chat.model.ChannelChat;
import app.chat.sync.ChatUtils;
import app.chat.ui.ProgressDialog2;

import com.zoho.chat.R;
import com.zoho.chat.chatview.ui.ChatViewActivity;
import com.zoho.chat.provider.ChatContract;

import java.util.HashMap;

import views.ViewBounds;

/** Opens a chat or message link, warning when the linked channel or bot is gone. */
 public class ChatLinkClickListener extends SwipeGestureListener {
    /**
     * When non-null the tap treats the link as a chat link; when null, chatType decides whether it
     * is a message link.
     */
    public final BaseChat chat;
    public final Activity activity;
    public final String link;
    public final int chatType;
    public final String channelId;
    public final String chatId;
    public final String msgTime;
    public final ChatActionCallbacks callbacks;
    public final String msgUid;
    public final CliqUser currentUser;
    public final int messageKind;
    public final HashMap messageMap;
    public final ContactRowHolder holder;

    public ChatLinkClickListener(BaseChat chat, Activity activity, String link, int chatType,
                          String channelId, String chatId, String msgTime,
                          ChatActionCallbacks callbacks, String msgUid, CliqUser currentUser,
                          int messageKind, HashMap messageMap, ContactRowHolder holder) {
        this.chat = chat;
        this.activity = activity;
        this.link = link;
        this.chatType = chatType;
        this.channelId = channelId;
        this.chatId = chatId;
        this.msgTime = msgTime;
        this.callbacks = callbacks;
        this.msgUid = msgUid;
        this.currentUser = currentUser;
        this.messageKind = messageKind;
        this.messageMap = messageMap;
        this.holder = holder;
    }

    @Override
    public boolean handleTap(View v, MotionEvent e) {
        // validChat and validBot start true and at most one is cleared, so exactly one branch
        // below runs.
        if (chat != null) {
            boolean validChat = true;
            boolean validBot = true;
            if (chat instanceof ChannelChat && ((ChannelChat) chat).getChannelId() == null) {
                validChat = false;
                validBot = true;
            } else if (chat instanceof BotChatInfo && ((BotChatInfo) chat).getId() == null) {
                validChat = true;
                validBot = false;
            }
            if (validChat && validBot) {
                ChatUtils.openLink(activity, link);
            } else if (!validChat) {
                Toast.makeText(activity, activity.getString(R.string.channel_deleted_placeholder_text), Toast.LENGTH_LONG).show();
            } else if (!validBot) {
                Toast.makeText(activity, activity.getString(R.string.bot_deleted_error), Toast.LENGTH_LONG).show();
            }
        } else if (chatType > 0) {
            // Reached only when chat is null and chatType is positive; if the link's channel
            // matches the current chat ignoring case and carries a time, the list scrolls to
            // msgUid instead of fetching.
            if (channelId != null && channelId.equalsIgnoreCase(chatId) && msgTime != null) {
                callbacks.scrollToMessage(msgUid);
            } else {
                ProgressDialog2 progressDialog = new ProgressDialog2(activity);
                progressDialog.setMessage(activity.getString(R.string.opening_a_message));
                // The user cannot cancel the dialog; ChatLinkCallback dismisses it on success or
                // failure.
                progressDialog.setCancelable(false);
                progressDialog.show();

                new GetMessageRequest(currentUser, channelId, msgUid)
                        .enqueue(new ChatLinkCallback(this, progressDialog));
            }
        }
        return false;
    }

    @Override
    public void handleLongPress(View target, MotionEvent e) {
        // Long press does nothing without callbacks, while the chat view is recording, or for a
        // deleted message.
        if (callbacks == null) {
            return;
        }
        if (activity instanceof ChatViewActivity && ((ChatViewActivity) activity).isRecording()) {
            return;
        }
        if (messageKind == ChatContract.MessageKind.DELETED.ordinal()) {
            return;
        }
        // The touch offset inside the target is added to the target's rect, e.g. left 40, top 300
        // and a touch at (12, 8) give an anchor of (52, 308).
        Rect imgRect = ViewBounds.getViewRect(target);
        int x = (int) (imgRect.left + e.getX());
        int y = (int) (imgRect.top + e.getY());
        callbacks.onMessageAction(messageMap, holder.itemView, holder.isLeftAligned(), x, y);
    }
}
