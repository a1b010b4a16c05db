/*
 * Reloads the current message page into the activity's cachedBatch. It then posts a
 * NotifyMessageChangeTask to the UI thread, which uses this task's msgTime and type to refresh or
 * scroll the list.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;

public class UpdateMessageTask implements Runnable {
    public final ChatViewActivity chatView;
    /**
     * Used as a message id or a time depending on type; type 0 needs it to parse as a long.
     */
    public final String msgTime;
    public final int type;

    public UpdateMessageTask(ChatViewActivity chatView, String msgTime, int type) {
        this.chatView = chatView;
        this.msgTime = msgTime;
        this.type = type;
    }

    @Override
    public void run() {
        try {
            chatView.cachedBatch = ChatViewActivity.getPageMinusOne(chatView);
            ChatViewActivity.CursorCount batch = chatView.cachedBatch;
            chatView.runOnUiThread(new NotifyMessageChangeTask(this,batch));
        } catch (Exception ex) {
            // A failure is logged and no UI update is posted.
            Log.e("UpdateMessageTask", Log.getStackTraceString(ex));
        }
    }
}
