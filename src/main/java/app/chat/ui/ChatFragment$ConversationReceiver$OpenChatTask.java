/*
 * Loads the participants and participant count for the chat id chid, then posts
 * OpenChatDoneRunnable to the UI thread. That runnable also reads this task's bundle and
 * forceRefresh flag.
 */
package app.chat.ui;

import android.os.Bundle;
import android.util.Log;

import app.chat.sync.ChatUtils;
import app.route.JsonParser2;

import java.util.Hashtable;

public class ChatFragment$ConversationReceiver$OpenChatTask implements Runnable {
    /**
     * Used as the chat id for every ChatUtils lookup here and for the title fallback in
     * OpenChatDoneRunnable.
     */
    public final String chid;

    public final ChatFragment$ConversationReceiver receiver;
    public final Bundle bundle;
    public final boolean forceRefresh;
    public ChatFragment$ConversationReceiver$OpenChatTask(final ChatFragment$ConversationReceiver receiver, final String chid, final Bundle bundle, final boolean forceRefresh) {
        this.receiver = receiver;
        this.chid = chid;
        this.bundle = bundle;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        try {
            // Participants are parsed only when the chat exists and its participant string,
            // fetched with type -1, is non-blank. The parsed fetch passes the type from
            // getChatType, and the result is cast to a Hashtable.
            if (!(ChatUtils.getChat(this.receiver.chatFragment.cliqUser, this.chid) == null || ChatUtils.getParticipants(this.receiver.chatFragment.cliqUser, this.chid, -1).trim().length() <= 0)) {
                this.receiver.chatFragment.chat.setParticipants((Hashtable) JsonParser2.parseJsonValue(ChatUtils.getParticipants(this.receiver.chatFragment.cliqUser, this.chid, ChatUtils.getChatType(this.receiver.chatFragment.cliqUser, this.chid))));
            }
            // The count is set even when the participant parse was skipped.
            this.receiver.chatFragment.chat.setParticipantCount(ChatUtils.getParticipantCount(this.receiver.chatFragment.cliqUser, this.chid));
            this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$OpenChatTask$OpenChatDoneRunnable(this));
        } catch (Exception e) {

            // On failure the error is logged and the UI step still runs, so the chat view is refreshed.
            Log.e("OpenChatTask", Log.getStackTraceString(e));
            this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$OpenChatTask$OpenChatDoneRunnable(this));
        }
    }
}
