/*
 * Background step that reads the first page of messages for the activity and posts both the cursor
 * and its count to ApplyMessageCountRunnable on the UI thread. That step then decides the load
 * state and whether to reload.
 */
package com.zoho.chat.chatview.ui;

import android.os.Bundle;

public class FetchMessageCursorRunnable implements Runnable{
    public final ChatViewReceiver receiver;

    /**
     * Bundle that ApplyMessageCountRunnable reads later for its "isempty" and "isForceRefresh"
     * keys.
     */
    public final Bundle bundle;
    public FetchMessageCursorRunnable(final ChatViewReceiver receiver,
                                      final Bundle bundle){
        this.receiver = receiver;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Fetch the first page and hand its message count to the UI thread
        ChatViewActivity.CursorCount cursor = ChatViewActivity.getPage(receiver.activity, 1);
        int count = 0;
        if(cursor != null) {
            count = cursor.count;
        }
        // Both values are passed because the UI step checks the cursor for null as well as the
        // count.
        receiver.activity.runOnUiThread(new ApplyMessageCountRunnable(FetchMessageCursorRunnable.this, cursor, count));
    }
}
