/*
 * Reloads the chat data while keeping a non-empty chunk id list, then posts RefreshDoneRunnable to
 * the UI thread. Any exception is caught and logged.
 */
package app.chat.ui;

import android.util.Log;

import java.util.ArrayList;

public class ChatFragment$ConversationReceiver$RefreshMessagesTask implements Runnable {
    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$RefreshMessagesTask(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            // Chunk ids are captured before loadChatData and written back only when non-null and
            // non-empty. A null chat or a failing load throws into the catch below.
            ArrayList<String> list = this.receiver.chatFragment.chat.getChunkIds();
            ChatFragment.loadChatData(this.receiver.chatFragment, this.receiver.chatFragment.chat.getChatId());
            if (!(list == null || list.isEmpty())) {
                this.receiver.chatFragment.chat.setChunkIds(list);
            }
            this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$RefreshMessagesTask$RefreshDoneRunnable(this));
        } catch (Exception e) {

            // On an exception the UI callback is skipped, and the trace is logged.
            Log.e("ChatFragment", "Failed to refresh chat messages", e);
        }
    }
}
