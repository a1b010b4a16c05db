/*
 * Background step that reloads the current chat's data and puts back the chunk ids it held
 * beforehand when that list is non-empty. It then posts UpdateListRunnable to refresh the views on
 * the UI thread.
 */
package com.zoho.chat.chatview.ui;

import java.util.ArrayList;

public class RefreshListRunnable implements Runnable{

    public final ChatViewReceiver receiver;

    public RefreshListRunnable(final ChatViewReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Preserve chunk ids across the reload, then refresh the views
        ArrayList list = receiver.activity.chatInfo.getChunkIds();
        receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
        if(list!=null && !list.isEmpty()){
            receiver.activity.chatInfo.setChunkIds(list);
        }
        // The view refresh is posted only after the data and chunk ids are in place.
        receiver.activity.runOnUiThread(new UpdateListRunnable(RefreshListRunnable.this));
    }
}
