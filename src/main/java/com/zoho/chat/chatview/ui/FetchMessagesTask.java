/*
 * Gathers the data for a message-list refresh and hands it to the UI thread. It loads the current
 * page into the activity's cachedBatch, collects the message key list, and reads the server time
 * for this chat. It then posts a FetchMessagesUpdate carrying these values plus this task, whose
 * three flags decide how the update restores scrolling.
 */
package com.zoho.chat.chatview.ui;

import android.util.Log;

import java.util.ArrayList;

import app.chat.sync.ChatUtils;

public class FetchMessagesTask implements Runnable {
    public final ChatViewActivity chatView;
    public final boolean forceScrollToBottom;
    public final boolean scrollToSamePos;
    public final boolean forceRefresh;

    public FetchMessagesTask(ChatViewActivity chatView, boolean forceScrollToBottom, boolean scrollToSamePos, boolean forceRefresh) {
        this.chatView = chatView;
        this.forceScrollToBottom = forceScrollToBottom;
        this.scrollToSamePos = scrollToSamePos;
        this.forceRefresh = forceRefresh;
    }

    @Override
    public void run() {
        try {
            // The local copy batch is what gets passed on, so the update uses this fetch's page
            // even if cachedBatch is replaced later.
            chatView.cachedBatch = ChatViewActivity.getPageMinusOne(chatView);
            ChatViewActivity.CursorCount batch = chatView.cachedBatch;
            ArrayList list = chatView.getMessageKeyList();
            long serverTime = ChatUtils.getServerTime(chatView.currentUser, chatView.chatInfo.getChatId());
            // The key list travels as the update's suggestionsList.
            chatView.runOnUiThread(new FetchMessagesUpdate(this,batch,serverTime,list));
        } catch (Exception ex) {
            // The stack trace is logged; a failed fetch posts no update and
            // leaves the list as it was.
            Log.e("FetchMessagesTask", Log.getStackTraceString(ex));
        }
    }
}
