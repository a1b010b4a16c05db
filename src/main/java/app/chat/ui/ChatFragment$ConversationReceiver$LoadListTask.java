/*
 * Reloads the chat data for the current chat id, then posts LoadListDoneRunnable to the UI thread;
 * that runnable reads the same bundle.
 */
package app.chat.ui;

import android.os.Bundle;

import java.util.ArrayList;

public class ChatFragment$ConversationReceiver$LoadListTask implements Runnable {
    public final Bundle bundle;

    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$LoadListTask(final ChatFragment$ConversationReceiver receiver, final Bundle bundle) {
        this.receiver = receiver;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Chunk ids are read before loadChatData runs and written back to the chat afterwards only
        // when the list is non-null and non-empty. This keeps a known list across the reload.
        ArrayList<String> list = this.receiver.chatFragment.chat.getChunkIds();
        ChatFragment.loadChatData(this.receiver.chatFragment, this.receiver.chatFragment.chat.getChatId());
        if (!(list == null || list.isEmpty())) {
            this.receiver.chatFragment.chat.setChunkIds(list);
        }

        this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$LoadListTask$LoadListDoneRunnable(this));
    }
}
