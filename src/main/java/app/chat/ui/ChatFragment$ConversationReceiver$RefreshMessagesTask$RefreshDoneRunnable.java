/*
 * Follows RefreshMessagesTask on the UI thread and only reinitialises the chat, without a chat
 * view refresh.
 */
package app.chat.ui;

public class ChatFragment$ConversationReceiver$RefreshMessagesTask$RefreshDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$RefreshMessagesTask task;
    public ChatFragment$ConversationReceiver$RefreshMessagesTask$RefreshDoneRunnable(final ChatFragment$ConversationReceiver$RefreshMessagesTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.receiver.chatFragment.initChat();
    }
}
