/*
 * Applies the result of LoadCursorTask on the UI thread. A non-empty batch triggers a message
 * reload, and anything else shows load state 2. The batch and its count come from the task, and
 * the option flags come from the task's bundle.
 */
package app.chat.ui;

import android.util.Log;

public class ChatFragment$ConversationReceiver$LoadCursorTask$ShowCursorRunnable implements Runnable {
    public final int count;
    public final ChatFragment$ConversationReceiver$LoadCursorTask task;
    public final ChatFragment.MessageBatch messageBatch;

    public ChatFragment$ConversationReceiver$LoadCursorTask$ShowCursorRunnable(final ChatFragment$ConversationReceiver$LoadCursorTask task, final ChatFragment.MessageBatch messageBatch, final int count) {
        this.task = task;
        this.messageBatch = messageBatch;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            if (this.messageBatch != null && this.count > 0) {
                // When the bundle carries the key "isempty", a non-empty batch changes nothing on
                // screen.
                if (!this.task.bundle.containsKey("isempty")) {
                    ChatFragment.showLoadState(this.task.receiver.chatFragment, 3);
                    // The flag is true only when the key is present and set to true. A scroll to
                    // the bottom is never requested from here.
                    boolean isForceRefresh = this.task.bundle.containsKey("isForceRefresh") && this.task.bundle.getBoolean("isForceRefresh");
                    ChatFragment.reloadMessagesWith(this.task.receiver.chatFragment, ChatFragment.isSyncPending(this.task.receiver.chatFragment), false ,isForceRefresh);
                }
            } else {
                ChatFragment.showLoadState(this.task.receiver.chatFragment, 2);
            }
        } catch (Exception e) {

            Log.getStackTraceString(e);
        }
    }
}
