/*
 * Fetches one batch of messages, then posts the batch, its count and this task's bundle to
 * ShowCursorRunnable on the UI thread.
 */
package app.chat.ui;

import android.os.Bundle;

public class ChatFragment$ConversationReceiver$LoadCursorTask implements Runnable {
    /**
     * Holds the options that ShowCursorRunnable reads, "isempty" and "isForceRefresh".
     */
    public final Bundle bundle;

    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$LoadCursorTask(final ChatFragment$ConversationReceiver receiver, final Bundle bundle) {
        this.receiver = receiver;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        ChatFragment.MessageBatch webGroupsCursor = this.receiver.chatFragment.fetchMessages(1);
        int count = 0;
        // A null batch is still passed on, with a count of 0, so the follow-up shows load state 2.
        if (webGroupsCursor != null) {
            count = webGroupsCursor.count;
        }
        this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$LoadCursorTask$ShowCursorRunnable(this, webGroupsCursor, count));
    }
}
