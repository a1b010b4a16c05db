/*
 * Reloads the chat data, keeping a non-empty chunk id list across the reload, then posts
 * RedrawDoneRunnable to the UI thread.
 */
package app.chat.ui;

import java.util.ArrayList;

public class ChatFragment$ConversationReceiver$RedrawTask implements Runnable {
    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$RedrawTask(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The list is read before loadChatData and restored afterwards only when it is non-null
        // and non-empty.
        ArrayList<String> list = this.receiver.chatFragment.chat.getChunkIds();
        ChatFragment.loadChatData(this.receiver.chatFragment, this.receiver.chatFragment.chat.getChatId());
        if (!(list == null || list.isEmpty())) {
            this.receiver.chatFragment.chat.setChunkIds(list);
        }
        this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$RedrawTask$RedrawDoneRunnable(this));
    }
}
