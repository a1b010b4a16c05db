/*
 * Completes RedrawTask on the UI thread. It refreshes the chat view, reinitialises the chat, then
 * reapplies the read state using the current sync-pending flag.
 */
package app.chat.ui;

public class ChatFragment$ConversationReceiver$RedrawTask$RedrawDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$RedrawTask task;
    public ChatFragment$ConversationReceiver$RedrawTask$RedrawDoneRunnable(final ChatFragment$ConversationReceiver$RedrawTask redrawTask) {
        this.task = redrawTask;
    }

    @Override
    public void run() {
        ChatFragment.refreshChatView(this.task.receiver.chatFragment);
        this.task.receiver.chatFragment.initChat();
        ChatFragment.applyReadState(this.task.receiver.chatFragment, ChatFragment.isSyncPending(this.task.receiver.chatFragment));

    }
}
