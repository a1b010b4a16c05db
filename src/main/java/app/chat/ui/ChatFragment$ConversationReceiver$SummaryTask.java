/*
 * Reloads the chat data, keeping a non-empty chunk id list across the reload, then posts
 * SummaryDoneRunnable to the UI thread.
 */
package app.chat.ui;

import java.util.ArrayList;

public class ChatFragment$ConversationReceiver$SummaryTask implements Runnable {
    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$SummaryTask(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The list is captured before loadChatData and restored only when it is non-null and
        // non-empty.
        ArrayList<String> list = this.receiver.chatFragment.chat.getChunkIds();
        ChatFragment.loadChatData(this.receiver.chatFragment, this.receiver.chatFragment.chat.getChatId());
        if (!(list == null || list.isEmpty())) {
            this.receiver.chatFragment.chat.setChunkIds(list);
        }
        this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$SummaryTask$SummaryDoneRunnable(this));
    }
}
