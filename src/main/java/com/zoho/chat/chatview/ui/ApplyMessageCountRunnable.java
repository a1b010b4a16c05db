/*
 * UI-thread step after FetchMessageCursorRunnable that turns the first page's cursor and message
 * count into a load state and, when there are messages, a reload. A null cursor or a count of zero
 * or less sets load state 2. Otherwise load state 3 is set and messages reload, unless the bundle
 * carries an "isempty" key.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;

public class ApplyMessageCountRunnable implements Runnable {
    public final FetchMessageCursorRunnable fetchRunnable;
    public final ChatViewActivity.CursorCount cursor;
    /**
     * Message count from the first page; it is 0 when the cursor was null.
     */
    public final int count;
    public ApplyMessageCountRunnable(final FetchMessageCursorRunnable fetchRunnable,
                                     final ChatViewActivity.CursorCount cursor,
                                     final int count){
        this.fetchRunnable = fetchRunnable;
        this.cursor = cursor;
        this.count = count;
    }

    @Override
    public void run() {
        try {
            if(cursor != null && count > 0) {
                // Reload messages unless the bundle marks the chat as empty
                if(!fetchRunnable.bundle.containsKey("isempty")) {
                    ChatViewActivity.setLoadState(fetchRunnable.receiver.activity,3);
                    // Needs both the key and a true value: isForceRefresh=false gives false, the
                    // same as an absent key.
                    boolean forceload = (fetchRunnable.bundle.containsKey("isForceRefresh") && fetchRunnable.bundle.getBoolean("isForceRefresh"));
                    fetchRunnable.receiver.activity.loadMessages(fetchRunnable.receiver.activity.isAtLatestMessage(), false ,forceload);
                }
            } else {
                ChatViewActivity.setLoadState(fetchRunnable.receiver.activity, 2);
            }
        } catch(Exception e) {
            Log.getStackTraceString(e);
        }
    }
}
