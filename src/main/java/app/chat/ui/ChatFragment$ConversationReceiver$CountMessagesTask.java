/*
 * Fetches one batch of messages and reduces it to a count. It then posts that count to
 * CountDoneRunnable on the UI thread.
 */
package app.chat.ui;

public class ChatFragment$ConversationReceiver$CountMessagesTask implements Runnable {
    public final ChatFragment$ConversationReceiver receiver;

    public ChatFragment$ConversationReceiver$CountMessagesTask(final ChatFragment$ConversationReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ChatFragment.MessageBatch webGroupsCursor = this.receiver.chatFragment.fetchMessages(1);
        int count = 0;
        // A null batch counts as zero messages, so the follow-up only fetches the chat info.
        if (webGroupsCursor != null) {
            count = webGroupsCursor.count;
        }
        this.receiver.chatFragment.activity.runOnUiThread(new ChatFragment$ConversationReceiver$CountMessagesTask$CountDoneRunnable(this, count));
    }
}
