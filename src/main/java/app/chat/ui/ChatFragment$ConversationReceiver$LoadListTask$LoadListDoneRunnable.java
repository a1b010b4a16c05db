/*
 * Follows LoadListTask on the UI thread. It renders link previews from the task's bundle and
 * refreshes the chat view, and for a bot chat it then runs the bot's action handle.
 */
package app.chat.ui;

import app.chat.attach.LinkUnfurlRenderer;
import app.chat.model.BotChatInfo;

public class ChatFragment$ConversationReceiver$LoadListTask$LoadListDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$LoadListTask task;
    public ChatFragment$ConversationReceiver$LoadListTask$LoadListDoneRunnable(final ChatFragment$ConversationReceiver$LoadListTask loadListTask) {
        this.task = loadListTask;
    }

    @Override
    public void run() {
        LinkUnfurlRenderer.render(this.task.receiver.chatFragment.activity, this.task.bundle);
        ChatFragment.refreshChatView(this.task.receiver.chatFragment);
        Object chat = this.task.receiver.chatFragment.chat;
        // Other chat types stop after the refresh. For a bot chat, the handle goes to handleAction
        // exactly as returned.
        if (chat instanceof BotChatInfo) {
            String actionHandle =((BotChatInfo) chat).getActionHandle();
            this.task.receiver.chatFragment.handleAction(actionHandle);
        }
    }
}
