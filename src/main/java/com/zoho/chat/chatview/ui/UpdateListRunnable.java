/*
 * UI-thread end of the RefreshListRunnable chain: it refreshes the activity's chat views from the
 * data reloaded on the background thread.
 */
package com.zoho.chat.chatview.ui;

public class UpdateListRunnable implements Runnable{

    public final RefreshListRunnable refreshListRunnable;
    public UpdateListRunnable(final RefreshListRunnable refreshListRunnable){
        this.refreshListRunnable = refreshListRunnable;
    }

    @Override
    public void run() {
        ChatViewActivity.refreshChatViews(refreshListRunnable.receiver.activity);
    }
}
