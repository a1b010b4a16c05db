/*
 * Background step that reloads chat data and restores the prior chunk ids when they were
 * non-empty. It then posts FinishRefreshRunnable to refresh the views, clear the input and hide
 * the keyboard.
 */
package com.zoho.chat.chatview.ui;

import java.util.ArrayList;

public class RefreshUiRunnable implements Runnable{

    public final ChatViewReceiver receiver;
    public RefreshUiRunnable(final ChatViewReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Read before loadChatData so the ids can be restored after the reload.
        ArrayList list = receiver.activity.chatInfo.getChunkIds();
        receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
        if(list!=null && !list.isEmpty()){
            receiver.activity.chatInfo.setChunkIds(list);
        }
        receiver.activity.runOnUiThread(new FinishRefreshRunnable(RefreshUiRunnable.this));
    }
}
