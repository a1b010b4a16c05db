/*
 * Runs on the UI thread once CountMessagesTask has counted the loaded messages, and acts on that
 * count.
 */
package app.chat.ui;

public class ChatFragment$ConversationReceiver$CountMessagesTask$CountDoneRunnable implements Runnable {
    public final int count;
    public final ChatFragment$ConversationReceiver$CountMessagesTask task;
    public ChatFragment$ConversationReceiver$CountMessagesTask$CountDoneRunnable(final ChatFragment$ConversationReceiver$CountMessagesTask task, final int count) {
        this.task = task;
        this.count = count;
    }

    @Override
    public void run() {
        // Only a positive count sets load state 3 and reapplies the read state. With zero, the
        // chat info is still fetched.
        if (this.count > 0) {
            ChatFragment.showLoadState(this.task.receiver.chatFragment, 3);
            ChatFragment.applyReadState(this.task.receiver.chatFragment, ChatFragment.isSyncPending(this.task.receiver.chatFragment));
        }
        this.task.receiver.chatFragment.fetchChatInfo();
    }
}
