/*
 * Background step that reloads the current chat's data while keeping its prior chunk ids, then
 * posts ApplyTitleRunnable to show the bot actions on the UI thread.
 */
package com.zoho.chat.chatview.ui;

import java.util.ArrayList;

public class LoadTitleRunnable implements Runnable{
    public final ChatViewReceiver receiver;

    public LoadTitleRunnable(final ChatViewReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ArrayList list = receiver.activity.chatInfo.getChunkIds();
        receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
        // Only a non-empty saved list is put back; an empty one leaves whatever loadChatData set.
        if(list!=null && !list.isEmpty()){
            receiver.activity.chatInfo.setChunkIds(list);
        }
        receiver.activity.runOnUiThread(new ApplyTitleRunnable(LoadTitleRunnable.this));
    }
}
