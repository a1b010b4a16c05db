/*
 * Background step that reads the first page of messages, takes its count (0 when no cursor comes
 * back) and passes it to RefreshMessagesRunnable on the UI thread.
 */
package com.zoho.chat.chatview.ui;

public class FetchCountRunnable implements Runnable{

    public final ChatViewReceiver receiver;

    public FetchCountRunnable(final ChatViewReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Fetch message count then refresh UI
        ChatViewActivity.CursorCount cursor = ChatViewActivity.getPage(receiver.activity, 1);
        int count = 0;
        if(cursor != null) {
            count = cursor.count;
        }
        // The count is posted rather than applied here because view work has to run on the UI
        // thread.
        receiver.activity.runOnUiThread(new RefreshMessagesRunnable(FetchCountRunnable.this, count));
    }
}
