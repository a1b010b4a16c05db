/*
 * UI-thread step after ReloadListRunnable reloads chat data: it refreshes the chat views, clears
 * the input, then loads messages without scroll-to-bottom and without a forced refresh.
 */
package com.zoho.chat.chatview.ui;

public class RefreshAndLoadRunnable implements Runnable{
    public final ReloadListRunnable reloadListRunnable;

    public RefreshAndLoadRunnable(final ReloadListRunnable reloadListRunnable) {
        this.reloadListRunnable = reloadListRunnable;
    }

    @Override
    public void run() {
        ChatViewActivity activity = reloadListRunnable.receiver.activity;
        ChatViewActivity.refreshChatViews(activity);
        activity.clearInput();
        // The first argument tells loadMessages whether the view is currently at the latest
        // message.
        activity.loadMessages(activity.isAtLatestMessage(),false,false);
    }
}
