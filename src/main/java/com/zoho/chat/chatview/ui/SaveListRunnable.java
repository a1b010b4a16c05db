/*
 * Background step that reloads the chat data with its chunk ids kept, then posts
 * RefreshOptionsRunnable to clear the input. Any exception is logged, and in that case nothing is
 * posted.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;

import java.util.ArrayList;

public class SaveListRunnable implements Runnable{
    public final ChatViewReceiver receiver;

    public SaveListRunnable(final ChatViewReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        try {
            // Reload the chat data, keeping the chunk ids it had before
            ArrayList list = receiver.activity.chatInfo.getChunkIds();
            receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
            // A null or empty saved list leaves the chunk ids produced by the reload.
            if(list!= null && !list.isEmpty()){
                receiver.activity.chatInfo.setChunkIds(list);
            }
            receiver.activity.runOnUiThread(new RefreshOptionsRunnable(SaveListRunnable.this));
        } catch (Exception e) {
            Log.e("SaveListRunnable", Log.getStackTraceString(e));
        }
    }
}
