/*
 * Background step that reloads chat data for the current chat id while keeping its chunk ids. It
 * then posts RefreshChatRunnable to the UI thread, carrying the bundle for link status and the
 * view refresh.
 */
package com.zoho.chat.chatview.ui;

import android.os.Bundle;

import java.util.ArrayList;

public class LoadListRunnable implements Runnable{
    public final ChatViewReceiver receiver;

    public final Bundle bundle;
    public LoadListRunnable(final ChatViewReceiver receiver, final Bundle bundle) {
        this.receiver = receiver;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        // Captured before the reload so the list can be put back after it; a null or empty list is
        // not restored, and the reloaded value stands.
        ArrayList list = receiver.activity.chatInfo.getChunkIds();
        receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
        if(list!=null && !list.isEmpty()){
            receiver.activity.chatInfo.setChunkIds(list);
        }
        receiver.activity.runOnUiThread(new RefreshChatRunnable(LoadListRunnable.this));
    }
}
