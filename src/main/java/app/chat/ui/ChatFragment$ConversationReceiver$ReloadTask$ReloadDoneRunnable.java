/*
 * Completes ReloadTask on the UI thread with one chat view refresh. It does not reinitialise the
 * chat.
 */
package app.chat.ui;

public class ChatFragment$ConversationReceiver$ReloadTask$ReloadDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$ReloadTask task;
    public ChatFragment$ConversationReceiver$ReloadTask$ReloadDoneRunnable(final ChatFragment$ConversationReceiver$ReloadTask reloadTask) {
        this.task = reloadTask;
    }

    @Override
    public void run() {
        ChatFragment.refreshChatView(this.task.receiver.chatFragment);

    }
}
