/*
 * Completes SummaryTask on the UI thread by passing the chat's action handle to handleAction. The
 * chat must be a BotChatInfo here, because the cast is unchecked.
 */
package app.chat.ui;

import app.chat.model.BotChatInfo;

public class ChatFragment$ConversationReceiver$SummaryTask$SummaryDoneRunnable implements Runnable {
    public final ChatFragment$ConversationReceiver$SummaryTask task;
    public ChatFragment$ConversationReceiver$SummaryTask$SummaryDoneRunnable(final ChatFragment$ConversationReceiver$SummaryTask summaryTask) {
        this.task = summaryTask;
    }

    @Override
    public void run() {
        String actionHandle = ((BotChatInfo) this.task.receiver.chatFragment.chat).getActionHandle();
        this.task.receiver.chatFragment.handleAction(actionHandle);
    }
}
