/*
 * Background step that reloads chat data while keeping the prior chunk ids, then posts
 * RefreshAndLoadRunnable so the UI refreshes and messages load.
 */
package com.zoho.chat.chatview.ui;

import java.util.ArrayList;

public class ReloadListRunnable implements Runnable{

    public final ChatViewReceiver receiver;
    public ReloadListRunnable(final ChatViewReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ArrayList list = receiver.activity.chatInfo.getChunkIds();
        receiver.activity.loadChatData(receiver.activity.chatInfo.getChatId());
        // Restores only a non-empty saved list; otherwise the ids set by the reload remain.
        if(list!=null && !list.isEmpty()){
            receiver.activity.chatInfo.setChunkIds(list);
        }
        receiver.activity.runOnUiThread(new RefreshAndLoadRunnable(ReloadListRunnable.this));
    }
}
