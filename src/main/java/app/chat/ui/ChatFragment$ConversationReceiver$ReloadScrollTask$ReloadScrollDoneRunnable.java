/*
 * Completes ReloadScrollTask on the UI thread. It refreshes the chat view, reinitialises the chat,
 * then closes the soft keyboard through ChatUtils.
 */
package app.chat.ui;

import app.chat.sync.ChatUtils;

public class ChatFragment$ConversationReceiver$ReloadScrollTask$ReloadScrollDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$ReloadScrollTask task;
    public ChatFragment$ConversationReceiver$ReloadScrollTask$ReloadScrollDoneRunnable(final ChatFragment$ConversationReceiver$ReloadScrollTask reloadScrollTask) {
        this.task = reloadScrollTask;
    }

    @Override
    public void run() {
        ChatFragment.refreshChatView(this.task.receiver.chatFragment);
        this.task.receiver.chatFragment.initChat();
        ChatUtils.closeKeyboard(this.task.receiver.chatFragment.activity);

    }
}
